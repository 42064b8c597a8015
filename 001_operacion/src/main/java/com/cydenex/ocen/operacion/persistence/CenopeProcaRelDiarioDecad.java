/*
 * A row mapper for the CENOPE_PROCA_REL_DIARIO_DECAD table: each instance holds one row's eight
 * columns, with a null flag and a modified flag per column. Setters mark columns modified, and
 * insert() and update() build their SQL from only those columns, then clear the flags. Every write
 * carries an OPTIMIST_LOCK counter: update() and delete() match on the id plus the lock value read
 * earlier, and fail when no row matches. Static helpers read rows into instances (read, search,
 * searchIterator) and run aggregates over a caller-supplied WHERE text; newId draws the key from a
 * database sequence.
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
 * Instances are not tied to a connection; every database method takes a Connection from the
 * caller, except newId(), which borrows one from the Pool.
 */
public class CenopeProcaRelDiarioDecad
{

	// Constants


	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROCA_REL_DIARIO_DECAD(ID_PROCA_REL_DIARIO_DECAL,ID_PROCA_DECADALE,ID_PLAN,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Both the key and the lock value read earlier must match, so a row that was changed or
	 * removed since then is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_REL_DIARIO_DECAD WHERE ID_PROCA_REL_DIARIO_DECAL=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read(); binds a single key and yields at most the one row loaded into the returned
	 * instance.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_REL_DIARIO_DECAD WHERE ID_PROCA_REL_DIARIO_DECAL=?";

	// Table's columns
	private long					idProcaRelDiarioDecal;
	/**
	 * Each column keeps three fields: the value, a null flag that starts true, and a modified flag
	 * that starts false. A new instance is therefore all-null and has nothing pending to write.
	 */
	private boolean					idProcaRelDiarioDecalNull = true;
	private boolean					idProcaRelDiarioDecalModified = false;

	private long					idProcaDecadale;
	private boolean					idProcaDecadaleNull = true;
	private boolean					idProcaDecadaleModified = false;

	private long					idPlan;
	private boolean					idPlanNull = true;
	private boolean					idPlanModified = false;

	private Date					createDate;
	private boolean					createDateNull = true;
	private boolean					createDateModified = false;

	private Date					updateDate;
	private boolean					updateDateNull = true;
	private boolean					updateDateModified = false;

	private String					updateUser;
	private boolean					updateUserNull = true;
	private boolean					updateUserModified = false;

	private long					optimistLock;
	private boolean					optimistLockNull = true;
	private boolean					optimistLockModified = false;

	private String					updateProgram;
	private boolean					updateProgramNull = true;
	private boolean					updateProgramModified = false;

	// Getters and setters

	public long getIdProcaRelDiarioDecal()
	{
		return idProcaRelDiarioDecal;
	}

	/**
	 * Sets the value, clears the null flag and marks the column modified. The same pattern holds
	 * for every numeric setter below.
	 */
	public void setIdProcaRelDiarioDecal(long _idProcaRelDiarioDecal)
	{
		idProcaRelDiarioDecal = _idProcaRelDiarioDecal;
		idProcaRelDiarioDecalModified = true;
		idProcaRelDiarioDecalNull = false;
	}

	/**
	 * Stores 0 as a placeholder but flags the column null, so insert and update bind SQL NULL
	 * rather than 0.
	 */
	public void setNullIdProcaRelDiarioDecal()
	{
		idProcaRelDiarioDecal = (long)0;
		idProcaRelDiarioDecalModified = true;
		idProcaRelDiarioDecalNull = true;
	}

  /**
   * Sums this column over the rows that match _where, through sumByCriteria; the text is put after
   * WHERE as given, and a null or blank _where sums the whole table.
   */
  public static double sumIdProcaRelDiarioDecal(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where,"ID_PROCA_REL_DIARIO_DECAL");
	}
  	public boolean isNullIdProcaRelDiarioDecal()
	{
		return idProcaRelDiarioDecalNull;
	}

	public long getIdProcaDecadale()
	{
		return idProcaDecadale;
	}

	public void setIdProcaDecadale(long _idProcaDecadale)
	{
		idProcaDecadale = _idProcaDecadale;
		idProcaDecadaleModified = true;
		idProcaDecadaleNull = false;
	}

	public void setNullIdProcaDecadale()
	{
		idProcaDecadale = (long)0;
		idProcaDecadaleModified = true;
		idProcaDecadaleNull = true;
	}

  public static double sumIdProcaDecadale(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where,"ID_PROCA_DECADALE");
	}
  	public boolean isNullIdProcaDecadale()
	{
		return idProcaDecadaleNull;
	}

	public long getIdPlan()
	{
		return idPlan;
	}

	public void setIdPlan(long _idPlan)
	{
		idPlan = _idPlan;
		idPlanModified = true;
		idPlanNull = false;
	}

	public void setNullIdPlan()
	{
		idPlan = (long)0;
		idPlanModified = true;
		idPlanNull = true;
	}

  public static double sumIdPlan(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where,"ID_PLAN");
	}
  	public boolean isNullIdPlan()
	{
		return idPlanNull;
	}

	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * The date passes through SQLLanguageHelper.simpleDateWithoutTime first. The null flag follows
	 * that helper's result, not the argument.
	 */
	public void setCreateDate(Date _createDate)
	{
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		if(null == createDate) {
			createDateNull = true;
		} else {
		createDateNull = false;
		}
	}

	/**
	 * Stores the given Date reference unchanged, with no normalising. copy() uses this form so
	 * that the date value is carried over as it is.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		if(null == createDate) {
			createDateNull = true;
		} else {
		createDateNull = false;
		}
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

	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		if(null == updateDate) {
			updateDateNull = true;
		} else {
		updateDateNull = false;
		}
	}

	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		if(null == updateDate) {
			updateDateNull = true;
		} else {
		updateDateNull = false;
		}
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
	 * Hides both a Java null and the literal text "null", returning "" for either.
	 * isNullUpdateUser still reports the stored state.
	 */
	public String getUpdateUser()
	{
		if(null == updateUser) {
			return "";
		}
		if(updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		if(null == updateUser) {
			updateUserNull = true;
		} else {
		updateUserNull = false;
		}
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

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * insert() and update() also call this after writing, so the field always mirrors the lock
	 * value last sent to the database.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = (long)0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

  public static double sumOptimistLock(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
	}
  	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Same rule as getUpdateUser: a null or the literal "null" comes back as "".
	 */
	public String getUpdateProgram()
	{
		if(null == updateProgram) {
			return "";
		}
		if(updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		if(null == updateProgram) {
			updateProgramNull = true;
		} else {
		updateProgramNull = false;
		}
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

	// Methods

	public CenopeProcaRelDiarioDecad copy()
	{
		// Each column goes through its setter or setNull method, so every modified flag in the
		// copy is true and an insert() of the copy writes every column. Strings are read through
		// their getters, so a stored "null" text becomes "" in the copy. Dates share the same Date
		// object.
		CenopeProcaRelDiarioDecad newObj = new CenopeProcaRelDiarioDecad();
		if (idProcaRelDiarioDecalNull) {
		newObj.setNullIdProcaRelDiarioDecal();
		} else {
		newObj.setIdProcaRelDiarioDecal(this.getIdProcaRelDiarioDecal());
		}
		if (idProcaDecadaleNull) {
		newObj.setNullIdProcaDecadale();
		} else {
		newObj.setIdProcaDecadale(this.getIdProcaDecadale());
		}
		if (idPlanNull) {
		newObj.setNullIdPlan();
		} else {
		newObj.setIdPlan(this.getIdPlan());
		}
		if (createDateNull) {
		newObj.setNullCreateDate();
		} else {
		newObj.setCreateDateExtended(this.getCreateDate());
		}
		if (updateDateNull) {
		newObj.setNullUpdateDate();
		} else {
		newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if (updateUserNull) {
		newObj.setNullUpdateUser();
		} else {
		newObj.setUpdateUser(this.getUpdateUser());
		}
		if (optimistLockNull) {
		newObj.setNullOptimistLock();
		} else {
		newObj.setOptimistLock(this.getOptimistLock());
		}
		if (updateProgramNull) {
		newObj.setNullUpdateProgram();
		} else {
		newObj.setUpdateProgram(this.getUpdateProgram());
		}
		return 	newObj;
	}

	/**
	 * Called after a successful write or load, so that a later update() only sends columns changed
	 * since then.
	 */
	protected void resetModifiedFlags()
	{
		idProcaRelDiarioDecalModified = false;
		idProcaDecadaleModified = false;
		idPlanModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		optimistLockModified = false;
		updateProgramModified = false;
	}

	/**
	 * Marks every column pending. delete() calls this, so a later insert() of the same instance
	 * writes every column again.
	 */
	protected void setModifiedFlags()
	{
		idProcaRelDiarioDecalModified = true;
		idProcaDecadaleModified = true;
		idPlanModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		optimistLockModified = true;
		updateProgramModified = true;
	}

	/**
	 * Builds an INSERT with only the modified columns plus OPTIMIST_LOCK, which is always present
	 * and always bound to 1. Example: if only idPlan and updateUser were set, the SQL is INSERT
	 * INTO CENOPE_PROCA_REL_DIARIO_DECAD( "ID_PLAN","UPDATE_USER","OPTIMIST_LOCK") VALUES (
	 * ?,?,?). Columns left out take whatever default the table gives them.
	 */
	public boolean insert(java.sql.Connection _connection)
		throws java.sql.SQLException
	{
		// The capacities are only starting sizes; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(133);
		StringBuffer strValues = new StringBuffer(24);

		// Starts as a space and becomes a comma after the first column, so each entry after the
		// first is preceded by a comma and the list never ends with one.
		char cFirstTime = ' ';

		if( idProcaRelDiarioDecalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_REL_DIARIO_DECAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( idProcaDecadaleModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_DECADALE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( idPlanModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PLAN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if( updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		{
			// OPTIMIST_LOCK is appended whatever its modified flag says, so it is always the last
			// placeholder in the statement.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// The 53 extra characters leave room for the fixed INSERT text around the two lists.
		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROCA_REL_DIARIO_DECAD(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

			PreparedStatement ps = null;
			// Parameters must be bound in the same order and under the same modified tests as the
			// column list above, or values would land in the wrong columns.
			int iIndex = 1;
	  try {
			ps = _connection.prepareStatement(strSentence.toString());
			// A column that is modified but flagged null is bound as SQL NULL of the matching JDBC
			// type. NUMERIC, DATE and VARCHAR are used throughout this class.
			if ( idProcaRelDiarioDecalModified ) {
				if ( idProcaRelDiarioDecalNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
				ps.setLong(iIndex, idProcaRelDiarioDecal);
				}
				iIndex++;
			}
			if ( idProcaDecadaleModified ) {
				if ( idProcaDecadaleNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
				ps.setLong(iIndex, idProcaDecadale);
				}
				iIndex++;
			}
			if ( idPlanModified ) {
				if ( idPlanNull ) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
				ps.setLong(iIndex, idPlan);
				}
				iIndex++;
			}
			if ( createDateModified ) {
				if ( createDateNull ) {
				ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else {
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if ( updateDateModified ) {
				if ( updateDateNull ) {
				ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else {
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if ( updateUserModified ) {
				if ( updateUserNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
				ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if ( updateProgramModified ) {
				if ( updateProgramNull ) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
				ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
				// A new row always starts with lock value 1. The field is set to match before the
				// statement runs.
				ps.setLong(iIndex, 1L);
				setOptimistLock(1L);
      		ps.executeUpdate();
	  }
	  finally {
			if(ps != null)
			{
				ps.close();
			}
	  }

		// Only reached when executeUpdate returned without throwing. On an exception the modified
		// flags stay as they were.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eight columns with SQL_INSERT_ALL, whatever the modified flags say. Null flags
	 * still turn into SQL NULL, and OPTIMIST_LOCK is again forced to 1.
	 */
	public boolean insertAll(java.sql.Connection _connection)
		throws java.sql.SQLException
	{
			PreparedStatement ps = null;
			int iIndex = 1;
	  try {
			// The bind order below follows the column list of SQL_INSERT_ALL, where UPDATE_PROGRAM
			// comes before OPTIMIST_LOCK.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ( idProcaRelDiarioDecalNull ) {
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
			ps.setLong(iIndex, idProcaRelDiarioDecal);
			}
			iIndex++;
			if ( idProcaDecadaleNull ) {
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
			ps.setLong(iIndex, idProcaDecadale);
			}
			iIndex++;
			if ( idPlanNull ) {
			ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
			ps.setLong(iIndex, idPlan);
			}
			iIndex++;
			if ( createDateNull ) {
			ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
			ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			}
			iIndex++;
			if ( updateDateNull ) {
			ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
			ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if ( updateUserNull ) {
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
			ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if ( updateProgramNull ) {
			ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
			ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			// The eighth placeholder, OPTIMIST_LOCK, always receives 1.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
      		ps.executeUpdate();
	  }
	  finally {
			if(ps != null)
			{
				ps.close();
			}
	  }

		resetModifiedFlags();
		return true;
	}

	// This method updates all the columns that has been modified.
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{

	// Collects the " COL=?" pieces for the modified columns, using the same
	// leading-space-then-comma scheme as insert().
	StringBuffer strSet = new StringBuffer(149);
	char cFirstTime = ' ';
		// Becomes true only when a column other than OPTIMIST_LOCK is modified. An explicit
		// setOptimistLock alone never triggers a write.
		boolean hasColumnToUpdate = false;
		// Holds the lock value that is written. It only changes from 1 when there are columns to
		// update.
		long lNextOptimistLock = 1L;
		if( idProcaRelDiarioDecalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_REL_DIARIO_DECAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( idProcaDecadaleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_DECADALE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( idPlanModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PLAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if( updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		{
			// OPTIMIST_LOCK=? is always the last SET entry, so its placeholder comes right after
			// the modified columns.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		}
		// We check if there are columns to update. For example, if OPTIMIST_LOCK is the only modified field
		// we don't want to perform the update.
		if(hasColumnToUpdate)
		{
			// When nothing is modified, this block is skipped: update() returns true without
			// touching the database, and the flags are not reset.
			StringBuffer strSentence = new StringBuffer(95 + strSet.length());

			strSentence.append("UPDATE CENOPE_PROCA_REL_DIARIO_DECAD SET ");
			strSentence.append(strSet);
			// The WHERE takes two more placeholders, the current key field and the lock value this
			// instance last read or wrote.
			strSentence.append(" WHERE ID_PROCA_REL_DIARIO_DECAL=? AND OPTIMIST_LOCK=?");

			// Initializing PreparedStatement
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
			psUpdate = _connection.prepareStatement(strSentence.toString());
				if ( idProcaRelDiarioDecalModified ) {
					if ( idProcaRelDiarioDecalNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idProcaRelDiarioDecal);
					}
					iIndex++;
				}
				if ( idProcaDecadaleModified ) {
					if ( idProcaDecadaleNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idProcaDecadale);
					}
					iIndex++;
				}
				if ( idPlanModified ) {
					if ( idPlanNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idPlan);
					}
					iIndex++;
				}
				if ( createDateModified ) {
					if ( createDateNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if ( updateDateModified ) {
					if ( updateDateNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if ( updateUserModified ) {
					if ( updateUserNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if ( updateProgramModified ) {
					if ( updateProgramNull ) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				// We increase the counter
				if(optimistLock < 99L)
				{
					// The counter cycles through 1 to 99. For example, a row read with lock 5 is
					// written with 6, and one read with 99 is written with 1.
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The key is bound from the field as it is now, after any setIdProcaRelDiarioDecal
				// call made before this update.
				psUpdate.setLong(iIndex, idProcaRelDiarioDecal);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if(psUpdate.executeUpdate() == 0)
				{
				// If the register hasn't been updated, it means that the register has been updated by another
				// user. We throw an exception in order to prevent overwrite existing data with obsolete data.
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_REL_DIARIO_DECAD");
				}
			}
			finally
			{
			if (null != psUpdate)
				{
				psUpdate.close();
				}
			}
			// After update, we set the new value of the locking counter.
			setOptimistLock(lNextOptimistLock);
			// The field now holds the lock value that was written, so a second update() on the
			// same instance matches the row.
			resetModifiedFlags();
		}
		// Returns true both when a row was written and when there was nothing to write; a stale
		// lock ends in the exception instead.
		return true;
	}

	/**
	 * Removes the row by key and by the lock value held in this instance. A stale lock value, or a
	 * row that no longer exists, throws GcgcCorruptedRegisterException.
	 */
	public boolean delete(java.sql.Connection _connection)
		throws java.sql.SQLException,GcgcCorruptedRegisterException
	{
			PreparedStatement ps = null;
			int iIndex = 1;
	  try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// The key comes from the field even when its null flag is set; in that case the
			// placeholder value 0 is bound.
			ps.setLong(iIndex, idProcaRelDiarioDecal);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0)
			{
			// If the register hasn't been deleted, it means that the register has been deleted by another
			// user. We throw an exception in order to prevent incorrect deletions
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_REL_DIARIO_DECAD");
			}
	  }
	  finally {
			if(ps != null)
			{
				ps.close();
			}
	  }

		// Only reached after exactly the delete that matched. Every column is then marked pending
		// for a possible re-insert.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a fully loaded instance with no pending changes, or null when no row has the key.
	 */
	public static CenopeProcaRelDiarioDecad read(java.sql.Connection _connection, long _idProcaRelDiarioDecal)
		throws java.sql.SQLException
	{

		CenopeProcaRelDiarioDecad refCenopeProcaRelDiarioDecad = new CenopeProcaRelDiarioDecad();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idProcaRelDiarioDecal);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		// The key is the only WHERE condition, so at most the first row returned is loaded.
		if ( rs.next() )
		{
			refCenopeProcaRelDiarioDecad.loadResultSet(rs);
		}
		else
		{
			refCenopeProcaRelDiarioDecad = null;
		}

		// Closing the statement also releases its result set under JDBC rules.
		ps.close();

		return refCenopeProcaRelDiarioDecad;
	}

	/**
	 * Reads every column by name from the cursor's current row. It does not advance the cursor, so
	 * the caller must position it with next() first. wasNull() is checked right after each read to
	 * set the null flag, and the reading order keeps that check paired with the column just read.
	 */
	public void loadResultSet(ResultSet _rs)
		throws java.sql.SQLException
	{
		idProcaRelDiarioDecal = _rs.getLong("ID_PROCA_REL_DIARIO_DECAL");
		idProcaRelDiarioDecalNull = _rs.wasNull();

		idProcaDecadale = _rs.getLong("ID_PROCA_DECADALE");
		idProcaDecadaleNull = _rs.wasNull();

		idPlan = _rs.getLong("ID_PLAN");
		idPlanNull = _rs.wasNull();

		// getDate is called twice for a non-null value, so the last read before wasNull() is still
		// this column. The value is copied into a new java.sql.Date.
		if(null != _rs.getDate("CREATE_DATE"))
		{
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			createDate = null;
		}
		// For a NULL column, the single getDate call above is the read that wasNull() reports on.
		createDateNull = _rs.wasNull();

		if(null != _rs.getDate("UPDATE_DATE"))
		{
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		// A freshly loaded row has no pending changes, so calling update() right away writes
		// nothing.
		resetModifiedFlags();
	}

	/**
	 * Builds SELECT * with the optional WHERE and ORDER BY texts put in verbatim; null or blank
	 * arguments drop that clause. It loads every matching row at once into a Vector of instances,
	 * which is empty when nothing matches.
	 */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) 
		throws java.sql.SQLException
	{

		String query = "SELECT * FROM CENOPE_PROCA_REL_DIARIO_DECAD ";
		// trim() means whitespace-only criteria are treated the same as none.
		if (null != _where && _where.trim().length() > 0) 
			query = query + "WHERE " + _where  + " ";
		if (null != _sort && _sort.trim().length() > 0) 
			query = query + " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The raw Vector holds only CenopeProcaRelDiarioDecad instances, in the order the result
		// set returns them.
		Vector myCenopeProcaRelDiarioDecades = new Vector();
		while (ls_rs.next()) 
		{
			CenopeProcaRelDiarioDecad  myCenopeProcaRelDiarioDecad = new CenopeProcaRelDiarioDecad ();
			myCenopeProcaRelDiarioDecad.loadResultSet(ls_rs);
			myCenopeProcaRelDiarioDecades.addElement(myCenopeProcaRelDiarioDecad);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeProcaRelDiarioDecades;
	}

	/**
	 * Like search, but it returns a cursor-backed iterator that loads one row per next(). The
	 * Statement and ResultSet stay open until the caller calls close() on the iterator.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) 
		throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_REL_DIARIO_DECAD ";
		if (null != _where && _where.trim().length() > 0) 
			query = query + "WHERE " + _where  + " ";
		if (null != _sort && _sort.trim().length() > 0) 
			query = query + " ORDER BY " + _sort + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The constructor reads the first row ahead at once, so hasNext() is correct before the
		// first next().
		ISQLIterator itCenopeProcaRelDiarioDecades = new SQLIterator(ls_rs);

		return itCenopeProcaRelDiarioDecades;
	}

	/**
	 * COUNT(*) always yields one row, so the single next() below always lands on a row; the count
	 * is 0 when nothing matches.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) 
		throws java.sql.SQLException
    {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_REL_DIARIO_DECAD ";
		if (null != _where && _where.trim().length() > 0)
        query = query + "WHERE " + _where  + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The result is read by the RECORD_COUNT alias given in the query.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
    }

	/**
	 * _columnName is put into the SQL as given. The public sum methods pass fixed column names.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
    {
    String query = "SELECT SUM(" + _columnName +") AS SUMATORY FROM CENOPE_PROCA_REL_DIARIO_DECAD ";
		if (null != _where && _where.trim().length() > 0)
        query = query + "WHERE " + _where  + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// Under JDBC, getDouble returns 0 for SQL NULL, so a sum over no matching rows comes back
		// as 0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
    }

    /**
     * Applies the named aggregate to the column and returns the single value. BigDecimal results
     * become Double and Timestamp results become java.sql.Date; other types are returned as the
     * driver gives them. The result is null when the aggregate is SQL NULL, for example when no
     * rows match.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function)
		throws java.sql.SQLException
    {
    String query = "SELECT "+ _function +"(" + _columnName +") AS CALCULATION FROM CENOPE_PROCA_REL_DIARIO_DECAD ";
		if (null != _where && _where.trim().length() > 0)
        query = query + "WHERE " + _where  + " ";

		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Aggregates without GROUP BY return one row. The if also covers a driver that returns
        // none, in which case the result stays null.
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // For example, a BigDecimal MAX of 42 comes back as the Double 42.0.
            if(obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof Timestamp)
            {
            	obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

		ls_rs.close();
		myStatement.close();

		return obj_result;
    }

    /**
     * _columnName is not checked against this table's columns; any expression text the database
     * accepts can be passed in.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

  /**
   * Fetches the next value of the CENOPE_SEQ_PROCA_REL_DIARIO_DE sequence and stores it as the
   * key, which marks the key modified. It must run before insert() when the key comes from the
   * sequence.
   */
  public void newId(java.sql.Connection _connection) throws java.sql.SQLException
	{
		ResultSet rs = null;
		java.sql.Statement st = null;
		try
		{
			st  = _connection.createStatement();
			// SELECT ... FROM DUAL is the Oracle way to read a sequence value.
			rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_REL_DIARIO_DE.NEXTVAL FROM DUAL");
			// If no row comes back, the key keeps its earlier value and flags.
			if(rs.next()) setIdProcaRelDiarioDecal(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if(null != st)
			{
				st.close();
			}
		}
	}

  /**
   * Runs newId on a connection borrowed from the shared Pool, and gives it back in finally even
   * when the query throws.
   */
  public void newId() throws java.sql.SQLException
	{
	  Pool refPool = Pool.getInstance();
	  Connection conn = null;
	  try
	  {
		conn = refPool.getConnection();
		this.newId(conn);
	  }
	  finally
	  {
		if (null != conn)
		{
		  refPool.freeConnection(conn);
		}
	  }
	}

	/**
	 * SQLIterator class
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The open cursor this iterator walks; closing the iterator closes it.
		 */
		java.sql.ResultSet rs;
		/**
		 * Read-ahead flag: true while rs sits on a row that has not yet been returned.
		 */
		boolean ne;

		/**
		 * Advances to the first row here, so an empty result gives hasNext() == false from the
		 * start.
		 */
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new instance, then moves the cursor and records whether
		 * another row exists. When the rows are used up it throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException 
		{
			if(hasNext()) {
				CenopeProcaRelDiarioDecad myCenopeProcaRelDiarioDecad = new CenopeProcaRelDiarioDecad();
				myCenopeProcaRelDiarioDecad.loadResultSet(rs);
				// Moving ahead only after loading keeps rs on the row that loadResultSet needs.
				ne = rs.next();
				return myCenopeProcaRelDiarioDecad;
			} else  {
				throw new java.util.NoSuchElementException();
			}
		}

		@Override
		public void close() throws java.sql.SQLException
		{
			// The Statement is taken from the result set before rs is closed, so both are
			// released; this is the only place the statement from searchIterator is closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}


}
