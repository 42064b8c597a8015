/*
 * Maps one row of the CENOPE_PAFU_PRESUP_TIPO_ARR table to an object that holds a value, a null
 * flag and a modified flag for each column, and offers static queries over that table. Setters
 * change the value and both flags. insert and update build their column lists from the modified
 * flags and bind values in the same order, while insertAll always writes every column.
 * OPTIMIST_LOCK holds a row version: inserts start it at 1, and update and delete match its
 * current value, throwing GcgcCorruptedRegisterException when no row matches. loadResultSet clears
 * the modified flags, so an object that was just read writes back only the columns changed after
 * the read.
 */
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
 * A new instance has every column null and unmodified. It is tied to a table row only after
 * insert, insertAll, read, search or loadResultSet. The object keeps no connection, so each
 * database method takes one from the caller; the only exception is newId(), which borrows one from
 * the pool.
 */
public class CenopePafuPresupTipoArr
{
	/**
	 * Fixed statement used by insertAll. Its sixteen placeholders are bound strictly in the column
	 * order listed here, ending with OPTIMIST_LOCK, so any reordering of this list needs the same
	 * reordering of the bind sequence in insertAll.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_TIPO_ARR(ID_TIPO_ARR,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PAFU_PRESUPUESTO,TIPO_ARRANQUE,PCS_SIN,ENERGIA_NETA_SIN,PCS_CON,ENERGIA_NETA_CON,LIM_INF_HORAS,LIM_INF_TEMP,LIM_SUP_HORAS,LIM_SUP_TEMP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Removes the row only when both the key and the lock value still match the database. delete
	 * turns zero affected rows into an exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_TIPO_ARR WHERE ID_TIPO_ARR=? AND OPTIMIST_LOCK=?";
	/**
	 * Key lookup used by read. loadResultSet then reads every column by name, so the physical
	 * column order of the table does not matter here.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR WHERE ID_TIPO_ARR=?";
	/**
	 * Each column is kept as three fields: the value, a Null flag that starts true, and a Modified
	 * flag that starts false. For primitive columns the value is 0 whenever the Null flag is true.
	 * The Null flag chooses between setNull and a typed bind. The Modified flag decides whether
	 * insert and update mention the column at all.
	 */
	private long idTipoArr;
	private boolean idTipoArrNull = true;
	private boolean idTipoArrModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	/**
	 * Row version. insert and insertAll always write 1, update writes the next value while
	 * matching the current one, and delete matches the current one.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuPresupuesto;
	private boolean idPafuPresupuestoNull = true;
	private boolean idPafuPresupuestoModified = false;
	private String tipoArranque;
	private boolean tipoArranqueNull = true;
	private boolean tipoArranqueModified = false;
	private double pcsSin;
	private boolean pcsSinNull = true;
	private boolean pcsSinModified = false;
	private double energiaNetaSin;
	private boolean energiaNetaSinNull = true;
	private boolean energiaNetaSinModified = false;
	private double pcsCon;
	private boolean pcsConNull = true;
	private boolean pcsConModified = false;
	private double energiaNetaCon;
	private boolean energiaNetaConNull = true;
	private boolean energiaNetaConModified = false;
	private double limInfHoras;
	private boolean limInfHorasNull = true;
	private boolean limInfHorasModified = false;
	private double limInfTemp;
	private boolean limInfTempNull = true;
	private boolean limInfTempModified = false;
	private double limSupHoras;
	private boolean limSupHorasNull = true;
	private boolean limSupHorasModified = false;
	private double limSupTemp;
	private boolean limSupTempNull = true;
	private boolean limSupTempModified = false;
	public long getIdTipoArr()
	{
		return idTipoArr;
	}
	/**
	 * Every typed setter marks its column as modified and not null, so the next insert or update
	 * writes it. The other numeric setters below work the same way.
	 */
	public void setIdTipoArr(long _idTipoArr)
	{
		idTipoArr = _idTipoArr;
		idTipoArrModified = true;
		idTipoArrNull = false;
	}
	/**
	 * Stores 0 so the primitive keeps a defined value. Callers must use isNullIdTipoArr to tell a
	 * real 0 from a null column.
	 */
	public void setNullIdTipoArr()
	{
		idTipoArr = 0;
		idTipoArrModified = true;
		idTipoArrNull = true;
	}
	/**
	 * Returns the SUM of this column over the rows that match _where. sumByCriteria describes how
	 * an empty match is reported. The other sum methods below differ only in the column they sum.
	 */
	public static double sumIdTipoArr(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_TIPO_ARR");
	}
	public boolean isNullIdTipoArr()
	{
		return idTipoArrNull;
	}
	/**
	 * Never returns null: a missing value and the literal text "null" both come back as an empty
	 * string. isNullUpdateProgram reports only a missing value, so a stored "null" text reads as
	 * "" but is not flagged as null.
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
		{
			return "";
		}
		else if (updateProgram.equals("null"))
		{
			return "";
		}
		else
		{
			return updateProgram;
		}
	}
	/**
	 * A null argument has the same effect as setNullUpdateProgram, because the null flag follows
	 * the stored value. The column is marked for writing in both cases.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}
	public String getUpdateUser()
	{
		if (updateUser == null)
		{
			return "";
		}
		else if (updateUser.equals("null"))
		{
			return "";
		}
		else
		{
			return updateUser;
		}
	}
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}
	/**
	 * Returns the stored Date object itself, or null when the column is null.
	 */
	public Date getCreateDate()
	{
		return createDate;
	}
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime instead of the argument, and
	 * takes the null flag from that result. setCreateDateExtended below stores the argument
	 * unchanged, and copy uses that variant.
	 */
	public void setCreateDate(Date _createDate)
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = createDate == null;
	}
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = createDate == null;
	}
	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}
	public Date getUpdateDate()
	{
		return updateDate;
	}
	/**
	 * Follows the same pair of rules as the create date: this setter passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime, and the Extended variant stores it as given.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = updateDate == null;
	}
	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}
	/**
	 * This is the version that the next update or delete will match. It holds a real value only
	 * after read, search, insert, insertAll or update has set it.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	 * Changing this by hand changes which row version update and delete will match, and it also
	 * marks the lock as modified.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	public long getIdPafuPresupuesto()
	{
		return idPafuPresupuesto;
	}
	public void setIdPafuPresupuesto(long _idPafuPresupuesto)
	{
		idPafuPresupuesto = _idPafuPresupuesto;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = false;
	}
	public void setNullIdPafuPresupuesto()
	{
		idPafuPresupuesto = 0;
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = true;
	}
	public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
	}
	public boolean isNullIdPafuPresupuesto()
	{
		return idPafuPresupuestoNull;
	}
	public String getTipoArranque()
	{
		if (tipoArranque == null)
		{
			return "";
		}
		else if (tipoArranque.equals("null"))
		{
			return "";
		}
		else
		{
			return tipoArranque;
		}
	}
	public void setTipoArranque(String _tipoArranque)
	{
		tipoArranque = _tipoArranque;
		tipoArranqueModified = true;
		tipoArranqueNull = tipoArranque == null;
	}
	public void setNullTipoArranque()
	{
		tipoArranque = null;
		tipoArranqueModified = true;
		tipoArranqueNull = true;
	}
	public boolean isNullTipoArranque()
	{
		return tipoArranqueNull;
	}
	/**
	 * Returns 0 when the column is null. Use isNullPcsSin to tell the two cases apart; the other
	 * double getters behave the same way.
	 */
	public double getPcsSin()
	{
		return pcsSin;
	}
	public void setPcsSin(double _pcsSin)
	{
		pcsSin = _pcsSin;
		pcsSinModified = true;
		pcsSinNull = false;
	}
	public void setNullPcsSin()
	{
		pcsSin = 0;
		pcsSinModified = true;
		pcsSinNull = true;
	}
	public static double sumPcsSin(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "PCS_SIN");
	}
	public boolean isNullPcsSin()
	{
		return pcsSinNull;
	}
	public double getEnergiaNetaSin()
	{
		return energiaNetaSin;
	}
	public void setEnergiaNetaSin(double _energiaNetaSin)
	{
		energiaNetaSin = _energiaNetaSin;
		energiaNetaSinModified = true;
		energiaNetaSinNull = false;
	}
	public void setNullEnergiaNetaSin()
	{
		energiaNetaSin = 0;
		energiaNetaSinModified = true;
		energiaNetaSinNull = true;
	}
	public static double sumEnergiaNetaSin(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_NETA_SIN");
	}
	public boolean isNullEnergiaNetaSin()
	{
		return energiaNetaSinNull;
	}
	public double getPcsCon()
	{
		return pcsCon;
	}
	public void setPcsCon(double _pcsCon)
	{
		pcsCon = _pcsCon;
		pcsConModified = true;
		pcsConNull = false;
	}
	public void setNullPcsCon()
	{
		pcsCon = 0;
		pcsConModified = true;
		pcsConNull = true;
	}
	public static double sumPcsCon(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "PCS_CON");
	}
	public boolean isNullPcsCon()
	{
		return pcsConNull;
	}
	public double getEnergiaNetaCon()
	{
		return energiaNetaCon;
	}
	public void setEnergiaNetaCon(double _energiaNetaCon)
	{
		energiaNetaCon = _energiaNetaCon;
		energiaNetaConModified = true;
		energiaNetaConNull = false;
	}
	public void setNullEnergiaNetaCon()
	{
		energiaNetaCon = 0;
		energiaNetaConModified = true;
		energiaNetaConNull = true;
	}
	public static double sumEnergiaNetaCon(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_NETA_CON");
	}
	public boolean isNullEnergiaNetaCon()
	{
		return energiaNetaConNull;
	}
	public double getLimInfHoras()
	{
		return limInfHoras;
	}
	public void setLimInfHoras(double _limInfHoras)
	{
		limInfHoras = _limInfHoras;
		limInfHorasModified = true;
		limInfHorasNull = false;
	}
	public void setNullLimInfHoras()
	{
		limInfHoras = 0;
		limInfHorasModified = true;
		limInfHorasNull = true;
	}
	public static double sumLimInfHoras(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "LIM_INF_HORAS");
	}
	public boolean isNullLimInfHoras()
	{
		return limInfHorasNull;
	}
	public double getLimInfTemp()
	{
		return limInfTemp;
	}
	public void setLimInfTemp(double _limInfTemp)
	{
		limInfTemp = _limInfTemp;
		limInfTempModified = true;
		limInfTempNull = false;
	}
	public void setNullLimInfTemp()
	{
		limInfTemp = 0;
		limInfTempModified = true;
		limInfTempNull = true;
	}
	public static double sumLimInfTemp(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "LIM_INF_TEMP");
	}
	public boolean isNullLimInfTemp()
	{
		return limInfTempNull;
	}
	public double getLimSupHoras()
	{
		return limSupHoras;
	}
	public void setLimSupHoras(double _limSupHoras)
	{
		limSupHoras = _limSupHoras;
		limSupHorasModified = true;
		limSupHorasNull = false;
	}
	public void setNullLimSupHoras()
	{
		limSupHoras = 0;
		limSupHorasModified = true;
		limSupHorasNull = true;
	}
	public static double sumLimSupHoras(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "LIM_SUP_HORAS");
	}
	public boolean isNullLimSupHoras()
	{
		return limSupHorasNull;
	}
	public double getLimSupTemp()
	{
		return limSupTemp;
	}
	public void setLimSupTemp(double _limSupTemp)
	{
		limSupTemp = _limSupTemp;
		limSupTempModified = true;
		limSupTempNull = false;
	}
	public void setNullLimSupTemp()
	{
		limSupTemp = 0;
		limSupTempModified = true;
		limSupTempNull = true;
	}
	public static double sumLimSupTemp(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "LIM_SUP_TEMP");
	}
	public boolean isNullLimSupTemp()
	{
		return limSupTempNull;
	}
	/**
	 * Builds the copy through the public setters, so every column of the copy ends up flagged as
	 * modified, whether null or not. A later insert of the copy therefore names every column.
	 */
	public CenopePafuPresupTipoArr copy()
	{
		CenopePafuPresupTipoArr newObj = new CenopePafuPresupTipoArr();
		if (idTipoArrNull)
		{
			newObj.setNullIdTipoArr();
		}
		else
		{
			newObj.setIdTipoArr(this.getIdTipoArr());
		}
		if (updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (updateUserNull)
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (createDateNull)
		{
			newObj.setNullCreateDate();
		}
		else
		{
			// The Extended setter keeps the same Date instance and skips the processing done by
			// setCreateDate, so the copy and the original share one Date object.
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if (updateDateNull)
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			// The lock value is copied as well, so the copy can update or delete the same row
			// version as the original.
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (idPafuPresupuestoNull)
		{
			newObj.setNullIdPafuPresupuesto();
		}
		else
		{
			newObj.setIdPafuPresupuesto(this.getIdPafuPresupuesto());
		}
		if (tipoArranqueNull)
		{
			newObj.setNullTipoArranque();
		}
		else
		{
			newObj.setTipoArranque(this.getTipoArranque());
		}
		if (pcsSinNull)
		{
			newObj.setNullPcsSin();
		}
		else
		{
			newObj.setPcsSin(this.getPcsSin());
		}
		if (energiaNetaSinNull)
		{
			newObj.setNullEnergiaNetaSin();
		}
		else
		{
			newObj.setEnergiaNetaSin(this.getEnergiaNetaSin());
		}
		if (pcsConNull)
		{
			newObj.setNullPcsCon();
		}
		else
		{
			newObj.setPcsCon(this.getPcsCon());
		}
		if (energiaNetaConNull)
		{
			newObj.setNullEnergiaNetaCon();
		}
		else
		{
			newObj.setEnergiaNetaCon(this.getEnergiaNetaCon());
		}
		if (limInfHorasNull)
		{
			newObj.setNullLimInfHoras();
		}
		else
		{
			newObj.setLimInfHoras(this.getLimInfHoras());
		}
		if (limInfTempNull)
		{
			newObj.setNullLimInfTemp();
		}
		else
		{
			newObj.setLimInfTemp(this.getLimInfTemp());
		}
		if (limSupHorasNull)
		{
			newObj.setNullLimSupHoras();
		}
		else
		{
			newObj.setLimSupHoras(this.getLimSupHoras());
		}
		if (limSupTempNull)
		{
			newObj.setNullLimSupTemp();
		}
		else
		{
			newObj.setLimSupTemp(this.getLimSupTemp());
		}
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll or update, and at the end of loadResultSet.
	 * Afterwards the object holds no pending changes, so an immediate update executes nothing.
	 */
	protected void resetModifiedFlags()
	{
		this.idTipoArrModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.optimistLockModified = false;
		this.idPafuPresupuestoModified = false;
		this.tipoArranqueModified = false;
		this.pcsSinModified = false;
		this.energiaNetaSinModified = false;
		this.pcsConModified = false;
		this.energiaNetaConModified = false;
		this.limInfHorasModified = false;
		this.limInfTempModified = false;
		this.limSupHorasModified = false;
		this.limSupTempModified = false;
	}
	/**
	 * Called after delete so that every column counts as pending. An insert that follows then
	 * writes the full record back rather than only the columns touched earlier.
	 */
	protected void setModifiedFlags()
	{
		this.idTipoArrModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.optimistLockModified = true;
		this.idPafuPresupuestoModified = true;
		this.tipoArranqueModified = true;
		this.pcsSinModified = true;
		this.energiaNetaSinModified = true;
		this.pcsConModified = true;
		this.energiaNetaConModified = true;
		this.limInfHorasModified = true;
		this.limInfTempModified = true;
		this.limSupHorasModified = true;
		this.limSupTempModified = true;
	}
	/**
	 * Writes only the columns whose Modified flag is set, plus OPTIMIST_LOCK in every case. Column
	 * names are double-quoted in the statement. Returns true whenever no SQLException escapes.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		StringBuffer strColumns = new StringBuffer(247);
		StringBuffer strValues = new StringBuffer(48);
		// The separator starts as a space and becomes a comma after the first column, which avoids
		// a leading comma. For example, with only idTipoArr and tipoArranque modified, the buffers
		// become ` "ID_TIPO_ARR","TIPO_ARRANQUE","OPTIMIST_LOCK"` and ` ?,?,?`.
		char cFirstTime = ' ';
		if (this.idTipoArrModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TIPO_ARR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idPafuPresupuestoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUPUESTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.tipoArranqueModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_ARRANQUE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.pcsSinModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PCS_SIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.energiaNetaSinModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_NETA_SIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.pcsConModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PCS_CON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.energiaNetaConModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENERGIA_NETA_CON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.limInfHorasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LIM_INF_HORAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.limInfTempModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LIM_INF_TEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.limSupHorasModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LIM_SUP_HORAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.limSupTempModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LIM_SUP_TEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever optimistLockModified says. If no other column is
		// modified, the separator is still a space, and the statement inserts only the lock
		// column.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity is only a starting size; StringBuffer grows as needed.
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TIPO_ARR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Placeholders are numbered in the same order the columns were appended above. Each
		// binding block must test the same flag as its column block, or values would shift into
		// the wrong columns.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idTipoArrModified)
			{
				if (this.idTipoArrNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idTipoArr);
				}
				iIndex++;
			}
			if (this.updateProgramModified)
			{
				if (this.updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (this.updateUserModified)
			{
				if (this.updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (this.createDateModified)
			{
				if (this.createDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					// A DATE-typed column value is bound as a Timestamp built from the Date's
					// milliseconds, so any time part it carries is sent along.
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (this.updateDateModified)
			{
				if (this.updateDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if (this.idPafuPresupuestoModified)
			{
				if (this.idPafuPresupuestoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idPafuPresupuesto);
				}
				iIndex++;
			}
			if (this.tipoArranqueModified)
			{
				if (this.tipoArranqueNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.tipoArranque);
				}
				iIndex++;
			}
			if (this.pcsSinModified)
			{
				if (this.pcsSinNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.pcsSin);
				}
				iIndex++;
			}
			if (this.energiaNetaSinModified)
			{
				if (this.energiaNetaSinNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.energiaNetaSin);
				}
				iIndex++;
			}
			if (this.pcsConModified)
			{
				if (this.pcsConNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.pcsCon);
				}
				iIndex++;
			}
			if (this.energiaNetaConModified)
			{
				if (this.energiaNetaConNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.energiaNetaCon);
				}
				iIndex++;
			}
			if (this.limInfHorasModified)
			{
				if (this.limInfHorasNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.limInfHoras);
				}
				iIndex++;
			}
			if (this.limInfTempModified)
			{
				if (this.limInfTempNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.limInfTemp);
				}
				iIndex++;
			}
			if (this.limSupHorasModified)
			{
				if (this.limSupHorasNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.limSupHoras);
				}
				iIndex++;
			}
			if (this.limSupTempModified)
			{
				if (this.limSupTempNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.limSupTemp);
				}
				iIndex++;
			}
			// The last placeholder is the lock column, always set to 1. setOptimistLock(1) updates
			// the local copy before execution. If executeUpdate throws, the object keeps lock 1
			// and all of its modified flags, because resetModifiedFlags is not reached.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when the statement succeeds. Clearing the flags makes a later update write
		// only the changes made after this insert.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all sixteen columns in SQL_INSERT_ALL order, whatever the modified flags say. A
	 * column that was never set still has its Null flag true and is stored as NULL. The lock is
	 * set to 1, as in insert.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(CenopePafuPresupTipoArr.SQL_INSERT_ALL);
			if (this.idTipoArrNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idTipoArr);
			}
			iIndex++;
			if (this.updateProgramNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (this.updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.createDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (this.updateDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if (this.idPafuPresupuestoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idPafuPresupuesto);
			}
			iIndex++;
			if (this.tipoArranqueNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.tipoArranque);
			}
			iIndex++;
			if (this.pcsSinNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.pcsSin);
			}
			iIndex++;
			if (this.energiaNetaSinNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.energiaNetaSin);
			}
			iIndex++;
			if (this.pcsConNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.pcsCon);
			}
			iIndex++;
			if (this.energiaNetaConNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.energiaNetaCon);
			}
			iIndex++;
			if (this.limInfHorasNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.limInfHoras);
			}
			iIndex++;
			if (this.limInfTempNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.limInfTemp);
			}
			iIndex++;
			if (this.limSupHorasNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.limSupHoras);
			}
			iIndex++;
			if (this.limSupTempNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.limSupTemp);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Updates only the modified columns of the row whose key and lock still match the stored
	 * values, and advances the lock. Throws GcgcCorruptedRegisterException when no row matches.
	 * Returns true on success, and also when there was nothing to write.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(279);
		char cFirstTime = ' ';
		// Only data columns set this flag. A change to the lock alone does not cause a statement
		// to run.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idTipoArrModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TIPO_ARR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPafuPresupuestoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUPUESTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tipoArranqueModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO_ARRANQUE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.pcsSinModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PCS_SIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.energiaNetaSinModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_NETA_SIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.pcsConModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PCS_CON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.energiaNetaConModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_NETA_CON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.limInfHorasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("LIM_INF_HORAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.limInfTempModified)
		{
			strSet.append(cFirstTime);
			strSet.append("LIM_INF_TEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.limSupHorasModified)
		{
			strSet.append(cFirstTime);
			strSet.append("LIM_SUP_HORAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.limSupTempModified)
		{
			strSet.append(cFirstTime);
			strSet.append("LIM_SUP_TEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK always closes the SET list, so every executed update also writes a new row
		// version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no modified data column, no statement is prepared, the lock stays as it is, and the
		// method falls through to return true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TIPO_ARR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TIPO_ARR=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idTipoArrModified)
				{
					if (this.idTipoArrNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idTipoArr);
					}
					iIndex++;
				}
				if (this.updateProgramModified)
				{
					if (this.updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (this.updateUserModified)
				{
					if (this.updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if (this.createDateModified)
				{
					if (this.createDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if (this.updateDateModified)
				{
					if (this.updateDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if (this.idPafuPresupuestoModified)
				{
					if (this.idPafuPresupuestoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idPafuPresupuesto);
					}
					iIndex++;
				}
				if (this.tipoArranqueModified)
				{
					if (this.tipoArranqueNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.tipoArranque);
					}
					iIndex++;
				}
				if (this.pcsSinModified)
				{
					if (this.pcsSinNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.pcsSin);
					}
					iIndex++;
				}
				if (this.energiaNetaSinModified)
				{
					if (this.energiaNetaSinNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.energiaNetaSin);
					}
					iIndex++;
				}
				if (this.pcsConModified)
				{
					if (this.pcsConNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.pcsCon);
					}
					iIndex++;
				}
				if (this.energiaNetaConModified)
				{
					if (this.energiaNetaConNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.energiaNetaCon);
					}
					iIndex++;
				}
				if (this.limInfHorasModified)
				{
					if (this.limInfHorasNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.limInfHoras);
					}
					iIndex++;
				}
				if (this.limInfTempModified)
				{
					if (this.limInfTempNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.limInfTemp);
					}
					iIndex++;
				}
				if (this.limSupHorasModified)
				{
					if (this.limSupHorasNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.limSupHoras);
					}
					iIndex++;
				}
				if (this.limSupTempModified)
				{
					if (this.limSupTempNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.limSupTemp);
					}
					iIndex++;
				}
				// The version cycles from 1 to 99 and then back to 1. For example, a lock of 5
				// becomes 6, and a lock of 99 becomes 1.
				if (this.optimistLock < 99)
				{
					lNextOptimistLock = this.optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The last two placeholders fill the WHERE clause with the key and the lock value
				// currently held by this object, which is the value last read or written.
				psUpdate.setLong(iIndex, this.idTipoArr);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero affected rows means no row had this key with this lock value. The exception
				// leaves the object's lock and modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TIPO_ARR");
				}
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new version is stored locally only after the database accepted it, so the next
			// update or delete matches the row as it now stands.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the row only if both the key and the held lock value match. Otherwise it throws
	 * GcgcCorruptedRegisterException and leaves the flags as they were.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(CenopePafuPresupTipoArr.SQL_DELETE);
			ps.setLong(iIndex, this.idTipoArr);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TIPO_ARR");
			}
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Marks every column as pending once the row is gone, so the same object can be inserted
		// again in full.
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns a fully loaded object for the given key, or null when no row has that key. The
	 * returned object has no pending changes.
	 */
	public static CenopePafuPresupTipoArr read(Connection _connection, long _idTipoArr) throws java.sql.SQLException
	{
		CenopePafuPresupTipoArr refCenopePafuPresupTipoArr = new CenopePafuPresupTipoArr();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopePafuPresupTipoArr.SQL_READ);
		ps.setLong(iIndex, _idTipoArr);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first row is used. The lookup is by ID_TIPO_ARR alone.
		if (rs.next())
		{
			refCenopePafuPresupTipoArr.loadResultSet(rs);
		}
		else
		{
			refCenopePafuPresupTipoArr = null;
		}
		ps.close();
		return refCenopePafuPresupTipoArr;
	}

	/**
	 * Copies the current row of _rs into this object, column by column and by name. The caller
	 * must have already positioned the cursor on a row. The method does not advance the cursor, so
	 * search and SQLIterator call next themselves.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idTipoArr = _rs.getLong("ID_TIPO_ARR");
		// wasNull refers to the most recent getter call, so each flag must be read immediately
		// after its own column.
		this.idTipoArrNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// getDate is called a second time in the non-null branch; wasNull then refers to that last
		// call on the same column, which gives the same answer. The stored value is a new Date
		// built from the driver's milliseconds.
		if (_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
		this.updateDateNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
		this.idPafuPresupuestoNull = _rs.wasNull();
		this.tipoArranque = _rs.getString("TIPO_ARRANQUE");
		this.tipoArranqueNull = _rs.wasNull();
		this.pcsSin = _rs.getDouble("PCS_SIN");
		this.pcsSinNull = _rs.wasNull();
		this.energiaNetaSin = _rs.getDouble("ENERGIA_NETA_SIN");
		this.energiaNetaSinNull = _rs.wasNull();
		this.pcsCon = _rs.getDouble("PCS_CON");
		this.pcsConNull = _rs.wasNull();
		this.energiaNetaCon = _rs.getDouble("ENERGIA_NETA_CON");
		this.energiaNetaConNull = _rs.wasNull();
		this.limInfHoras = _rs.getDouble("LIM_INF_HORAS");
		this.limInfHorasNull = _rs.wasNull();
		this.limInfTemp = _rs.getDouble("LIM_INF_TEMP");
		this.limInfTempNull = _rs.wasNull();
		this.limSupHoras = _rs.getDouble("LIM_SUP_HORAS");
		this.limSupHorasNull = _rs.wasNull();
		this.limSupTemp = _rs.getDouble("LIM_SUP_TEMP");
		this.limSupTempNull = _rs.wasNull();
		// Clears the modified flags so the loaded state counts as the database state. A following
		// update writes only the fields changed after this point.
		resetModifiedFlags();
	}

	/**
	 * Returns a Vector holding one loaded object per matching row, or an empty Vector when no row
	 * matches. _where and _sort must be valid SQL text for a WHERE and an ORDER BY clause; a null
	 * or blank value leaves that clause out.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR ";
		if (_where != null && _where.trim().length() > 0)
		{
			// For example, a _where of "ID_PAFU_PRESUPUESTO=7" and a _sort of "TIPO_ARRANQUE"
			// produce "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR WHERE ID_PAFU_PRESUPUESTO=7
			// ORDER BY TIPO_ARRANQUE ".
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupTipoArres = new Vector();
		while (ls_rs.next())
		{
			CenopePafuPresupTipoArr myCenopePafuPresupTipoArr = new CenopePafuPresupTipoArr();
			myCenopePafuPresupTipoArr.loadResultSet(ls_rs);
			myCenopePafuPresupTipoArres.addElement(myCenopePafuPresupTipoArr);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupTipoArres;
	}

	/**
	 * Builds the same query as search but returns rows lazily. The statement and result set stay
	 * open and pass to the iterator, so the caller must call close on it to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator reads the first row immediately, so an empty result already reports hasNext
		// as false.
		ISQLIterator itCenopePafuPresupTipoArres = new SQLIterator(ls_rs);
		return itCenopePafuPresupTipoArres;
	}

	/**
	 * Returns the number of rows that match _where, or of the whole table when _where is null or
	 * blank.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TIPO_ARR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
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
	 * Runs SUM on the given column with the optional filter. When no rows match, or all values are
	 * NULL, SUM gives SQL NULL, and JDBC getDouble maps that to 0, so the result is 0 in those
	 * cases.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TIPO_ARR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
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
	 * Applies the named aggregate to the column and returns the value as an Object. It returns
	 * null when there is no row or when the aggregate is SQL NULL. The shown code calls it only
	 * with MAX and MIN.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TIPO_ARR ";
		if (_where != null && _where.trim().length() > 0)
		{
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// A numeric result arrives as BigDecimal and is returned as Double. A Timestamp is
			// returned as a java.sql.Date with the same milliseconds. Any other type is returned
			// unchanged.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENOPE_SEQ_PAFU_PRESUP_TIPO_A sequence through Oracle's DUAL
	 * table and stores it with setIdTipoArr. That marks the key as modified, so a following insert
	 * writes it.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_TIPO_A.NEXTVAL FROM DUAL");
			// If the query returns no row, the current key and its flags are left unchanged.
			if (rs.next())
			{
				this.setIdTipoArr(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * Borrows a connection from the Pool singleton just for the sequence call. The finally block
	 * returns it to the pool, even when the query fails.
	 */
	public void newId() throws java.sql.SQLException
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
			{
				refPool.freeConnection(conn);
			}
		}
	}
	/**
	 * Iterator over a live result set using a look-ahead: the cursor always sits on the row that
	 * the next call to next will return. The iterator owns the result set and its statement until
	 * close is called.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor stands on an unread row. It is refreshed after each row is loaded.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		/**
		 * Loads the current row and then advances the cursor. With two rows, the constructor sets
		 * ne to true, the first call returns row one and keeps ne true, and the second call
		 * returns row two and sets ne to false. A third call throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePafuPresupTipoArr myCenopePafuPresupTipoArr = new CenopePafuPresupTipoArr();
				myCenopePafuPresupTipoArr.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupTipoArr;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		public void close() throws SQLException
		{
			// The statement is obtained before the result set is closed, because JDBC methods
			// called on a closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
