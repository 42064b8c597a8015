/*
 * Maps one row of CENSAP_TEMPLATE_TEC_CHARS to an object, keyed by ID_TEC_CHAR, and runs the SQL
 * to insert, update, delete, read and search such rows. Each column has three members: a value, a
 * null flag and a modified flag. The setters set the flags, insert and update build their SQL from
 * the modified columns only, and a successful write or a load clears the modified flags again.
 * OPTIMIST_LOCK acts as a version counter: every insert writes 1, and every update must match the
 * stored value and moves it forward. The static helpers run ad hoc SELECT, COUNT, SUM, MIN and MAX
 * queries, and the nested iterator loads rows one at a time as the caller reads them.
 */
package com.cydenex.ocen.sap.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CensapTemplateTecChars 
{
	/**
	 * Fixed statement for insertAll with all eleven columns in a set order. The binding order in
	 * insertAll must match this column list exactly, with OPTIMIST_LOCK as the eleventh
	 * placeholder.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENSAP_TEMPLATE_TEC_CHARS(" +
		"ID_TEC_CHAR,ID_ITEM,COD_CARACTERISTICA,ORDEN,ID_NODE,UPDATE_PROGRAM," +
		"UPDATE_USER,CREATE_DATE,UPDATE_DATE,UNIT,OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The row is deleted only if both the key and the version match. A stale optimistLock in
	 * memory therefore affects zero rows, and delete turns that into an exception.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENSAP_TEMPLATE_TEC_CHARS WHERE ID_TEC_CHAR=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column by primary key. loadResultSet then reads the columns by name, so the
	 * column order does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_TEC_CHARS WHERE ID_TEC_CHAR=?";

	/**
	 * Each column uses three fields: the Java value, a flag saying whether the SQL value is NULL,
	 * and a flag saying whether insert or update must write it. For numeric columns a NULL is
	 * stored as 0 with the null flag set.
	 */
	private long idTecChar;//PK
	/**
	 * A new object starts with every column NULL and nothing modified, so an insert right after
	 * construction writes only OPTIMIST_LOCK.
	 */
	private boolean idTecCharNull = true;
	private boolean idTecCharModified = false;

	private long idItem;
	private boolean idItemNull = true;
	private boolean idItemModified = false;

	private String codCaracteristica;
	private boolean codCaracteristicaNull = true;
	private boolean codCaracteristicaModified = false;

	private long orden;
	private boolean ordenNull = true;
	private boolean ordenModified = false;

	private long idNode;
	private boolean idNodeNull = true;
	private boolean idNodeModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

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

	private String unit;
	private boolean unitNull = true;
	private boolean unitModified = false;

	/**
	 * IdTecChar (PK) NUMERIC
	 */
	public long getIdTecChar() 
	{
		return idTecChar;
	}

	/**
	 * Setting any value, even 0, clears the null flag and marks the column for the next insert or
	 * update.
	 */
	public void setIdTecChar(long _idTecChar) 
	{
		this.idTecChar = _idTecChar;
		this.idTecCharModified = true;
		this.idTecCharNull = false;
	}

	/**
	 * Marks the column as modified, so the next insert or update explicitly writes SQL NULL rather
	 * than leaving the column out.
	 */
	public void setNullIdTecChar()
	{
		this.idTecChar = 0;
		this.idTecCharModified = true;
		this.idTecCharNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column name. The where text is used as raw SQL and can
	 * be null or blank to sum the whole table.
	 */
	public static double sumIdTecChar(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ID_TEC_CHAR"));
	}
	
	public boolean isNullIdTecChar() 
	{
		return this.idTecCharNull;
	}

	/**
	 * IdItem NUMERIC
	 */
	public long getIdItem() 
	{
		return idItem;
	}

	public void setIdItem(long _idItem) 
	{
		this.idItem = _idItem;
		this.idItemModified = true;
		this.idItemNull = false;
	}

	public void setNullIdItem()
	{
		this.idItem = 0;
		this.idItemModified = true;
		this.idItemNull = true;
	}

	public static double sumIdItem(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ID_ITEM"));
	}
	
	public boolean isNullIdItem() 
	{
		return this.idItemNull;
	}

	/**
	 * CodCaracteristica VARCHAR
	 */
	public String getCodCaracteristica() 
	{
		// Returns an empty string both when the field is null and when it holds the literal text
		// "null". Use isNullCodCaracteristica to tell a real SQL NULL apart from an empty value.
		if(this.codCaracteristica == null)
		{
			return("");
		}
		if(this.codCaracteristica.equals("null"))
		{
			return("");
		}
		return this.codCaracteristica;
	}

	public void setCodCaracteristica(String _codCaracteristica) 
	{
		this.codCaracteristica = _codCaracteristica;
		this.codCaracteristicaModified = true;
		// The null flag follows the argument, so passing null behaves like
		// setNullCodCaracteristica.
		this.codCaracteristicaNull = (this.codCaracteristica == null);
	}

	public void setNullCodCaracteristica()
	{
		this.codCaracteristica = null;
		this.codCaracteristicaModified = true;
		this.codCaracteristicaNull = true;
	}
	
	public boolean isNullCodCaracteristica() 
	{
		return this.codCaracteristicaNull;
	}

	/**
	 * Orden NUMERIC
	 */
	public long getOrden() 
	{
		return orden;
	}

	public void setOrden(long _orden) 
	{
		this.orden = _orden;
		this.ordenModified = true;
		this.ordenNull = false;
	}

	public void setNullOrden()
	{
		this.orden = 0;
		this.ordenModified = true;
		this.ordenNull = true;
	}

	public static double sumOrden(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ORDEN"));
	}
	
	public boolean isNullOrden() 
	{
		return this.ordenNull;
	}

	/**
	 * IdNode NUMERIC
	 */
	public long getIdNode() 
	{
		return idNode;
	}

	public void setIdNode(long _idNode) 
	{
		this.idNode = _idNode;
		this.idNodeModified = true;
		this.idNodeNull = false;
	}

	public void setNullIdNode()
	{
		this.idNode = 0;
		this.idNodeModified = true;
		this.idNodeNull = true;
	}

	public static double sumIdNode(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection,_where,"ID_NODE"));
	}
	
	public boolean isNullIdNode() 
	{
		return this.idNodeNull;
	}

	/**
	 * OptimistLock NUMERIC
	 */
	public long getOptimistLock() 
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) 
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection,_where,"OPTIMIST_LOCK"));
	}
	
	public boolean isNullOptimistLock() 
	{
		return this.optimistLockNull;
	}

	/**
	 * UpdateProgram VARCHAR
	 */
	public String getUpdateProgram() 
	{
		// Same normalisation as the other text getters: null or the literal "null" both come back
		// as "".
		if(this.updateProgram == null)
		{
			return("");
		}
		if(this.updateProgram.equals("null"))
		{
			return("");
		}
		return this.updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) 
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	
	public boolean isNullUpdateProgram() 
	{
		return this.updateProgramNull;
	}

	/**
	 * UpdateUser VARCHAR
	 */
	public String getUpdateUser() 
	{
		if(this.updateUser == null)
		{
			return("");
		}
		if(this.updateUser.equals("null"))
		{
			return("");
		}
		return this.updateUser;
	}

	public void setUpdateUser(String _updateUser) 
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}
	
	public boolean isNullUpdateUser() 
	{
		return this.updateUserNull;
	}

	/**
	 * CreateDate DATE
	 */
	public Date getCreateDate() 
	{
		return this.createDate;
	}

	/**
	 * Stores the date exactly as given, time part included, because nothing here truncates it.
	 */
	public void setCreateDate(Date _createDate) 
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	/**
	 * Has the same effect as setCreateDate. Both store the argument unchanged.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate()
	{
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}
	
	public boolean isNullCreateDate() 
	{
		return this.createDateNull;
	}

	/**
	 * UpdateDate DATE
	 */
	public Date getUpdateDate() 
	{
		return this.updateDate;
	}

	public void setUpdateDate(Date _updateDate) 
	{
		// Unlike setUpdateDateExtended, the value first goes through
		// SQLLanguageHelper.simpleDateWithoutTime before it is stored. The null flag is taken from
		// that result, not from the argument.
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	/**
	 * Stores the date without passing it through SQLLanguageHelper. copy uses this setter so the
	 * duplicate keeps the exact stored value.
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate()
	{
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}
	
	public boolean isNullUpdateDate() 
	{
		return this.updateDateNull;
	}

	/**
	 * Unidades VARCHAR
	 */
	public String getUnit() 
	{
		// null or the literal "null" both come back as an empty string. isNullUnit reports only
		// the null flag.
		if(this.unit == null)
		{
			return("");
		}
		if(this.unit.equals("null"))
		{
			return("");
		}
		return this.unit;
	}

	public void setUnit(String _unit) 
	{
		this.unit = _unit;
		this.unitModified = true;
		this.unitNull = (this.unit == null);
	}

	public void setNullUnit()
	{
		this.unit = null;
		this.unitModified = true;
		this.unitNull = true;
	}
	
	public boolean isNullUnit() 
	{
		return this.unitNull;
	}

	/**
	 * Conversor de objetos. Crea un nuevo objeto con los valores del anterior.
	 */
	public CensapTemplateTecChars copy() 
	{
		// Builds a new object by calling the public setters, so every column of the copy ends up
		// marked as modified. Inserting the copy therefore writes all columns. Text columns are
		// copied through their getters, so a stored literal "null" becomes "" in the copy.
		CensapTemplateTecChars newObj = new CensapTemplateTecChars();
		if(this.idTecCharNull)
		{
			newObj.setNullIdTecChar();
		}
		else
		{
			newObj.setIdTecChar(this.getIdTecChar());
		}
		if(this.idItemNull)
		{
			newObj.setNullIdItem();
		}
		else
		{
			newObj.setIdItem(this.getIdItem());
		}
		if(this.codCaracteristicaNull)
		{
			newObj.setNullCodCaracteristica();
		}
		else
		{
			newObj.setCodCaracteristica(this.getCodCaracteristica());
		}
		if(this.ordenNull)
		{
			newObj.setNullOrden();
		}
		else
		{
			newObj.setOrden(this.getOrden());
		}
		if(this.idNodeNull)
		{
			newObj.setNullIdNode();
		}
		else
		{
			newObj.setIdNode(this.getIdNode());
		}
		if(this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if(this.updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if(this.updateUserNull)
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if(this.createDateNull)
		{
			newObj.setNullCreateDate();
		}
		else
		{
			newObj.setCreateDate(this.getCreateDate());
		}
		if(this.updateDateNull)
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			// The Extended setter is used so that the update date is copied as it is stored.
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if(this.unitNull)
		{
			newObj.setNullUnit();
		}
		else
		{
			newObj.setUnit(this.getUnit());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update, and at the end of loadResultSet.
	 * After it runs, an update without further setter calls does nothing.
	 */
	protected void resetModifiedFlags()
	{
		this.idTecCharModified = false;
		this.idItemModified = false;
		this.codCaracteristicaModified = false;
		this.ordenModified = false;
		this.idNodeModified = false;
		this.optimistLockModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.unitModified = false;
	}
	
	/**
	 * Called after a successful delete, so that a later insert of the same object writes every
	 * column again.
	 */
	protected void setModifiedFlags()
	{
		this.idTecCharModified = true;
		this.idItemModified = true;
		this.codCaracteristicaModified = true;
		this.ordenModified = true;
		this.idNodeModified = true;
		this.optimistLockModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.unitModified = true;
	}
	
	public boolean insert(Connection _connection) throws SQLException
	{
		// The initial capacities are only sizing hints, since StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(145);
		StringBuffer strValues = new StringBuffer(33);
		// Holds a space before the first column and a comma after it. This lets the column list
		// and the placeholder list be built in the same pass without a trailing separator.
		char cFirstTime = ' ';
		if(this.idTecCharModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TEC_CHAR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idItemModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ITEM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.codCaracteristicaModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CARACTERISTICA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.ordenModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORDEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idNodeModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.updateProgramModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.updateUserModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.createDateModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.updateDateModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.unitModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UNIT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		//OPTIMIST_LOCK is always added as the last column
		strColumns.append(cFirstTime);
		// OPTIMIST_LOCK is added even if optimistLockModified is false, and it is bound later to
		// the constant 1.
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// Example: if only idTecChar and idItem were set, the SQL is INSERT INTO
		// CENSAP_TEMPLATE_TEC_CHARS( "ID_TEC_CHAR","ID_ITEM","OPTIMIST_LOCK") VALUES ( ?,?,?),
		// with three parameters to bind.
		StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_TEMPLATE_TEC_CHARS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// The parameter index moves forward only for the modified columns, in the same order the
		// column list was built. Reordering either loop breaks the match between values and
		// columns.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(this.idTecCharModified == true)
			{
				if(this.idTecCharNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,this.idTecChar);
				}
				iIndex++;
			}
			if(this.idItemModified == true)
			{
				if(this.idItemNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,this.idItem);
				}
				iIndex++;
			}
			if(this.codCaracteristicaModified == true)
			{
				if(this.codCaracteristicaNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,this.codCaracteristica);
				}
				iIndex++;
			}
			if(this.ordenModified == true)
			{
				if(this.ordenNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,this.orden);
				}
				iIndex++;
			}
			if(this.idNodeModified == true)
			{
				if(this.idNodeNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,this.idNode);
				}
				iIndex++;
			}
			if(this.updateProgramModified == true)
			{
				if(this.updateProgramNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,this.updateProgram);
				}
				iIndex++;
			}
			if(this.updateUserModified == true)
			{
				if(this.updateUserNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,this.updateUser);
				}
				iIndex++;
			}
			if(this.createDateModified == true)
			{
				if(this.createDateNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
			 	else
			 	{
					// Dates are bound as timestamps from their millisecond value, so any time part
					// the field holds is written too.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
			 	}
				iIndex++;
			}
			if(this.updateDateModified == true)
			{
				if(this.updateDateNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
			 	else
			 	{
					ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
			 	}
				iIndex++;
			}
			if(this.unitModified == true)
			{
				if(this.unitNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,this.unit);
				}
				iIndex++;
			}
			//OPTIMIST_LOCK is always added as the last column
			ps.setLong(iIndex,1);
			// The in-memory version is set to 1 before executeUpdate. If the statement throws, the
			// object already reports version 1 and keeps its modified flags, because the reset
			// below is skipped.
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		// This point is reached only if the insert did not throw. The method returns true in every
		// case where it returns at all, and errors surface as SQLException.
		this.resetModifiedFlags();
		return true;
	}

	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Unlike insert, this binds every column whatever the modified flags say. Null flags
			// decide between setNull and a real value.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(this.idTecCharNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,this.idTecChar);
			}
			iIndex++;
			if(this.idItemNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,this.idItem);
			}
			iIndex++;
			if(this.codCaracteristicaNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,this.codCaracteristica);
			}
			iIndex++;
			if(this.ordenNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,this.orden);
			}
			iIndex++;
			if(this.idNodeNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,this.idNode);
			}
			iIndex++;
			if(this.updateProgramNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,this.updateProgram);
			}
			iIndex++;
			if(this.updateUserNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,this.updateUser);
			}
			iIndex++;
			if(this.createDateNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
		 	else
		 	{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
		 	}
			iIndex++;
			if(this.updateDateNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
		 	else
		 	{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
		 	}
			iIndex++;
			if(this.unitNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,this.unit);
			}
			iIndex++;
			// The eleventh placeholder, OPTIMIST_LOCK, always starts a new row at version 1.
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// The next version value. It is computed only after the SET list is known to be non-empty.
		long lNextOptimistLock = 1;
		StringBuffer strSet = new StringBuffer(167);
		char cFirstTime = ' ';
		// Tracks whether any data column is modified. OPTIMIST_LOCK alone does not count, so
		// calling update with no modified columns runs no SQL and still returns true.
		boolean hasColumnToUpdate = false;
		if(this.idTecCharModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TEC_CHAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idItemModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ITEM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.codCaracteristicaModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_CARACTERISTICA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.ordenModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idNodeModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_NODE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.updateProgramModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.updateUserModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.createDateModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.updateDateModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.unitModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("UNIT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		//OPTIMIST_LOCK is always added as the last column
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// Only modified data columns lead to an UPDATE, because the version column is always
		// appended to strSet before this check.
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(77+strSet.length());
			strSentence.append("UPDATE CENSAP_TEMPLATE_TEC_CHARS SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the idTecChar field as it is now. If setIdTecChar changed the
			// key since the load, the WHERE clause looks for the new key value.
			strSentence.append(" WHERE ID_TEC_CHAR=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(this.idTecCharModified == true)
				{
					if(this.idTecCharNull)
					{
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.idTecChar);
					}
					iIndex++;
				}
				if(this.idItemModified == true)
				{
					if(this.idItemNull)
					{
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.idItem);
					}
					iIndex++;
				}
				if(this.codCaracteristicaModified == true)
				{
					if(this.codCaracteristicaNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,this.codCaracteristica);
					}
					iIndex++;
				}
				if(this.ordenModified == true)
				{
					if(this.ordenNull)
					{
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.orden);
					}
					iIndex++;
				}
				if(this.idNodeModified == true)
				{
					if(this.idNodeNull)
					{
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.idNode);
					}
					iIndex++;
				}
				if(this.updateProgramModified == true)
				{
					if(this.updateProgramNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,this.updateProgram);
					}
					iIndex++;
				}
				if(this.updateUserModified == true)
				{
					if(this.updateUserNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,this.updateUser);
					}
					iIndex++;
				}
				if(this.createDateModified == true)
				{
					if(this.createDateNull)
					{
						psUpdate.setNull(iIndex,Types.DATE);
					}
				 	else
				 	{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
				 	}
					iIndex++;
				}
				if(this.updateDateModified == true)
				{
					if(this.updateDateNull)
					{
						psUpdate.setNull(iIndex,Types.DATE);
					}
				 	else
				 	{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
				 	}
					iIndex++;
				}
				if(this.unitModified == true)
				{
					if(this.unitNull)
					{
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,this.unit);
					}
					iIndex++;
				}
			
				// The version cycles through 1 to 99. For example, a stored 5 is written as 6,
				// while a stored 99 or higher wraps to 1.
				if(this.optimistLock < 99)
				{ 
					lNextOptimistLock = optimistLock+1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The last two parameters are the key and the version that was read. A row changed
				// by someone else since then no longer matches the old version and is not updated.
				psUpdate.setLong(iIndex,this.idTecChar);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
							
				// Zero affected rows means the key is gone or the version moved on. This is
				// reported as GcgcCorruptedRegisterException, and the in-memory version and flags
				// stay unchanged.
				if(psUpdate.executeUpdate() == 0)
	                 throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_TEC_CHARS");
			}
			finally
			{
				if(psUpdate!=null)
					psUpdate.close();
			}
			// The object adopts the new version only after a successful write, so a later update
			// or delete matches the stored row.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Both parameters come from fields, so the object must hold the stored key and current
			// version, as it does after read, insert or update.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idTecChar);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if(ps.executeUpdate() == 0)
                 throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_TEC_CHARS");
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		// The row no longer exists, so every column is marked modified again so that a later
		// insert writes the full object.
		this.setModifiedFlags();
		return true;
	}

	public static CensapTemplateTecChars read(Connection _connection, long _idTecChar) throws SQLException
	{
		CensapTemplateTecChars refCensapTemplateTecChars = new CensapTemplateTecChars();
		PreparedStatement ps = null;
		int iIndex = 1;
		// The statement is closed after the lookup on the normal path only. A SQLException thrown
		// here propagates without reaching that close.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idTecChar);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// The key is the primary key, so only the first row is read.
		if(rs.next() != false)
		{
			refCensapTemplateTecChars.loadResultSet(rs);
		}
		else
		{
		    // A missing row gives null rather than an empty object, so callers must check the
		    // result before use.
		    refCensapTemplateTecChars = null;
		}
		ps.close();
		return refCensapTemplateTecChars;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each getter is followed at once by wasNull, because wasNull refers only to the most
		// recent column read.
		this.idTecChar = _rs.getLong("ID_TEC_CHAR");
		this.idTecCharNull = _rs.wasNull();
		this.idItem = _rs.getLong("ID_ITEM");
		this.idItemNull = _rs.wasNull();
		this.codCaracteristica = _rs.getString("COD_CARACTERISTICA");
		this.codCaracteristicaNull = _rs.wasNull();
		this.orden = _rs.getLong("ORDEN");
		this.ordenNull = _rs.wasNull();
		this.idNode = _rs.getLong("ID_NODE");
		this.idNodeNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// getDate is called twice when the value exists. The second call is the last one before
		// wasNull, so the null flag still reflects this column.
		if(_rs.getDate("CREATE_DATE") != null)
		{
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			this.createDate = null;
		}
		// When the value is NULL, the last read is the getDate in the condition, and wasNull then
		// returns true.
		this.createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE") != null)
		{
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();
		this.unit = _rs.getString("UNIT");
		this.unitNull = _rs.wasNull();
		// Values just loaded match the database, so nothing is pending for update.
		this.resetModifiedFlags();
	}

	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSAP_TEMPLATE_TEC_CHARS ";
		// The where text goes in verbatim after WHERE. It is skipped when null or blank, which
		// selects the whole table.
		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0)
		{
			// The sort text is appended verbatim after ORDER BY and must be valid SQL column
			// syntax.
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Every matching row is loaded into memory before returning, and the statement is closed
		// on the normal path. For large results, searchIterator loads rows one at a time instead.
		Vector myCensapTemplateTecCharses = new Vector<CensapTemplateTecChars>();
		while(ls_rs.next())
		{
			CensapTemplateTecChars myCensapTemplateTecChars = new CensapTemplateTecChars();
			myCensapTemplateTecChars.loadResultSet(ls_rs);
			myCensapTemplateTecCharses.addElement(myCensapTemplateTecChars);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapTemplateTecCharses;
	}

	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSAP_TEMPLATE_TEC_CHARS ";
		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement stays open and belongs to the iterator. The caller must call close on the
		// iterator, which closes both the result set and its statement.
		ISQLIterator itCensapTemplateTecCharses = new SQLIterator(ls_rs);
		return itCensapTemplateTecCharses;
	}

	public static long countByCriteria(Connection _connection,String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_TEC_CHARS ";
		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so next is called without checking its result.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_TEC_CHARS ";
		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM gives SQL NULL when no rows match, and getDouble then returns 0. So a sum of zero
		// and an empty match look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function) throws SQLException
	{
		// Both the function name and the column name are put into the SQL text as given.
		// maxByCriteria and minByCriteria pass "MAX" and "MIN".
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_TEC_CHARS ";
		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// The result stays null if the query returns no row, or if the aggregate itself is SQL
		// NULL.
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");	
			// BigDecimal results become Double and Timestamp results become java.sql.Date. Other
			// types, such as strings, are returned as the driver gives them.
			if(obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}	
			
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws SQLException
	{
		return(functionByCriteria(_connection,_where,_columnName,"MAX"));
	}
	
	public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws SQLException
	{
		return(functionByCriteria(_connection,_where,_columnName,"MIN"));
	}

	public void newId(Connection _connection) throws SQLException
	{
	    // Takes the next value from the default generator for "CENSAP_SEQ_TEC_CHARS", passing this
	    // class name, and stores it through the setter. The key is then marked modified and is
	    // written by the next insert.
	    setIdTecChar(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TEC_CHARS",getClass().getName(),_connection));
	}
	
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared pool just to get the sequence value.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn =  refPool.getConnection();
			newId(conn);
		}
		finally
		{
			// The connection goes back to the pool even when newId throws, provided it was
			// obtained.
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: the field ne records whether the result set is positioned on a row that
	 * next has not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The first row is fetched in the constructor, so hasNext can answer without touching
			// the result set.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
		return(ne);
		}

		/**
		 * Loads the current row into a new object, then moves forward, so ne describes the
		 * following row. Calling next after the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
		if(hasNext())
		{
			CensapTemplateTecChars myCensapTemplateTecChars = new CensapTemplateTecChars();
			myCensapTemplateTecChars.loadResultSet(rs);
			ne = rs.next();
			return(myCensapTemplateTecChars);
		}
		throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The statement is fetched from the result set before the result set is closed, so
			// both can be released.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}
}
