/*
 * Maps one row of table CENSAP_VC_CONC_BENEFICIARY to an object and runs its SQL over a JDBC
 * Connection that the caller supplies. Each column is held as a value plus two flags: a null flag
 * that mirrors SQL NULL, and a modified flag that setters raise and that insert and update read to
 * decide which columns go into the statement. loadResultSet fills an object from a row and clears
 * the modified flags, so read, search and the iterator return objects that count as unchanged;
 * insert, insertAll and a successful update clear the flags again. OPTIMIST_LOCK works as a
 * version counter: inserts write 1, update and delete match on the held value, and update writes
 * the next one. Static helpers count, sum and aggregate over a raw WHERE text, and newId takes the
 * key from a database sequence.
 */
package com.cydenex.ocen.sap.vc.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Setters only change memory; nothing reaches the table until insert, insertAll, update or delete
 * runs with a Connection, and none of the code here commits or closes that Connection.
 */
public class CensapVcConcBeneficiary
{
	/**
	 * Lists all eleven columns in the fixed order insertAll binds its parameters, so a change to
	 * this list needs the same change there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_CONC_BENEFICIARY(ID_CONCESSION_BENEFICIARY,ID_CONCESSION,PERCENT,POWER,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,BENEFICIARY,TYPE_BENEFICIARY,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deletes only when both the key and the version counter still match the values this object
	 * holds; otherwise zero rows are affected.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_CONC_BENEFICIARY WHERE ID_CONCESSION_BENEFICIARY=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects every column so loadResultSet can find each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_VC_CONC_BENEFICIARY WHERE ID_CONCESSION_BENEFICIARY=?";

	/**
	 * Every column below uses the same three fields: the value, a null flag that starts true so a
	 * new object reads as all NULL, and a modified flag that starts false so a new object adds no
	 * columns to insert or update until a setter runs.
	 */
	private long idConcessionBeneficiary;
	private boolean idConcessionBeneficiaryNull = true;
	private boolean idConcessionBeneficiaryModified = false;

	public long getIdConcessionBeneficiary ()
	{
		return this.idConcessionBeneficiary;
	}

	/**
	 * A setter marks the column modified even when the value does not change, so the next insert
	 * or update writes it.
	 */
	public void setIdConcessionBeneficiary (long _idConcessionBeneficiary)
	{
		this.idConcessionBeneficiary = _idConcessionBeneficiary;
		this.idConcessionBeneficiaryModified = true;
		this.idConcessionBeneficiaryNull = false;
	}

	/**
	 * Stores 0 with the null flag raised; insert and update then bind SQL NULL, while the getter
	 * still returns 0.
	 */
	public void setNullIdConcessionBeneficiary ()
	{
		this.idConcessionBeneficiary = 0;
		this.idConcessionBeneficiaryModified = true;
		this.idConcessionBeneficiaryNull = true;
	}

	/**
	 * Sums this column over the rows that match the raw WHERE text; sumByCriteria shows what an
	 * empty match returns.
	 */
	public static double sumIdConcessionBeneficiary (Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria (_connection, _where, "ID_CONCESSION_BENEFICIARY");
	}

	/**
	 * The getter cannot show NULL for a primitive, so callers check this flag to tell NULL apart
	 * from a stored 0.
	 */
	public boolean isNullIdConcessionBeneficiary ()
	{
		return this.idConcessionBeneficiaryNull;
	}

	private long idConcession;
	private boolean idConcessionNull = true;
	private boolean idConcessionModified = false;

	public long getIdConcession ()
	{
		return this.idConcession;
	}

	public void setIdConcession (long _idConcession)
	{
		this.idConcession = _idConcession;
		this.idConcessionModified = true;
		this.idConcessionNull = false;
	}

	public void setNullIdConcession ()
	{
		this.idConcession = 0;
		this.idConcessionModified = true;
		this.idConcessionNull = true;
	}

	public static double sumIdConcession (Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria (_connection, _where, "ID_CONCESSION");
	}

	public boolean isNullIdConcession ()
	{
		return this.idConcessionNull;
	}

	private double percent;
	private boolean percentNull = true;
	private boolean percentModified = false;

	public double getPercent ()
	{
		return this.percent;
	}

	public void setPercent (double _percent)
	{
		this.percent = _percent;
		this.percentModified = true;
		this.percentNull = false;
	}

	public void setNullPercent ()
	{
		this.percent = 0;
		this.percentModified = true;
		this.percentNull = true;
	}

	public static double sumPercent (Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria (_connection, _where, "PERCENT");
	}

	public boolean isNullPercent ()
	{
		return this.percentNull;
	}

	private String power;
	private boolean powerNull = true;
	private boolean powerModified = false;

	/**
	 * Returns an empty string both for NULL and for the four-letter text null, so an empty result
	 * cannot be told apart from a stored empty string. isNullPower reports the real state, and the
	 * other text getters follow the same pattern.
	 */
	public String getPower ()
	{
		if (this.power == null)
			return "";
		
		if (this.power.equals ("null"))
		{
			return "";
		}
	
		return this.power;
	}

	/**
	 * The null flag follows the argument, so passing null acts like setNullPower.
	 */
	public void setPower (String _power)
	{
		this.power = _power;
		this.powerModified = true;
		this.powerNull = (this.power == null);
	}

	public void setNullPower ()
	{
		this.power = null;
		this.powerModified = true;
		this.powerNull = true;
	}

	public boolean isNullPower ()
	{
		return this.powerNull;
	}

	/**
	 * Version counter for optimistic locking: inserts set it to 1, update moves it forward after a
	 * matched write, and update and delete both use it in their WHERE clause.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getOptimistLock ()
	{
		return this.optimistLock;
	}

	/**
	 * Setting this by hand changes which row version the next update or delete will match.
	 */
	public void setOptimistLock (long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock ()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock (Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria (_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock ()
	{
		return this.optimistLockNull;
	}

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	public String getUpdateProgram ()
	{
		if (this.updateProgram == null)
			return "";
		
		if (this.updateProgram.equals ("null"))
		{
			return "";
		}
	
		return this.updateProgram;
	}

	public void setUpdateProgram (String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram ()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram ()
	{
		return this.updateProgramNull;
	}

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	public String getUpdateUser ()
	{
		if (this.updateUser == null)
			return "";
		
		if (this.updateUser.equals ("null"))
		{
			return "";
		}
	
		return this.updateUser;
	}

	public void setUpdateUser (String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser ()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser ()
	{
		return this.updateUserNull;
	}

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	public Date getCreateDate ()
	{
		return this.createDate;
	}

	public void setCreateDate (Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	/**
	 * Has the same body as setCreateDate; unlike the update-date pair, neither form changes the
	 * value it is given.
	 */
	public void setCreateDateExtended (Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate ()
	{
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	public boolean isNullCreateDate ()
	{
		return this.createDateNull;
	}

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	public Date getUpdateDate ()
	{
		return this.updateDate;
	}

	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, and the
	 * null flag comes from that result, not from the argument.
	 */
	public void setUpdateDate (Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime (_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	/**
	 * Stores the date exactly as given; copy uses this form so the copied value does not pass
	 * through the helper a second time.
	 */
	public void setUpdateDateExtended (Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate ()
	{
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	public boolean isNullUpdateDate ()
	{
		return this.updateDateNull;
	}

	private String beneficiary;
	private boolean beneficiaryNull = true;
	private boolean beneficiaryModified = false;

	public String getBeneficiary ()
	{
		if (this.beneficiary == null)
			return "";
		
		if (this.beneficiary.equals ("null"))
		{
			return "";
		}
	
		return this.beneficiary;
	}

	public void setBeneficiary (String _beneficiary)
	{
		this.beneficiary = _beneficiary;
		this.beneficiaryModified = true;
		this.beneficiaryNull = (this.beneficiary == null);
	}

	public void setNullBeneficiary ()
	{
		this.beneficiary = null;
		this.beneficiaryModified = true;
		this.beneficiaryNull = true;
	}

	public boolean isNullBeneficiary ()
	{
		return this.beneficiaryNull;
	}

	private String typeBeneficiary;
	private boolean typeBeneficiaryNull = true;
	private boolean typeBeneficiaryModified = false;

	public String getTypeBeneficiary ()
	{
		if (this.typeBeneficiary == null)
			return "";
		
		if (this.typeBeneficiary.equals ("null"))
		{
			return "";
		}
	
		return this.typeBeneficiary;
	}

	public void setTypeBeneficiary (String _typeBeneficiary)
	{
		this.typeBeneficiary = _typeBeneficiary;
		this.typeBeneficiaryModified = true;
		this.typeBeneficiaryNull = (this.typeBeneficiary == null);
	}

	public void setNullTypeBeneficiary ()
	{
		this.typeBeneficiary = null;
		this.typeBeneficiaryModified = true;
		this.typeBeneficiaryNull = true;
	}

	public boolean isNullTypeBeneficiary ()
	{
		return this.typeBeneficiaryNull;
	}

	/**
	 * Builds a new object through the public setters, so every column of the copy is marked
	 * modified whatever this object's flags say, and inserting the copy writes all columns. Text
	 * columns are copied through their getters, so a stored text of null becomes an empty string
	 * in the copy. The copy's date fields hold the same Date instances as this object.
	 */
	public CensapVcConcBeneficiary copy ()
	{
		CensapVcConcBeneficiary newObj = new CensapVcConcBeneficiary();
		if (idConcessionBeneficiaryNull)
			newObj.setNullIdConcessionBeneficiary();
		else
			newObj.setIdConcessionBeneficiary(getIdConcessionBeneficiary());
		if (idConcessionNull)
			newObj.setNullIdConcession();
		else
			newObj.setIdConcession(getIdConcession());
		if (percentNull)
			newObj.setNullPercent();
		else
			newObj.setPercent(getPercent());
		if (powerNull)
			newObj.setNullPower();
		else
			newObj.setPower(getPower());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (beneficiaryNull)
			newObj.setNullBeneficiary();
		else
			newObj.setBeneficiary(getBeneficiary());
		if (typeBeneficiaryNull)
			newObj.setNullTypeBeneficiary();
		else
			newObj.setTypeBeneficiary(getTypeBeneficiary());
		return newObj;
	}

	/**
	 * Called after a successful write or load, so the object counts as matching its row.
	 */
	protected void resetModifiedFlags ()
	{
		this.idConcessionBeneficiaryModified = false;
		this.idConcessionModified = false;
		this.percentModified = false;
		this.powerModified = false;
		this.optimistLockModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.beneficiaryModified = false;
		this.typeBeneficiaryModified = false;
	}

	/**
	 * Used by delete so that, once the row is removed, a later insert lists every column instead
	 * of only those changed since the last load.
	 */
	protected void setModifiedFlags ()
	{
		this.idConcessionBeneficiaryModified = true;
		this.idConcessionModified = true;
		this.percentModified = true;
		this.powerModified = true;
		this.optimistLockModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.beneficiaryModified = true;
		this.typeBeneficiaryModified = true;
	}

	/**
	 * Builds an INSERT that names only the modified columns, then always appends OPTIMIST_LOCK
	 * bound to 1. Example: a new object with only setIdConcession and setPercent called yields the
	 * columns ID_CONCESSION, PERCENT, CREATE_DATE and OPTIMIST_LOCK with four placeholders. The
	 * binding further down walks the columns in the same order and under the same flags; a column
	 * added to one part must be added to the other, or the placeholders shift.
	 */
	public boolean insert (Connection _connection) throws SQLException
	{
		// These capacities are only starting sizes; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(170);
		StringBuffer strValues = new StringBuffer(33);
		// Holds the separator for the next item: a space before the first column and a comma after
		// it, so the lists never start with a comma.
		char cFirstTime = ' ';
		// Defaults the creation date to now only when the caller has neither set nor nulled it;
		// because this goes through the setter, the column is marked modified and listed below.
		if (!this.createDateModified)
			this.setCreateDate(new Date(System.currentTimeMillis()));
		if (this.idConcessionBeneficiaryModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONCESSION_BENEFICIARY");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idConcessionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONCESSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.percentModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PERCENT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.powerModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POWER");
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
		if (this.beneficiaryModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("BENEFICIARY");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.typeBeneficiaryModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TYPE_BENEFICIARY");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// CREATE_DATE is always listed by this point, so the lock column always follows a comma.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';    

		// The extra 50 characters leave room for the fixed INSERT text around the two lists.
		StringBuffer strSentence = new StringBuffer(50+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_VC_CONC_BENEFICIARY(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idConcessionBeneficiaryModified)
			{
			   if (this.idConcessionBeneficiaryNull)
			      ps.setNull(iIndex,Types.NUMERIC);
			   else
			      ps.setLong(iIndex,this.idConcessionBeneficiary);
			   iIndex++;
			}
			if (this.idConcessionModified)
			{
			   if (this.idConcessionNull)
			      ps.setNull(iIndex,Types.NUMERIC);
			   else
			      ps.setLong(iIndex,this.idConcession);
			   iIndex++;
			}
			if (this.percentModified)
			{
			   if (this.percentNull)
			      ps.setNull(iIndex,Types.DOUBLE);
			   else
			      ps.setDouble(iIndex,this.percent);
			   iIndex++;
			}
			if (this.powerModified)
			{
			   if (this.powerNull)
			      ps.setNull(iIndex,Types.VARCHAR);
			   else
			      ps.setString(iIndex,this.power);
			   iIndex++;
			}
			if (this.updateProgramModified)
			{
			   if (this.updateProgramNull)
			      ps.setNull(iIndex,Types.VARCHAR);
			   else
			      ps.setString(iIndex,this.updateProgram);
			   iIndex++;
			}
			if (this.updateUserModified)
			{
			   if (this.updateUserNull)
			      ps.setNull(iIndex,Types.VARCHAR);
			   else
			      ps.setString(iIndex,this.updateUser);
			   iIndex++;
			}
			// Dates are bound as Timestamps built from the stored milliseconds, so any time of day
			// the Date carries is sent as well.
			if (this.createDateModified)
			{
			   if (this.createDateNull)
			      ps.setNull(iIndex,Types.DATE);
			   else
			      ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
			   iIndex++;
			}
			if (this.updateDateModified)
			{
			   if (this.updateDateNull)
			      ps.setNull(iIndex,Types.DATE);
			   else
			      ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
			   iIndex++;
			}
			if (this.beneficiaryModified)
			{
			   if (this.beneficiaryNull)
			      ps.setNull(iIndex,Types.VARCHAR);
			   else
			      ps.setString(iIndex,this.beneficiary);
			   iIndex++;
			}
			if (this.typeBeneficiaryModified)
			{
			   if (this.typeBeneficiaryNull)
			      ps.setNull(iIndex,Types.VARCHAR);
			   else
			      ps.setString(iIndex,this.typeBeneficiary);
			   iIndex++;
			}
			// The version written is always 1, whatever the field held. The field is set before
			// executeUpdate, so a failed insert still leaves it at 1 while the modified flags stay
			// raised.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {if (ps!=null) ps.close(); }
		// Reached only when executeUpdate did not throw; clearing the flags makes a following
		// update send only the columns changed after this point.
		this.resetModifiedFlags();
		return true;
	}


	/**
	 * Writes every column in the order of SQL_INSERT_ALL whatever the modified flags say, binding
	 * NULL wherever a null flag is set. Unlike insert it does not default CREATE_DATE, so a new
	 * object with no date set stores NULL there.
	 */
	public boolean insertAll (Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idConcessionBeneficiaryNull)
			   ps.setNull(iIndex,Types.NUMERIC);
			else
			   ps.setLong(iIndex,this.idConcessionBeneficiary);
			iIndex++;
			if (this.idConcessionNull)
			   ps.setNull(iIndex,Types.NUMERIC);
			else
			   ps.setLong(iIndex,this.idConcession);
			iIndex++;
			if (this.percentNull)
			   ps.setNull(iIndex,Types.DOUBLE);
			else
			   ps.setDouble(iIndex,this.percent);
			iIndex++;
			if (this.powerNull)
			   ps.setNull(iIndex,Types.VARCHAR);
			else
			   ps.setString(iIndex,this.power);
			iIndex++;
			if (this.updateProgramNull)
			   ps.setNull(iIndex,Types.VARCHAR);
			else
			   ps.setString(iIndex,this.updateProgram);
			iIndex++;
			if (this.updateUserNull)
			   ps.setNull(iIndex,Types.VARCHAR);
			else
			   ps.setString(iIndex,this.updateUser);
			iIndex++;
			if (this.createDateNull)
			   ps.setNull(iIndex,Types.DATE);
			else
			   ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
			iIndex++;
			if (this.updateDateNull)
			   ps.setNull(iIndex,Types.DATE);
			else
			   ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if (this.beneficiaryNull)
			   ps.setNull(iIndex,Types.VARCHAR);
			else
			   ps.setString(iIndex,this.beneficiary);
			iIndex++;
			if (this.typeBeneficiaryNull)
			   ps.setNull(iIndex,Types.VARCHAR);
			else
			   ps.setString(iIndex,this.typeBeneficiary);
			iIndex++;
			// The eleventh placeholder is OPTIMIST_LOCK, written as 1 just as in insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {if (ps!=null) ps.close(); }
		this.resetModifiedFlags();
		return true;
	}


	/**
	 * Sends an UPDATE for the modified columns only, matched on the key and the held version, and
	 * moves the version forward. When no data column is modified, nothing runs and the method
	 * still returns true, with the flags and version left as they were.
	 */
	public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(192);
		char cFirstTime = ' ';
		// Only data columns set this; the lock column appended below does not count.
		boolean hasColumnToUpdate = false;
		// Captured before any change so the WHERE clause matches the version this object was
		// loaded or last written with.
		long lOptimistLock = this.optimistLock;
		long lNextOptimistLock = 1;
		if (this.idConcessionBeneficiaryModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONCESSION_BENEFICIARY");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idConcessionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONCESSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.percentModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PERCENT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.powerModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POWER");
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
		if (this.beneficiaryModified)
		{
			strSet.append(cFirstTime);
			strSet.append("BENEFICIARY");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.typeBeneficiaryModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TYPE_BENEFICIARY");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			// The extra 92 characters cover the fixed UPDATE and WHERE text around the SET list.
			StringBuffer strSentence = new StringBuffer(92+strSet.length());
			strSentence.append("UPDATE CENSAP_VC_CONC_BENEFICIARY SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONCESSION_BENEFICIARY=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idConcessionBeneficiaryModified)
				{
				      if (this.idConcessionBeneficiaryNull)
				         psUpdate.setNull(iIndex,Types.NUMERIC);
				  	else
				 	  psUpdate.setLong(iIndex,this.idConcessionBeneficiary);
				  	iIndex=iIndex+1;
				}
				if (this.idConcessionModified)
				{
				      if (this.idConcessionNull)
				         psUpdate.setNull(iIndex,Types.NUMERIC);
				  	else
				 	  psUpdate.setLong(iIndex,this.idConcession);
				  	iIndex=iIndex+1;
				}
				if (this.percentModified)
				{
				      if (this.percentNull)
				         psUpdate.setNull(iIndex,Types.DOUBLE);
				  	else
				 	  psUpdate.setDouble(iIndex,this.percent);
				  	iIndex=iIndex+1;
				}
				if (this.powerModified)
				{
				      if (this.powerNull)
				         psUpdate.setNull(iIndex,Types.VARCHAR);
				  	else
				 	  psUpdate.setString(iIndex,this.power);
				  	iIndex=iIndex+1;
				}
				if (this.updateProgramModified)
				{
				      if (this.updateProgramNull)
				         psUpdate.setNull(iIndex,Types.VARCHAR);
				  	else
				 	  psUpdate.setString(iIndex,this.updateProgram);
				  	iIndex=iIndex+1;
				}
				if (this.updateUserModified)
				{
				      if (this.updateUserNull)
				         psUpdate.setNull(iIndex,Types.VARCHAR);
				  	else
				 	  psUpdate.setString(iIndex,this.updateUser);
				  	iIndex=iIndex+1;
				}
				if (this.createDateModified)
				{
				      if (this.createDateNull)
				         psUpdate.setNull(iIndex,Types.DATE);
				  	else
				 	  psUpdate.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
				  	iIndex=iIndex+1;
				}
				if (this.updateDateModified)
				{
				      if (this.updateDateNull)
				         psUpdate.setNull(iIndex,Types.DATE);
				  	else
				 	  psUpdate.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
				  	iIndex=iIndex+1;
				}
				if (this.beneficiaryModified)
				{
				      if (this.beneficiaryNull)
				         psUpdate.setNull(iIndex,Types.VARCHAR);
				  	else
				 	  psUpdate.setString(iIndex,this.beneficiary);
				  	iIndex=iIndex+1;
				}
				if (this.typeBeneficiaryModified)
				{
				      if (this.typeBeneficiaryNull)
				         psUpdate.setNull(iIndex,Types.VARCHAR);
				  	else
				 	  psUpdate.setString(iIndex,this.typeBeneficiary);
				  	iIndex=iIndex+1;
				}
				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99)
				{
					// Example: version 5 writes 6 and matches on 5; version 99 writes 1 and
					// matches on 99.
					lNextOptimistLock = lOptimistLock + 1;
				}   
				else
				{
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex=iIndex+1;
				// Binds the WHERE parameters: the key as held in memory, then the version captured
				// at the start.
				psUpdate.setLong(iIndex, this.idConcessionBeneficiary);
				iIndex=iIndex+1;
				psUpdate.setLong(iIndex, lOptimistLock);
				// Zero rows means the key is gone or the stored version differs from the one held
				// here. The exception skips the lines after the try block, so the held version and
				// the modified flags stay unchanged.
				if (psUpdate.executeUpdate() == 0)
				{
				   throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_CONC_BENEFICIARY");
				}
			}
			finally{ if (psUpdate!=null) psUpdate.close(); }
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if its version still matches the one held here; zero rows throws, and
	 * then the flags stay as they were.
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idConcessionBeneficiary);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
			{
			   throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_CONC_BENEFICIARY");
			}
		}
		finally { if (ps!=null) ps.close(); }
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the key; only the first row is read.
	 */
	public static CensapVcConcBeneficiary read (Connection _connection, long _idConcessionBeneficiary) throws SQLException
	{
		CensapVcConcBeneficiary refCensapVcConcBeneficiary = new CensapVcConcBeneficiary();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idConcessionBeneficiary);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCensapVcConcBeneficiary.loadResultSet(rs);
      	else
         	refCensapVcConcBeneficiary = null;
		// Closing the statement also closes its ResultSet under the JDBC rules.
		ps.close();
		return refCensapVcConcBeneficiary;
	}

	/**
	 * Reads each column by name and calls wasNull right after, because the primitive getters
	 * return 0 for SQL NULL and only wasNull tells the two cases apart. Clears all modified flags
	 * at the end, so a loaded object writes nothing until a setter runs.
	 */
	public void loadResultSet (ResultSet _rs) throws SQLException
	{
      this.idConcessionBeneficiary = _rs.getLong("ID_CONCESSION_BENEFICIARY");
    	this.idConcessionBeneficiaryNull = _rs.wasNull();
      this.idConcession = _rs.getLong("ID_CONCESSION");
    	this.idConcessionNull = _rs.wasNull();
      this.percent = _rs.getDouble("PERCENT");
    	this.percentNull = _rs.wasNull();
      this.power = _rs.getString("POWER");
    	this.powerNull = _rs.wasNull();
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    	this.optimistLockNull = _rs.wasNull();
      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    	this.updateProgramNull = _rs.wasNull();
      this.updateUser = _rs.getString("UPDATE_USER");
    	this.updateUserNull = _rs.wasNull();
      // getDate is called a second time when the value is present; either way the last read is of
      // this column, so wasNull on the next line reports its NULL state. A new java.sql.Date is
      // built from the milliseconds.
      if (_rs.getDate("CREATE_DATE")!=null)
        	this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      else
        	this.createDate = null;
   	this.createDateNull = _rs.wasNull();
      if (_rs.getDate("UPDATE_DATE")!=null)
        	this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      else
        	this.updateDate = null;
   	this.updateDateNull = _rs.wasNull();
      this.beneficiary = _rs.getString("BENEFICIARY");
    	this.beneficiaryNull = _rs.wasNull();
      this.typeBeneficiary = _rs.getString("TYPE_BENEFICIARY");
    	this.typeBeneficiaryNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

        /**
         * _where and _sort are pasted into the SQL text as written, so they must be valid SQL
         * fragments; null, empty or all-space values drop the clause. Loads every matching row
         * into memory at once, and no matches give an empty Vector.
         */
        public static Vector search (Connection _connection, String _where, String _sort) throws SQLException
        {
           String query = "SELECT * FROM CENSAP_VC_CONC_BENEFICIARY ";
           if (_where != null && _where.trim().length()>0)
           {
              query += "WHERE " + _where + " ";
           }
           if (_sort != null && _sort.trim().length()>0)
           {
              query += " ORDER BY " + _sort + " ";
           }
           Statement myStatement = _connection.createStatement();
           ResultSet ls_rs = myStatement.executeQuery(query);
           Vector myCensapVcConcBeneficiaryes = new Vector();
           while (ls_rs.next())
           {
              CensapVcConcBeneficiary myCensapVcConcBeneficiary = new CensapVcConcBeneficiary ();
              myCensapVcConcBeneficiary.loadResultSet(ls_rs);
              myCensapVcConcBeneficiaryes.addElement(myCensapVcConcBeneficiary);
           }
           ls_rs.close();
           myStatement.close();
           return myCensapVcConcBeneficiaryes;
        }

        /**
         * Builds the query the same way as search, but the Statement and ResultSet stay open
         * inside the returned iterator; the caller must call its close method to release both.
         */
        public static ISQLIterator searchIterator (Connection _connection, String _where, String _sort) throws SQLException
        {
           String query = "SELECT * FROM CENSAP_VC_CONC_BENEFICIARY ";
           if (_where != null && _where.trim().length()>0)
           {
              query += "WHERE " + _where + " ";
           }
           if (_sort != null && _sort.trim().length()>0)
           {
              query += " ORDER BY " + _sort + " ";
           }
           Statement myStatement = _connection.createStatement();
           ResultSet ls_rs = myStatement.executeQuery(query);
           ISQLIterator itCensapVcConcBeneficiaryes = new SQLIterator(ls_rs);
           return itCensapVcConcBeneficiaryes;
        }

        /**
         * COUNT(*) always yields exactly one row, so next is called without a check.
         */
        public static long countByCriteria (Connection _connection, String _where) throws SQLException
        {
           String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_CONC_BENEFICIARY ";
           if (_where != null && _where.trim().length()>0)
           {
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

        /**
         * SUM over no matching rows gives SQL NULL, which getDouble returns as 0, so an empty
         * match and a true zero total look the same. _columnName goes into the SQL text unchanged.
         */
        private static double sumByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
        {
           String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_CONC_BENEFICIARY ";
           if (_where != null && _where.trim().length()>0)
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
	 * Runs the named aggregate over the column and normalises the driver's type: BigDecimal
	 * becomes Double and Timestamp becomes java.sql.Date, while other types pass through. Returns
	 * null when no row comes back or the aggregate is SQL NULL, for example MAX over no matching
	 * rows.
	 */
	private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function) throws SQLException
        {
           String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_CONC_BENEFICIARY ";
           if (_where != null && _where.trim().length()>0)
           {
              query += "WHERE " + _where + " ";
           }
           Statement myStatement = _connection.createStatement();
           ResultSet ls_rs = myStatement.executeQuery(query);
           Object obj_result = null;
	   if (ls_rs.next())
           {
		obj_result = ls_rs.getObject("CALCULATION");

		if (obj_result instanceof BigDecimal)
			obj_result = new Double(((BigDecimal)obj_result).doubleValue());
		else
			if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
           }
           ls_rs.close();
           myStatement.close();
           return obj_result;
        }

        public static Object maxByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria (_connection, _where, _columnName, "MAX");
        }

        public static Object minByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria (_connection, _where, _columnName, "MIN");
        }



        /**
         * Takes the next value of sequence CENSAP_SEQ_VC_CONC_BENEFICIARY and stores it as the key
         * through the setter, which marks the key modified so insert includes it. If the query
         * returns no row, the key stays as it was.
         */
        public void newId (Connection _connection) throws SQLException
        {
           ResultSet rs = null;
           Statement st = null;
           try
           {
              st = _connection.createStatement();
              rs = st.executeQuery("SELECT CENSAP_SEQ_VC_CONC_BENEFICIARY.NEXTVAL FROM DUAL");
              if (rs.next())
              {
                 setIdConcessionBeneficiary(rs.getLong(1));
              }
              rs.close();
           }
           finally
           {
     	        if (st!=null) st.close();
           }
        }

        /**
         * Borrows a Connection from the shared Pool for the sequence read and returns it in the
         * finally block, even when the query fails.
         */
        public void newId () throws SQLException
        {
           Pool refPool = Pool.getInstance();
           Connection conn = null;
           try
           {
              conn = refPool.getConnection();
              newId (conn);
           }
           finally
           {
              if (conn!=null) refPool.freeConnection(conn);
           }
        }

	/**
	 * Reads one row ahead: ne tells whether rs sits on a row not yet returned. The constructor
	 * moves to the first row, so an empty result makes hasNext false at once.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs; boolean ne;
		public SQLIterator (ResultSet _rs) throws SQLException
		{
			rs = _rs; ne = rs.next();
		}
		public boolean hasNext () throws SQLException { return ne; }
		/**
		 * Loads the current row, then advances so hasNext reflects the row after it; calling next
		 * with no row left throws NoSuchElementException.
		 */
		public Object next () throws SQLException
		{
			if (hasNext())
			{
				CensapVcConcBeneficiary myCensapVcConcBeneficiary = new CensapVcConcBeneficiary ();
				myCensapVcConcBeneficiary.loadResultSet (rs);
				ne = rs.next();
				return myCensapVcConcBeneficiary;
			}
			else
				throw new NoSuchElementException();
		}
		/**
		 * Fetches the Statement before closing the ResultSet, because it is needed to close the
		 * Statement afterwards.
		 */
		public void close () throws SQLException { Statement st = rs.getStatement(); rs.close(); st.close(); }
	}

}
