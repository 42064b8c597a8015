package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Persistence class for CENOPE_PDP_DELTA_STOR_VAL.
 *
 */
public class CenopePdpDeltaStorVal
{
	/**
	 * SQL_INSERT_ALL
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_DELTA_STOR_VAL(ID_DELTA_STOR_VAL,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_DELTA_STORAGE,FECHA_TS,VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	/**
	 * SQL_DELETE
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_DELTA_STOR_VAL WHERE ID_DELTA_STOR_VAL=? AND OPTIMIST_LOCK=?";

	/**
	 * SQL_READ
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_DELTA_STOR_VAL WHERE ID_DELTA_STOR_VAL=?";

	// Begin Column Definitions
	/**
	 * ID_DELTA_STOR_VAL-Column
	 */
	/* ID_DELTA_STOR_VAL */ private long idDeltaStorVal;
	/* ID_DELTA_STOR_VAL */ private boolean idDeltaStorValNull = true;
	/* ID_DELTA_STOR_VAL */ private boolean idDeltaStorValModified = false;
	/**
	 * UPDATE_PROGRAM-Column
	 */
	/* UPDATE_PROGRAM */ private String updateProgram;
	/* UPDATE_PROGRAM */ private boolean updateProgramNull = true;
	/* UPDATE_PROGRAM */ private boolean updateProgramModified = false;
	/**
	 * UPDATE_USER-Column
	 */
	/* UPDATE_USER */ private String updateUser;
	/* UPDATE_USER */ private boolean updateUserNull = true;
	/* UPDATE_USER */ private boolean updateUserModified = false;
	/**
	 * UPDATE_DATE_TS-Column
	 */
	/* UPDATE_DATE_TS */ private Timestamp updateDateTs;
	/* UPDATE_DATE_TS */ private boolean updateDateTsNull = true;
	/* UPDATE_DATE_TS */ private boolean updateDateTsModified = false;
	/**
	 * CREATE_DATE_TS-Column
	 */
	/* CREATE_DATE_TS */ private Timestamp createDateTs;
	/* CREATE_DATE_TS */ private boolean createDateTsNull = true;
	/* CREATE_DATE_TS */ private boolean createDateTsModified = false;
	/**
	 * OPTIMIST_LOCK-Column
	 */
	/* OPTIMIST_LOCK */ private long optimistLock;
	/* OPTIMIST_LOCK */ private boolean optimistLockNull = true;
	/* OPTIMIST_LOCK */ private boolean optimistLockModified = false;
	/**
	 * ID_DELTA_STORAGE-Column
	 */
	/* ID_DELTA_STORAGE */ private long idDeltaStorage;
	/* ID_DELTA_STORAGE */ private boolean idDeltaStorageNull = true;
	/* ID_DELTA_STORAGE */ private boolean idDeltaStorageModified = false;
	/**
	 * FECHA_TS-Column
	 */
	/* FECHA_TS */ private Timestamp fechaTs;
	/* FECHA_TS */ private boolean fechaTsNull = true;
	/* FECHA_TS */ private boolean fechaTsModified = false;
	/**
	 * VALOR-Column
	 */
	/* VALOR */ private double valor;
	/* VALOR */ private boolean valorNull = true;
	/* VALOR */ private boolean valorModified = false;
	// End Column Definitions

	/**
	 * Gets primary key-column.
	 * @return value of ID_DELTA_STOR_VAL
	 */
	public long getIdDeltaStorVal()
	{
		return idDeltaStorVal;
	}

	/**
	 * Sets primary key-column.
	 * @param _idDeltaStorVal setting for column ID_DELTA_STOR_VAL
	 */
	public void setIdDeltaStorVal(long _idDeltaStorVal)
	{
		idDeltaStorVal = _idDeltaStorVal;
		idDeltaStorValModified = true;
		idDeltaStorValNull = false;
	}

	/**
	 * Sets primary key-column to NULL.
	 */
	public void setNullIdDeltaStorVal()
	{
		idDeltaStorVal = 0;
		idDeltaStorValModified = true;
		idDeltaStorValNull = true;
	}

	/**
	 * Performs the sumatory of primary key db-column by criteria.
	 * @param _connection Connection
	 * @param _where sql criteria
	 * @return The sumatory of primary key column
	 * @throws SQLException
	 */
	public static double sumIdDeltaStorVal(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DELTA_STOR_VAL");
	}

	/**
	 * Determines if column primary key-column is NULL.
	 * @return true if primary key-column is NULL, false if not
	 */
	public boolean isNullIdDeltaStorVal()
	{
		return idDeltaStorValNull;
	}

	/**
	 * Gets UPDATE_PROGRAM-Column.
	 * @return value of UPDATE_PROGRAM
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null)
		{
			return "";
		}

		if (updateProgram.equals("null"))
		{
			return "";
		}

		return updateProgram;
	}

	/**
	 * Sets UPDATE_PROGRAM-Column.
	 * @param _updateProgram setting for column UPDATE_PROGRAM
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Sets UPDATE_PROGRAM-Column to NULL.
	 */
	public void setNullUpdateProgram()
	{
		/* UPDATE_PROGRAM */ updateProgram = null;
		/* UPDATE_PROGRAM */ updateProgramModified = true;
		/* UPDATE_PROGRAM */ updateProgramNull = true;
	}

	/**
	 * Determines if column UPDATE_PROGRAM is NULL.
	 * @return true if the UPDATE_PROGRAM is null, false if not
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Gets UPDATE_USER-Column.
	 * @return value of UPDATE_USER
	 */
	public String getUpdateUser()
	{
		if (updateUser == null)
		{
			return "";
		}

		if (updateUser.equals("null"))
		{
			return "";
		}

		return updateUser;
	}

	/**
	 * Sets UPDATE_USER-Column.
	 * @param _updateUser setting for column UPDATE_USER
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Sets UPDATE_USER-Column to NULL.
	 */
	public void setNullUpdateUser()
	{
		/* UPDATE_USER */ updateUser = null;
		/* UPDATE_USER */ updateUserModified = true;
		/* UPDATE_USER */ updateUserNull = true;
	}

	/**
	 * Determines if column UPDATE_USER is NULL.
	 * @return true if the UPDATE_USER is null, false if not
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Gets UPDATE_DATE_TS-Column.
	 * @return value of UPDATE_DATE_TS
	 */
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}

	/**
	 * Sets UPDATE_DATE_TS-Column.
	 * @param _updateDateTs setting for column UPDATE_DATE_TS
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	/**
	 * Sets UPDATE_DATE_TS-Column to NULL.
	 */
	public void setNullUpdateDateTs()
	{
		/* UPDATE_DATE_TS */ updateDateTs = null;
		/* UPDATE_DATE_TS */ updateDateTsModified = true;
		/* UPDATE_DATE_TS */ updateDateTsNull = true;
	}

	/**
	 * Determines if column UPDATE_DATE_TS is NULL.
	 * @return true if the UPDATE_DATE_TS is null, false if not
	 */
	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}

	/**
	 * Gets CREATE_DATE_TS-Column.
	 * @return value of CREATE_DATE_TS
	 */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}

	/**
	 * Sets CREATE_DATE_TS-Column.
	 * @param _createDateTs setting for column CREATE_DATE_TS
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	/**
	 * Sets CREATE_DATE_TS-Column to NULL.
	 */
	public void setNullCreateDateTs()
	{
		/* CREATE_DATE_TS */ createDateTs = null;
		/* CREATE_DATE_TS */ createDateTsModified = true;
		/* CREATE_DATE_TS */ createDateTsNull = true;
	}

	/**
	 * Determines if column CREATE_DATE_TS is NULL.
	 * @return true if the CREATE_DATE_TS is null, false if not
	 */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}

	/**
	 * Gets OPTIMIST_LOCK-Column.
	 * @return value of OPTIMIST_LOCK
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets OPTIMIST_LOCK-Column.
	 * @param _optimistLock setting for column OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets the OPTIMIST_LOCK-Column to NULL.
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Performs the sumatory of optimistLock-db-column by criteria.
	 * @param _connection Connection
	 * @param _where sql criteria
	 * @return The sumatory of optimistLock column
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Determines if column OPTIMIST_LOCK is NULL.
	 * @return true if the OPTIMIST_LOCK is null, false if not
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Gets ID_DELTA_STORAGE-Column.
	 * @return value of ID_DELTA_STORAGE
	 */
	public long getIdDeltaStorage()
	{
		return idDeltaStorage;
	}

	/**
	 * Sets ID_DELTA_STORAGE-Column.
	 * @param _idDeltaStorage setting for column ID_DELTA_STORAGE
	 */
	public void setIdDeltaStorage(long _idDeltaStorage)
	{
		idDeltaStorage = _idDeltaStorage;
		idDeltaStorageModified = true;
		idDeltaStorageNull = false;
	}

	/**
	 * Sets the ID_DELTA_STORAGE-Column to NULL.
	 */
	public void setNullIdDeltaStorage()
	{
		/* ID_DELTA_STORAGE */ idDeltaStorage = 0;
		/* ID_DELTA_STORAGE */ idDeltaStorageModified = true;
		/* ID_DELTA_STORAGE */ idDeltaStorageNull = true;
	}

	/**
	 * Performs the sumatory of idDeltaStorage-db-column by criteria.
	 * @param _connection Connection
	 * @param _where sql criteria
	 * @return The sumatory of idDeltaStorage column
	 * @throws SQLException
	 */
	public static double sumIdDeltaStorage(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DELTA_STORAGE");
	}

	/**
	 * Determines if idDeltaStorage is NULL.
	 * @return true if the ID_DELTA_STORAGE is null, false if not
	 */
	public boolean isNullIdDeltaStorage()
	{
		return idDeltaStorageNull;
	}

	/**
	 * Gets FECHA_TS-Column.
	 * @return value of FECHA_TS
	 */
	public Timestamp getFechaTs()
	{
		return fechaTs;
	}

	/**
	 * Sets FECHA_TS-Column.
	 * @param _fechaTs setting for column FECHA_TS
	 */
	public void setFechaTs(Timestamp _fechaTs)
	{
		fechaTs = _fechaTs;
		fechaTsModified = true;
		fechaTsNull = (fechaTs == null);
	}

	/**
	 * Sets FECHA_TS-Column to NULL.
	 */
	public void setNullFechaTs()
	{
		/* FECHA_TS */ fechaTs = null;
		/* FECHA_TS */ fechaTsModified = true;
		/* FECHA_TS */ fechaTsNull = true;
	}

	/**
	 * Determines if column FECHA_TS is NULL.
	 * @return true if the FECHA_TS is null, false if not
	 */
	public boolean isNullFechaTs()
	{
		return fechaTsNull;
	}

	/**
	 * Gets VALOR-Column.
	 * @return value of VALOR
	 */
	public double getValor()
	{
		return valor;
	}

	/**
	 * Sets VALOR-Column.
	 * @param _valor setting for column VALOR
	 */
	public void setValor(double _valor)
	{
		valor = _valor;
		valorModified = true;
		valorNull = false;
	}

	/**
	 * Sets VALOR-Column to NULL.
	 */
	public void setNullValor()
	{
		/* VALOR */ valor = 0;
		/* VALOR */ valorModified = true;
		/* VALOR */ valorNull = true;
	}

	/**
	 * Performs the sumatory of valor-db-column by criteria.
	 * @param _connection Connection
	 * @param _where sql criteria
	 * @return The sumatory of valor column
	 * @throws SQLException
	 */
	public static double sumValor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VALOR");
	}

	/**
	 * Determines if valor is NULL.
	 * @return true if the VALOR is null, false if not
	 */
	public boolean isNullValor()
	{
		return valorNull;
	}

	/**
	 * Creates a copy of this Class.
	 * @return copy of this
	 */
	public CenopePdpDeltaStorVal copy()
	{
		CenopePdpDeltaStorVal newObj = new CenopePdpDeltaStorVal();

		// id_delta_stor_val
		if (idDeltaStorValNull)
		{
			newObj.setNullIdDeltaStorVal();
		}
		else
		{
			newObj.setIdDeltaStorVal(this.getIdDeltaStorVal());
		}

		// update_program
		if (updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(this.getUpdateProgram());
		}

		// update_user
		if (updateUserNull)
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(this.getUpdateUser());
		}

		// update_date_ts
		if (updateDateTsNull)
		{
			newObj.setNullUpdateDateTs();
		}
		else
		{
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		}

		// create_date_ts
		if (createDateTsNull)
		{
			newObj.setNullCreateDateTs();
		}
		else
		{
			newObj.setCreateDateTs(this.getCreateDateTs());
		}

		// optimist_lock
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}

		// id_delta_storage
		if (idDeltaStorageNull)
		{
			newObj.setNullIdDeltaStorage();
		}
		else
		{
			newObj.setIdDeltaStorage(this.getIdDeltaStorage());
		}

		// fecha_ts
		if (fechaTsNull)
		{
			newObj.setNullFechaTs();
		}
		else
		{
			newObj.setFechaTs(this.getFechaTs());
		}

		// valor
		if (valorNull)
		{
			newObj.setNullValor();
		}
		else
		{
			newObj.setValor(this.getValor());
		}

		return newObj;
	}

	protected void resetModifiedFlags()
	{
		idDeltaStorValModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		updateDateTsModified = false;
		createDateTsModified = false;
		optimistLockModified = false;
		idDeltaStorageModified = false;
		fechaTsModified = false;
		valorModified = false;
	}

	protected void setModifiedFlags()
	{
		idDeltaStorValModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		updateDateTsModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		idDeltaStorageModified = true;
		fechaTsModified = true;
		valorModified = true;
	}

	/**
	 * Inserts a CenopePdpDeltaStorVal in Database by modified columns.
	 * @param _connection Connection
	 * @return true, if the insert statement was executed successfully, false if not
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(139);
		StringBuffer strValues = new StringBuffer(27);

		char cFirstTime = ' ';

		if (idDeltaStorValModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_DELTA_STOR_VAL").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (updateProgramModified)
		{
			strColumns.append(cFirstTime).append('\"').append("UPDATE_PROGRAM").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (updateUserModified)
		{
			strColumns.append(cFirstTime).append('\"').append("UPDATE_USER").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (updateDateTsModified)
		{
			strColumns.append(cFirstTime).append('\"').append("UPDATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (createDateTsModified)
		{
			strColumns.append(cFirstTime).append('\"').append("CREATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (idDeltaStorageModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_DELTA_STORAGE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (fechaTsModified)
		{
			strColumns.append(cFirstTime).append('\"').append("FECHA_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (valorModified)
		{
			strColumns.append(cFirstTime).append('\"').append("VALOR").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDP_DELTA_STOR_VAL(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idDeltaStorValModified)
			{
				if (idDeltaStorValNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idDeltaStorVal);
				}

				iIndex++;
			}

			if (updateProgramModified)
			{
				if (updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateProgram);
				}

				iIndex++;
			}

			if (updateUserModified)
			{
				if (updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateUser);
				}

				iIndex++;
			}

			if (updateDateTsModified)
			{
				if (updateDateTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, updateDateTs);
				}

				iIndex++;
			}

			if (createDateTsModified)
			{
				if (createDateTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, createDateTs);
				}

				iIndex++;
			}

			if (idDeltaStorageModified)
			{
				if (idDeltaStorageNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idDeltaStorage);
				}

				iIndex++;
			}

			if (fechaTsModified)
			{
				if (fechaTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fechaTs);
				}

				iIndex++;
			}

			if (valorModified)
			{
				if (valorNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, valor);
				}

				iIndex++;
			}

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Inserts a CenopePdpDeltaStorVal in Database with all columns.
	 * @param _connection Connection
	 * @return true, if the insert statement was executed successfully, false if not
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement("INSERT INTO CENOPE_PDP_DELTA_STOR_VAL(ID_DELTA_STOR_VAL,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_DELTA_STORAGE,FECHA_TS,VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)");

			if (idDeltaStorValNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idDeltaStorVal);
			}

			iIndex++;

			if (updateProgramNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}

			iIndex++;

			if (updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}

			iIndex++;

			if (updateDateTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			}

			iIndex++;

			if (createDateTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}

			iIndex++;

			if (idDeltaStorageNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idDeltaStorage);
			}

			iIndex++;

			if (fechaTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechaTs.getTime()));
			}

			iIndex++;

			if (valorNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, valor);
			}

			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Updates the CenopePdpDeltaStorVal in Database by primary key and modified columns.
	 * @param _connection Connection
	 * @return true, if the update statement was executed successfully
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(157);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idDeltaStorValModified)
		{
			strSet.append(cFirstTime).append("ID_DELTA_STOR_VAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified)
		{
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified)
		{
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateTsModified)
		{
			strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateTsModified)
		{
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idDeltaStorageModified)
		{
			strSet.append(cFirstTime).append("ID_DELTA_STORAGE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaTsModified)
		{
			strSet.append(cFirstTime).append("FECHA_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (valorModified)
		{
			strSet.append(cFirstTime).append("VALOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDP_DELTA_STOR_VAL SET ").append(strSet).append(" WHERE ID_DELTA_STOR_VAL=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idDeltaStorValModified)
				{
					if (idDeltaStorValNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idDeltaStorVal);
					}

					iIndex++;
				}

				if (updateProgramModified)
				{
					if (updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateProgram);
					}

					iIndex++;
				}

				if (updateUserModified)
				{
					if (updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateUser);
					}

					iIndex++;
				}

				if (updateDateTsModified)
				{
					if (updateDateTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}

					iIndex++;
				}

				if (createDateTsModified)
				{
					if (createDateTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, createDateTs);
					}

					iIndex++;
				}

				if (idDeltaStorageModified)
				{
					if (idDeltaStorageNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idDeltaStorage);
					}

					iIndex++;
				}

				if (fechaTsModified)
				{
					if (fechaTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fechaTs);
					}

					iIndex++;
				}

				if (valorModified)
				{
					if (valorNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, valor);
					}

					iIndex++;
				}

				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idDeltaStorVal);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_DELTA_STOR_VAL");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}

			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes this CenopePdpDeltaStorVal by primary key from Database.
	 * @param _connection Connection
	 * @return true if the delete statement was executed successfully, false if not
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PDP_DELTA_STOR_VAL WHERE ID_DELTA_STOR_VAL=? AND OPTIMIST_LOCK=?");

			ps.setLong(iIndex, idDeltaStorVal);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_DELTA_STOR_VAL");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		setModifiedFlags();

		return true;
	}

	/**
	 * Reads one CenopePdpDeltaStorVal object from Database by primary keys.
	 * @param _connection Connection
	 * @param _idDeltaStorVal primary key value
	 * @return CenopePdpDeltaStorVal or null, if the cenopePdpDeltaStorVal doesn't exists
	 * @throws SQLException
	 */
	public static CenopePdpDeltaStorVal read(Connection _connection, long _idDeltaStorVal) throws SQLException
	{
		CenopePdpDeltaStorVal refCenopePdpDeltaStorVal = new CenopePdpDeltaStorVal();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PDP_DELTA_STOR_VAL WHERE ID_DELTA_STOR_VAL=?");
		ps.setLong(iIndex, _idDeltaStorVal);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopePdpDeltaStorVal.loadResultSet(rs);
		}
		else
		{
			refCenopePdpDeltaStorVal = null;
		}

		ps.close();

		return refCenopePdpDeltaStorVal;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idDeltaStorVal = _rs.getLong("ID_DELTA_STOR_VAL");
		idDeltaStorValNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
		{
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}
		else
		{
			updateDateTs = null;
		}

		updateDateTsNull = _rs.wasNull();

		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
		{
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}
		else
		{
			createDateTs = null;
		}

		createDateTsNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		idDeltaStorage = _rs.getLong("ID_DELTA_STORAGE");
		idDeltaStorageNull = _rs.wasNull();

		if (_rs.getTimestamp("FECHA_TS") != null)
		{
			fechaTs = _rs.getTimestamp("FECHA_TS");
		}
		else
		{
			fechaTs = null;
		}

		fechaTsNull = _rs.wasNull();

		valor = _rs.getDouble("VALOR");
		valorNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Reads into an array the CenopePdpDeltaStorVal objects based on criteria.
	 * @param _connection Connection
	 * @param _where SQL criteria
	 * @param _sort order by statement
	 * @return the list of CenopePdpDeltaStorVal objects, if there are not rows, return an empty Vector
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PDP_DELTA_STOR_VAL ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdpDeltaStorVales = new Vector();

		while (ls_rs.next())
		{
			CenopePdpDeltaStorVal myCenopePdpDeltaStorVal = new CenopePdpDeltaStorVal();
			myCenopePdpDeltaStorVal.loadResultSet(ls_rs);
			myCenopePdpDeltaStorVales.addElement(myCenopePdpDeltaStorVal);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopePdpDeltaStorVales;
	}

	/**
	 * Returns an iterator over the CenopePdpDeltaStorVal objects based on criteria.
	 * @param _connection Connection
	 * @param _where SQL criteria
	 * @param _sort order by statement
	 * @return iterator over the CenopePdpDeltaStorVal objects; closing it closes the underlying statement
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PDP_DELTA_STOR_VAL ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdpDeltaStorVales = new SQLIterator(ls_rs);

		return itCenopePdpDeltaStorVales;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_DELTA_STOR_VAL ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_DELTA_STOR_VAL ";

		if ((_where != null) && (_where.trim().length() > 0))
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

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_DELTA_STOR_VAL ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		setIdDeltaStorVal(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDP_DELTA_STOR_VAL", this.getClass().getName(), _connection));
	}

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
			// close connection
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePdpDeltaStorVal myCenopePdpDeltaStorVal = new CenopePdpDeltaStorVal();
				myCenopePdpDeltaStorVal.loadResultSet(rs);
				ne = rs.next();

				return myCenopePdpDeltaStorVal;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
