package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * CenopeDesvCausaPrevia: Class generated from table CENOPE_DESV_CAUSA_PREVIA
 */
public class CenopeDesvCausaPrevia
{
	// SQL statements
	private static final String SQL_INSERT_ALL =
			"INSERT INTO CENOPE_DESV_CAUSA_PREVIA(ID_CAUSA_PREVIA,ID_AREA,ID_CAUSA,ID_CAUSA_TECNICA,ID_CAUSA_NORMAL,ID_CAUSA_TECNICA_NORMAL,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE =
			"DELETE FROM CENOPE_DESV_CAUSA_PREVIA WHERE ID_CAUSA_PREVIA=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
			"SELECT * FROM CENOPE_DESV_CAUSA_PREVIA WHERE ID_CAUSA_PREVIA=?";


	// Table's fields definitions and getter/setters
	
	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: ID_CAUSA_PREVIA
	private long idCausaPrevia;
	private boolean idCausaPreviaNull = true;
	private boolean idCausaPreviaModified = false;

	/** 
	 * Getter: Get value of field idCausaPrevia (ID_CAUSA_PREVIA)
	 * @return long: Field's value
	 */
	public long getIdCausaPrevia()
	{
		return idCausaPrevia;
	}

	/** 
	 * Setter: Set value of field idCausaPrevia (ID_CAUSA_PREVIA)
	 * Operator FIELD "idCausaPrevia" EQUAL "newvalue"
	 * @param _idCausaPrevia long: new value of field
	 */
	public void setIdCausaPrevia(long _idCausaPrevia)
	{
		idCausaPrevia = _idCausaPrevia;
		idCausaPreviaModified = true;
		idCausaPreviaNull = false;
	}

	/** 
	 * Setter: Set value of field idCausaPrevia (ID_CAUSA_PREVIA) to null
	 * Operator FIELD "idCausaPrevia" NULL
	 */
	public void setNullIdCausaPrevia()
	{
		idCausaPrevia = 0L;
		idCausaPreviaModified = true;
		idCausaPreviaNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field idCausaPrevia (ID_CAUSA_PREVIA)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumIdCausaPrevia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA_PREVIA");
	}

	/** 
	 * Getter: Return update flag null (field idCausaPrevia)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullIdCausaPrevia()
	{
		return idCausaPreviaNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: ID_AREA
	private long idArea;
	private boolean idAreaNull = true;
	private boolean idAreaModified = false;

	/** 
	 * Getter: Get value of field idArea (ID_AREA)
	 * @return long: Field's value
	 */
	public long getIdArea()
	{
		return idArea;
	}

	/** 
	 * Setter: Set value of field idArea (ID_AREA)
	 * Operator FIELD "idArea" EQUAL "newvalue"
	 * @param _idArea long: new value of field
	 */
	public void setIdArea(long _idArea)
	{
		idArea = _idArea;
		idAreaModified = true;
		idAreaNull = false;
	}

	/** 
	 * Setter: Set value of field idArea (ID_AREA) to null
	 * Operator FIELD "idArea" NULL
	 */
	public void setNullIdArea()
	{
		idArea = 0L;
		idAreaModified = true;
		idAreaNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field idArea (ID_AREA)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumIdArea(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_AREA");
	}

	/** 
	 * Getter: Return update flag null (field idArea)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullIdArea()
	{
		return idAreaNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: ID_CAUSA
	private long idCausa;
	private boolean idCausaNull = true;
	private boolean idCausaModified = false;

	/** 
	 * Getter: Get value of field idCausa (ID_CAUSA)
	 * @return long: Field's value
	 */
	public long getIdCausa()
	{
		return idCausa;
	}

	/** 
	 * Setter: Set value of field idCausa (ID_CAUSA)
	 * Operator FIELD "idCausa" EQUAL "newvalue"
	 * @param _idCausa long: new value of field
	 */
	public void setIdCausa(long _idCausa)
	{
		idCausa = _idCausa;
		idCausaModified = true;
		idCausaNull = false;
	}

	/** 
	 * Setter: Set value of field idCausa (ID_CAUSA) to null
	 * Operator FIELD "idCausa" NULL
	 */
	public void setNullIdCausa()
	{
		idCausa = 0L;
		idCausaModified = true;
		idCausaNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field idCausa (ID_CAUSA)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumIdCausa(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA");
	}

	/** 
	 * Getter: Return update flag null (field idCausa)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullIdCausa()
	{
		return idCausaNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: ID_CAUSA_TECNICA
	private long idCausaTecnica;
	private boolean idCausaTecnicaNull = true;
	private boolean idCausaTecnicaModified = false;

	/** 
	 * Getter: Get value of field idCausaTecnica (ID_CAUSA_TECNICA)
	 * @return long: Field's value
	 */
	public long getIdCausaTecnica()
	{
		return idCausaTecnica;
	}

	/** 
	 * Setter: Set value of field idCausaTecnica (ID_CAUSA_TECNICA)
	 * Operator FIELD "idCausaTecnica" EQUAL "newvalue"
	 * @param _idCausaTecnica long: new value of field
	 */
	public void setIdCausaTecnica(long _idCausaTecnica)
	{
		idCausaTecnica = _idCausaTecnica;
		idCausaTecnicaModified = true;
		idCausaTecnicaNull = false;
	}

	/** 
	 * Setter: Set value of field idCausaTecnica (ID_CAUSA_TECNICA) to null
	 * Operator FIELD "idCausaTecnica" NULL
	 */
	public void setNullIdCausaTecnica()
	{
		idCausaTecnica = 0L;
		idCausaTecnicaModified = true;
		idCausaTecnicaNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field idCausaTecnica (ID_CAUSA_TECNICA)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumIdCausaTecnica(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA_TECNICA");
	}

	/** 
	 * Getter: Return update flag null (field idCausaTecnica)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullIdCausaTecnica()
	{
		return idCausaTecnicaNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: ID_CAUSA_NORMAL
	private long idCausaNormal;
	private boolean idCausaNormalNull = true;
	private boolean idCausaNormalModified = false;

	/** 
	 * Getter: Get value of field idCausaNormal (ID_CAUSA_NORMAL)
	 * @return long: Field's value
	 */
	public long getIdCausaNormal()
	{
		return idCausaNormal;
	}

	/** 
	 * Setter: Set value of field idCausaNormal (ID_CAUSA_NORMAL)
	 * Operator FIELD "idCausaNormal" EQUAL "newvalue"
	 * @param _idCausaNormal long: new value of field
	 */
	public void setIdCausaNormal(long _idCausaNormal)
	{
		idCausaNormal = _idCausaNormal;
		idCausaNormalModified = true;
		idCausaNormalNull = false;
	}

	/** 
	 * Setter: Set value of field idCausaNormal (ID_CAUSA_NORMAL) to null
	 * Operator FIELD "idCausaNormal" NULL
	 */
	public void setNullIdCausaNormal()
	{
		idCausaNormal = 0L;
		idCausaNormalModified = true;
		idCausaNormalNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field idCausaNormal (ID_CAUSA_NORMAL)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumIdCausaNormal(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA_NORMAL");
	}

	/** 
	 * Getter: Return update flag null (field idCausaNormal)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullIdCausaNormal()
	{
		return idCausaNormalNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: ID_CAUSA_TECNICA_NORMAL
	private long idCausaTecnicaNormal;
	private boolean idCausaTecnicaNormalNull = true;
	private boolean idCausaTecnicaNormalModified = false;

	/** 
	 * Getter: Get value of field idCausaTecnicaNormal (ID_CAUSA_TECNICA_NORMAL)
	 * @return long: Field's value
	 */
	public long getIdCausaTecnicaNormal()
	{
		return idCausaTecnicaNormal;
	}

	/** 
	 * Setter: Set value of field idCausaTecnicaNormal (ID_CAUSA_TECNICA_NORMAL)
	 * Operator FIELD "idCausaTecnicaNormal" EQUAL "newvalue"
	 * @param _idCausaTecnicaNormal long: new value of field
	 */
	public void setIdCausaTecnicaNormal(long _idCausaTecnicaNormal)
	{
		idCausaTecnicaNormal = _idCausaTecnicaNormal;
		idCausaTecnicaNormalModified = true;
		idCausaTecnicaNormalNull = false;
	}

	/** 
	 * Setter: Set value of field idCausaTecnicaNormal (ID_CAUSA_TECNICA_NORMAL) to null
	 * Operator FIELD "idCausaTecnicaNormal" NULL
	 */
	public void setNullIdCausaTecnicaNormal()
	{
		idCausaTecnicaNormal = 0L;
		idCausaTecnicaNormalModified = true;
		idCausaTecnicaNormalNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field idCausaTecnicaNormal (ID_CAUSA_TECNICA_NORMAL)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumIdCausaTecnicaNormal(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA_TECNICA_NORMAL");
	}

	/** 
	 * Getter: Return update flag null (field idCausaTecnicaNormal)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullIdCausaTecnicaNormal()
	{
		return idCausaTecnicaNormalNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: CREATE_DATE
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	/** 
	 * Getter: Get value of field createDate (CREATE_DATE)
	 * @return Date: Field's value
	 */
	public Date getCreateDate()
	{
		return createDate;
	}

	/** 
	 * Setter: Set value of field createDate (CREATE_DATE)
	 * Operator FIELD "createDate" EQUAL "newvalue"
	 * @param _createDate Date: new value of field
	 */
	public void setCreateDate(Date _createDate)
	{
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/** 
	 * Setter: Set value of field createDate (CREATE_DATE), keeping the time part
	 * Operator FIELD "createDate" EQUAL "newvalue"
	 * @param _createDate Date: new value of field
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/** 
	 * Setter: Set value of field createDate (CREATE_DATE) to null
	 * Operator FIELD "createDate" NULL
	 */
	public void setNullCreateDate()
	{
		createDate = (Date) null;
		createDateModified = true;
		createDateNull = true;
	}

	/** 
	 * Getter: Return update flag null (field createDate)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: UPDATE_DATE
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/** 
	 * Getter: Get value of field updateDate (UPDATE_DATE)
	 * @return Date: Field's value
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	}

	/** 
	 * Setter: Set value of field updateDate (UPDATE_DATE)
	 * Operator FIELD "updateDate" EQUAL "newvalue"
	 * @param _updateDate Date: new value of field
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/** 
	 * Setter: Set value of field updateDate (UPDATE_DATE), keeping the time part
	 * Operator FIELD "updateDate" EQUAL "newvalue"
	 * @param _updateDate Date: new value of field
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/** 
	 * Setter: Set value of field updateDate (UPDATE_DATE) to null
	 * Operator FIELD "updateDate" NULL
	 */
	public void setNullUpdateDate()
	{
		updateDate = (Date) null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/** 
	 * Getter: Return update flag null (field updateDate)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: OPTIMIST_LOCK
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** 
	 * Getter: Get value of field optimistLock (OPTIMIST_LOCK)
	 * @return long: Field's value
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/** 
	 * Setter: Set value of field optimistLock (OPTIMIST_LOCK)
	 * Operator FIELD "optimistLock" EQUAL "newvalue"
	 * @param _optimistLock long: new value of field
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** 
	 * Setter: Set value of field optimistLock (OPTIMIST_LOCK) to null
	 * Operator FIELD "optimistLock" NULL
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** 
	 * Calculator: Calculate the sumatory of field optimistLock (OPTIMIST_LOCK)
	 * to all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @return double: sumatory of values from records in database
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** 
	 * Getter: Return update flag null (field optimistLock)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: UPDATE_USER
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/** 
	 * Getter: Get value of field updateUser (UPDATE_USER)
	 * @return String: Field's value
	 */
	public String getUpdateUser()
	{
		if (this.updateUser == null)
		{
			return ("");
		}

		if (this.updateUser.equals("null"))
		{
			return ("");
		}
		return updateUser;
	}

	/** 
	 * Setter: Set value of field updateUser (UPDATE_USER)
	 * Operator FIELD "updateUser" EQUAL "newvalue"
	 * @param _updateUser String: new value of field
	 */
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/** 
	 * Setter: Set value of field updateUser (UPDATE_USER) to null
	 * Operator FIELD "updateUser" NULL
	 */
	public void setNullUpdateUser()
	{
		updateUser = (String) null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/** 
	 * Getter: Return update flag null (field updateUser)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	// Table: CENOPE_DESV_CAUSA_PREVIA, Column: UPDATE_PROGRAM
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/** 
	 * Getter: Get value of field updateProgram (UPDATE_PROGRAM)
	 * @return String: Field's value
	 */
	public String getUpdateProgram()
	{
		if (this.updateProgram == null)
		{
			return ("");
		}

		if (this.updateProgram.equals("null"))
		{
			return ("");
		}
		return updateProgram;
	}

	/** 
	 * Setter: Set value of field updateProgram (UPDATE_PROGRAM)
	 * Operator FIELD "updateProgram" EQUAL "newvalue"
	 * @param _updateProgram String: new value of field
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/** 
	 * Setter: Set value of field updateProgram (UPDATE_PROGRAM) to null
	 * Operator FIELD "updateProgram" NULL
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = (String) null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/** 
	 * Getter: Return update flag null (field updateProgram)
	 * @return boolean: true if field value is null
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/** 
	 * Copy: Destination objects store the values of this object
	 * @return CenopeDesvCausaPrevia: target of assignment
	 */
	public CenopeDesvCausaPrevia copy()
	{
		CenopeDesvCausaPrevia newObj = new CenopeDesvCausaPrevia();

		if (idCausaPreviaNull)
			newObj.setNullIdCausaPrevia();
		else
			newObj.setIdCausaPrevia(this.getIdCausaPrevia());

		if (idAreaNull)
			newObj.setNullIdArea();
		else
			newObj.setIdArea(this.getIdArea());

		if (idCausaNull)
			newObj.setNullIdCausa();
		else
			newObj.setIdCausa(this.getIdCausa());

		if (idCausaTecnicaNull)
			newObj.setNullIdCausaTecnica();
		else
			newObj.setIdCausaTecnica(this.getIdCausaTecnica());

		if (idCausaNormalNull)
			newObj.setNullIdCausaNormal();
		else
			newObj.setIdCausaNormal(this.getIdCausaNormal());

		if (idCausaTecnicaNormalNull)
			newObj.setNullIdCausaTecnicaNormal();
		else
			newObj.setIdCausaTecnicaNormal(this.getIdCausaTecnicaNormal());

		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		return newObj;
	}

	/** 
	 * Method: Reset all modified flags for the columns of the table
	 */
	protected void resetModifiedFlags()
	{
		// Column: ID_CAUSA_PREVIA
		idCausaPreviaModified = false;

		// Column: ID_AREA
		idAreaModified = false;

		// Column: ID_CAUSA
		idCausaModified = false;

		// Column: ID_CAUSA_TECNICA
		idCausaTecnicaModified = false;

		// Column: ID_CAUSA_NORMAL
		idCausaNormalModified = false;

		// Column: ID_CAUSA_TECNICA_NORMAL
		idCausaTecnicaNormalModified = false;

		// Column: CREATE_DATE
		createDateModified = false;

		// Column: UPDATE_DATE
		updateDateModified = false;

		// Column: OPTIMIST_LOCK
		optimistLockModified = false;

		// Column: UPDATE_USER
		updateUserModified = false;

		// Column: UPDATE_PROGRAM
		updateProgramModified = false;
	}

	/** 
	 * Method: Set all modified flags on
	 */
	protected void setModifiedFlags()
	{
		// Column: ID_CAUSA_PREVIA
		idCausaPreviaModified = true;

		// Column: ID_AREA
		idAreaModified = true;

		// Column: ID_CAUSA
		idCausaModified = true;

		// Column: ID_CAUSA_TECNICA
		idCausaTecnicaModified = true;

		// Column: ID_CAUSA_NORMAL
		idCausaNormalModified = true;

		// Column: ID_CAUSA_TECNICA_NORMAL
		idCausaTecnicaNormalModified = true;

		// Column: CREATE_DATE
		createDateModified = true;

		// Column: UPDATE_DATE
		updateDateModified = true;

		// Column: OPTIMIST_LOCK
		optimistLockModified = true;

		// Column: UPDATE_USER
		updateUserModified = true;

		// Column: UPDATE_PROGRAM
		updateProgramModified = true;
	}

	/** 
	 * Method: Insert a new record on database table
	 * @param _connection connection: Database connection
	 * @throws SQLException: JDBC Exception
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(177);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';
		if (idCausaPreviaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_PREVIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Column: ID_AREA
		if (idAreaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_AREA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Column: ID_CAUSA
		if (idCausaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Column: ID_CAUSA_TECNICA
		if (idCausaTecnicaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_TECNICA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Column: ID_CAUSA_NORMAL
		if (idCausaNormalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_NORMAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Column: ID_CAUSA_TECNICA_NORMAL
		if (idCausaTecnicaNormalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_TECNICA_NORMAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Column: CREATE_DATE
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

		// Column: UPDATE_DATE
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

		// Column: UPDATE_USER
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

		// Column: UPDATE_PROGRAM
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

		// Column: OPTIMIST_LOCK
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence =
			new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DESV_CAUSA_PREVIA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// Column: ID_CAUSA_PREVIA
			if (idCausaPreviaModified)
			{
				if (idCausaPreviaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausaPrevia);
				iIndex++;
			}

			// Column: ID_AREA
			if (idAreaModified)
			{
				if (idAreaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idArea);
				iIndex++;
			}

			// Column: ID_CAUSA
			if (idCausaModified)
			{
				if (idCausaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausa);
				iIndex++;
			}

			// Column: ID_CAUSA_TECNICA
			if (idCausaTecnicaModified)
			{
				if (idCausaTecnicaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausaTecnica);
				iIndex++;
			}

			// Column: ID_CAUSA_NORMAL
			if (idCausaNormalModified)
			{
				if (idCausaNormalNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausaNormal);
				iIndex++;
			}

			// Column: ID_CAUSA_TECNICA_NORMAL
			if (idCausaTecnicaNormalModified)
			{
				if (idCausaTecnicaNormalNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausaTecnicaNormal);
				iIndex++;
			}

			// Column: CREATE_DATE
			if (createDateModified)
			{
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(
						iIndex,
						new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}

			// Column: UPDATE_DATE
			if (updateDateModified)
			{
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(
						iIndex,
						new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}

			// Column: UPDATE_USER
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}

			// Column: UPDATE_PROGRAM
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}

			// Column: OPTIMIST_LOCK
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
	 * Method: Insert a new record on database table considering all fields
	 * @param _connection connection: Database connection
	 * @throws SQLException: JDBC Exception
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// Column: ID_CAUSA_PREVIA
			if (idCausaPreviaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausaPrevia);
			iIndex++;

			// Column: ID_AREA
			if (idAreaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idArea);
			iIndex++;

			// Column: ID_CAUSA
			if (idCausaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausa);
			iIndex++;

			// Column: ID_CAUSA_TECNICA
			if (idCausaTecnicaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausaTecnica);
			iIndex++;

			// Column: ID_CAUSA_NORMAL
			if (idCausaNormalNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausaNormal);
			iIndex++;

			// Column: ID_CAUSA_TECNICA_NORMAL
			if (idCausaTecnicaNormalNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausaTecnicaNormal);
			iIndex++;

			// Column: CREATE_DATE
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(
					iIndex,
					new java.sql.Timestamp(createDate.getTime()));
			iIndex++;

			// Column: UPDATE_DATE
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(
					iIndex,
					new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;

			// Column: UPDATE_USER
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;

			// Column: UPDATE_PROGRAM
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;

			// Column: OPTIMIST_LOCK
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
	 * Method: Updates current register on database table
	 * @param _connection connection: Database connection
	 * @throws SQLException: JDBC Exception
	 * @throws GcgcCorruptedRegisterException: Register has been modified or deleted by some other transaction
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(199);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// Column: ID_CAUSA_PREVIA
		if (idCausaPreviaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_PREVIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: ID_AREA
		if (idAreaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_AREA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: ID_CAUSA
		if (idCausaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: ID_CAUSA_TECNICA
		if (idCausaTecnicaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_TECNICA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: ID_CAUSA_NORMAL
		if (idCausaNormalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_NORMAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: ID_CAUSA_TECNICA_NORMAL
		if (idCausaTecnicaNormalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_TECNICA_NORMAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: CREATE_DATE
		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: UPDATE_DATE
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: UPDATE_USER
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: UPDATE_PROGRAM
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Column: OPTIMIST_LOCK
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(80 + strSet.length());
			strSentence.append("UPDATE CENOPE_DESV_CAUSA_PREVIA SET ");
			strSentence.append(strSet);
			strSentence.append(
				" WHERE ID_CAUSA_PREVIA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Column: ID_CAUSA_PREVIA
				if (idCausaPreviaModified)
				{
					if (idCausaPreviaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausaPrevia);
					iIndex++;
				}

				// Column: ID_AREA
				if (idAreaModified)
				{
					if (idAreaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idArea);
					iIndex++;
				}

				// Column: ID_CAUSA
				if (idCausaModified)
				{
					if (idCausaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausa);
					iIndex++;
				}

				// Column: ID_CAUSA_TECNICA
				if (idCausaTecnicaModified)
				{
					if (idCausaTecnicaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausaTecnica);
					iIndex++;
				}

				// Column: ID_CAUSA_NORMAL
				if (idCausaNormalModified)
				{
					if (idCausaNormalNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausaNormal);
					iIndex++;
				}

				// Column: ID_CAUSA_TECNICA_NORMAL
				if (idCausaTecnicaNormalModified)
				{
					if (idCausaTecnicaNormalNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausaTecnicaNormal);
					iIndex++;
				}

				// Column: CREATE_DATE
				if (createDateModified)
				{
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(
							iIndex,
							new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}

				// Column: UPDATE_DATE
				if (updateDateModified)
				{
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(
							iIndex,
							new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}

				// Column: UPDATE_USER
				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}

				// Column: UPDATE_PROGRAM
				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}

				// Column: OPTIMIST_LOCK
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

				// Where: PK field ID_CAUSA_PREVIA
				psUpdate.setLong(iIndex, idCausaPrevia);
				iIndex++;

				// Where: Version field OPTIMIST_LOCK
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_DESV_CAUSA_PREVIA");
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
	 * Method: Delete current register on database table
	 * @param _connection connection: Database connection
	 * @throws SQLException: JDBC Exception
	 * @throws GcgcCorruptedRegisterException: Register has been modified or deleted by some other transaction
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			// Where: PK field ID_CAUSA_PREVIA
			ps.setLong(iIndex, idCausaPrevia);
			iIndex++;

			// Where: Version field OPTIMIST_LOCK
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_DESV_CAUSA_PREVIA");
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
	 * Static method: read table according to primary key
	 * @param _connection connection: Database connection
	 * @param _idCausaPrevia long: field value
	 * @return CenopeDesvCausaPrevia: record dowloaded from database
	 * @throws SQLException: JDBC Exception
	 */
	public static CenopeDesvCausaPrevia read(Connection _connection, long _idCausaPrevia)
		throws SQLException
	{
		CenopeDesvCausaPrevia refCenopeDesvCausaPrevia = new CenopeDesvCausaPrevia();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		// Column: ID_CAUSA_PREVIA
		ps.setLong(iIndex, _idCausaPrevia);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeDesvCausaPrevia.loadResultSet(rs);
		}
		else
		{
			refCenopeDesvCausaPrevia = null;
		}
		ps.close();
		return refCenopeDesvCausaPrevia;
	}

	/** 
	 * Method: load the results obtained from database in the resultset to the object
	 * @param _rs ResultSet: result of searching in the database
	 * @throws SQLException: JDBC Exception
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idCausaPrevia = _rs.getLong("ID_CAUSA_PREVIA");
		idCausaPreviaNull = _rs.wasNull();
		idArea = _rs.getLong("ID_AREA");
		idAreaNull = _rs.wasNull();
		idCausa = _rs.getLong("ID_CAUSA");
		idCausaNull = _rs.wasNull();
		idCausaTecnica = _rs.getLong("ID_CAUSA_TECNICA");
		idCausaTecnicaNull = _rs.wasNull();
		idCausaNormal = _rs.getLong("ID_CAUSA_NORMAL");
		idCausaNormalNull = _rs.wasNull();
		idCausaTecnicaNormal = _rs.getLong("ID_CAUSA_TECNICA_NORMAL");
		idCausaTecnicaNormalNull = _rs.wasNull();

		// DATE type column: CREATE_DATE

		if (_rs.getDate("CREATE_DATE") != null)
		{
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			createDate = null;
		}
		createDateNull = _rs.wasNull();

		// DATE type column: UPDATE_DATE

		if (_rs.getDate("UPDATE_DATE") != null)
		{
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/** 
	 * Class method: Returns a vector of CenopeDesvCausaPrevia objects depending on
	 * the filter criteria received
	 * @param _connection java.sql.Connection: Database connection
	 * @param _where java.lang.String:  criteria to filter results of search
	 * @return java.util.Vector: vector of records
	 * @throws SQLException: JDBC Exception
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DESV_CAUSA_PREVIA ";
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
		Vector myCenopeDesvCausaPreviaes = new Vector();
		while (ls_rs.next())
		{
			CenopeDesvCausaPrevia myCenopeDesvCausaPrevia = new CenopeDesvCausaPrevia();
			myCenopeDesvCausaPrevia.loadResultSet(ls_rs);
			myCenopeDesvCausaPreviaes.addElement(myCenopeDesvCausaPrevia);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDesvCausaPreviaes;
	}

	/** 
	 * Class method: Returns an iterator of CenopeDesvCausaPrevia objects depending on
	 * the filter criteria received
	 * @param _connection java.sql.Connection: Database connection
	 * @param _where java.lang.String:  criteria to filter results of search
	 * @return isf.persistence.ISQLIterator: iterator of records
	 * @throws SQLException: JDBC Exception
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DESV_CAUSA_PREVIA ";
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
		ISQLIterator itCenopeDesvCausaPreviaes = new SQLIterator(ls_rs);
		return itCenopeDesvCausaPreviaes;
	}

	/** 
	 * Class method: Count the number of records that match certain criteria
	 * @param _connection java.sql.Connection: Database connection
	 * @param _where java.lang.String:  criteria to filter results of search
	 * @return long: number of records in database
	 * @throws SQLException: JDBC Exception
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query =
			"SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_CAUSA_PREVIA ";
		if (_where != null && _where.trim().length() > 0)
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

	// Auxiliar class method for sum calculations
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query =
			"SELECT SUM("
				+ _columnName
				+ ") AS SUMATORY FROM CENOPE_DESV_CAUSA_PREVIA ";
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

	// Auxiliar class method for calculations: functions of max, min
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function)
		throws SQLException
	{
		String query =
			"SELECT "
				+ _function
				+ "("
				+ _columnName
				+ ") AS CALCULATION FROM CENOPE_DESV_CAUSA_PREVIA ";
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
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result =
					new Double(((java.math.BigDecimal) obj_result).doubleValue());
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
	 * Calculator: Calculate the maximum value for certain numeric field from
	 * all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @param _columnName java.lang.String: internal name of column
	 * @return java.lang.Object: maximum value from records in database
	 * @throws SQLException: JDBC Exception
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** 
	 * Calculator: Calculate the minimum value for certain numeric field from
	 * all record in the database that meet certain condition
	 * @param _connection java.sql.Connection: connection to database
	 * @param _where java.lang.String: additional criteria to evaluate on records
	 * @param _columnName java.lang.String: internal name of column
	 * @return java.lang.Object: minimum value from records in database
	 * @throws SQLException: JDBC Exception
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** 
	 * Generator: produces a new identifier for primary key field
	 * @param _connection java.sql.Connection: connection to database
	 * @throws SQLException: JDBC Exception
	 */
	public void newId(Connection _connection)
		throws SQLException
	{
		ResultSet rs = null;
		java.sql.Statement st = null;
		try
		{
			st = _connection.createStatement();

			rs =
				st.executeQuery(
					"SELECT CENOPE_SEQ_CAUSA_PREVIA.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdCausaPrevia(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}

	/** 
	 * Generator: produces a new identifier for primary key field
	 * @throws SQLException: JDBC Exception
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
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

	// Inner class for iteration over searching methods
	protected static class SQLIterator implements ISQLIterator
	{

		/**  Current ResultSet */
		ResultSet rs;
		/** * Next exists */
		boolean ne;
		/** Class constructor */
		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			this.rs = _rs;
			ne = rs.next();
		}

		/** Next exists */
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
				CenopeDesvCausaPrevia myCenopeDesvCausaPrevia = new CenopeDesvCausaPrevia();
				myCenopeDesvCausaPrevia.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDesvCausaPrevia;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/** Close resultset and statement */
		public void close()
			throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	} // End inner class for iteration
}
