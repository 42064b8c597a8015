/*
 * Maps one row of the CENOPE_PAFU_PRESUP_FORM table to an object and runs its insert, update,
 * delete, read and query statements over a JDBC Connection supplied by the caller. Each column has
 * a value field plus a Null flag and a Modified flag. Setters raise both flags, and insert() and
 * update() build their column lists only from modified columns, binding parameters in one fixed
 * column order. OPTIMIST_LOCK holds a version number: inserts write 1, while update() and delete()
 * match the in-memory value in their WHERE clause and update() then advances it. loadResultSet()
 * fills an object from the current row and clears the Modified flags; the search, count, sum, max
 * and min helpers paste free-form WHERE and ORDER BY text into their queries.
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

public class CenopePafuPresupForm
{
	
	/** SQL constants */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PAFU_PRESUP_FORM(ID_PAFU_PRESUP_FORM,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SECUENCIAL_ELEMENTOS,COD_FOR,PERIODICIDAD,PENDIENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both key and lock, so a row whose lock changed since this object loaded it is
	 * left alone and zero rows are reported.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PAFU_PRESUP_FORM WHERE ID_PAFU_PRESUP_FORM=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ="SELECT * FROM CENOPE_PAFU_PRESUP_FORM WHERE ID_PAFU_PRESUP_FORM=?";
	
	/** Class instance variables */
	private long idPafuPresupForm;
	/**
	 * Null flags start true, so a freshly built object reports every column as null until a setter
	 * or loadResultSet() fills it.
	 */
	private boolean idPafuPresupFormNull=true;
	/**
	 * Modified flags start false; insert() and update() write only the columns whose flag is true.
	 */
	private boolean idPafuPresupFormModified=false;
	private String updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;
	private String updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;
	private java.sql.Date createDate;
	private boolean createDateNull=true;
	private boolean createDateModified=false;
	private java.sql.Date updateDate;
	private boolean updateDateNull=true;
	private boolean updateDateModified=false;
	/**
	 * Version counter that update() moves through 1 to 99 and back to 1, and that insert() and
	 * insertAll() set to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull=true;
	private boolean idSecuencialElementosModified=false;
	private long codFor;
	private boolean codForNull=true;
	private boolean codForModified=false;
	private String periodicidad;
	private boolean periodicidadNull=true;
	private boolean periodicidadModified=false;
	/**
	 * Written as NUMERIC 1 or 0 and read back with getBoolean.
	 */
	private boolean pendiente;
	private boolean pendienteNull=true;
	private boolean pendienteModified=false;
	/**
	* Accessors.
	*/



    public long getIdPafuPresupForm()
    {
		return(idPafuPresupForm);
    }
    
    /**
     * Marks the key as modified, so the next insert() lists it and the next update() rewrites it.
     */
    public void setIdPafuPresupForm(long _idPafuPresupForm)
    {
		this.idPafuPresupForm=_idPafuPresupForm;
		idPafuPresupFormModified=true;
		idPafuPresupFormNull=false;	
    }
    
    /**
     * Resets the value to 0 and raises the Null flag, so insert() or update() binds SQL NULL for
     * this column.
     */
    public void setNullIdPafuPresupForm()
    {
		idPafuPresupForm=0;
		idPafuPresupFormModified=true;
		idPafuPresupFormNull=true;
    }
    
	/**
	 * Sums the column over the rows matched by _where, which is appended verbatim after WHERE; a
	 * null or blank _where sums the whole table.
	 */
	public static double sumIdPafuPresupForm(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection, _where, "ID_PAFU_PRESUP_FORM"));
	}
    
    public boolean isNullIdPafuPresupForm()
    {
		return(idPafuPresupFormNull);
    }

    public String getUpdateProgram()
    {
		// Returns "" both for a missing value and for the literal text "null", so only
		// isNullUpdateProgram() tells those cases apart.
		if (updateProgram==null)
		{
			return("");
		}
		else if (updateProgram.equals("null"))
		{
			return("");
		}
		return(updateProgram);
    }

    public void setUpdateProgram(String _updateProgram)
    {
		this.updateProgram=_updateProgram;
		updateProgramModified=true;
		// Passing null here behaves like setNullUpdateProgram(), because the Null flag is computed
		// from the stored reference.
		updateProgramNull=(updateProgram==null);	
    }
    
    public void setNullUpdateProgram()
    {
		updateProgram=null;
		updateProgramModified=true;
		updateProgramNull=true;
    }
    
    public boolean isNullUpdateProgram()
    {
		return(updateProgramNull);
    }

    public String getUpdateUser()
    {
		if (updateUser==null)
		{
			return("");
		}
		else if (updateUser.equals("null"))
		{
			return("");
		}
		return(updateUser);
    }

    public void setUpdateUser(String _updateUser)
    {
		this.updateUser=_updateUser;
		updateUserModified=true;
		updateUserNull=(updateUser==null);	
    }
    
    public void setNullUpdateUser()
    {
		updateUser=null;
		updateUserModified=true;
		updateUserNull=true;
    }
    
    public boolean isNullUpdateUser()
    {
		return(updateUserNull);
    }

    public java.sql.Date getCreateDate()
    {
		return(createDate);
    }

    public void setCreateDate(java.sql.Date _createDate)
    {
		// Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime rather than the
		// argument itself, and computes the Null flag from that stored result.
		this.createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified=true;
		createDateNull=(createDate==null);	
    }
    
    /**
     * Stores the date exactly as given; copy() uses this variant so the copy keeps the source
     * value untouched.
     */
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
		this.createDate=_createDate;
		createDateModified=true;
		createDateNull=(createDate==null);	
    }
    
    public void setNullCreateDate()
    {
		createDate=null;
		createDateModified=true;
		createDateNull=true;
    }
    
    public boolean isNullCreateDate()
    {
		return(createDateNull);
    }

    public java.sql.Date getUpdateDate()
    {
		return(updateDate);
    }

    public void setUpdateDate(java.sql.Date _updateDate)
    {
		this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified=true;
		updateDateNull=(updateDate==null);	
    }
    
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
		this.updateDate=_updateDate;
		updateDateModified=true;
		updateDateNull=(updateDate==null);	
    }
    
    public void setNullUpdateDate()
    {
		updateDate=null;
		updateDateModified=true;
		updateDateNull=true;
    }
    
    public boolean isNullUpdateDate()
    {
		return(updateDateNull);
    }

    public long getOptimistLock()
    {
		return(optimistLock);
    }
    
    /**
     * Marking the lock as modified does not by itself make update() write anything, because
     * update() does not count this column in hasColumnToUpdate.
     */
    public void setOptimistLock(long _optimistLock)
    {
		this.optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;	
    }
    
    public void setNullOptimistLock()
    {
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
    }
    
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	}
    
    public boolean isNullOptimistLock()
    {
		return(optimistLockNull);
    }

    public long getIdSecuencialElementos()
    {
		return(idSecuencialElementos);
    }
    
    public void setIdSecuencialElementos(long _idSecuencialElementos)
    {
		this.idSecuencialElementos=_idSecuencialElementos;
		idSecuencialElementosModified=true;
		idSecuencialElementosNull=false;	
    }
    
    public void setNullIdSecuencialElementos()
    {
		idSecuencialElementos=0;
		idSecuencialElementosModified=true;
		idSecuencialElementosNull=true;
    }
    
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS"));
	}
    
    public boolean isNullIdSecuencialElementos()
    {
		return(idSecuencialElementosNull);
    }

    public long getCodFor()
    {
		return(codFor);
    }
    
    public void setCodFor(long _codFor)
    {
		this.codFor=_codFor;
		codForModified=true;
		codForNull=false;	
    }
    
    public void setNullCodFor()
    {
		codFor=0;
		codForModified=true;
		codForNull=true;
    }
    
	/**
	 * Sums COD_FOR over the rows matched by _where; the result is a double, so very large totals
	 * can lose precision.
	 */
	public static double sumCodFor(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection, _where, "COD_FOR"));
	}
    
    public boolean isNullCodFor()
    {
		return(codForNull);
    }

    public String getPeriodicidad()
    {
		if (periodicidad==null)
		{
			return("");
		}
		else if (periodicidad.equals("null"))
		{
			return("");
		}
		return(periodicidad);
    }

    public void setPeriodicidad(String _periodicidad)
    {
		this.periodicidad=_periodicidad;
		periodicidadModified=true;
		periodicidadNull=(periodicidad==null);	
    }
    
    public void setNullPeriodicidad()
    {
		periodicidad=null;
		periodicidadModified=true;
		periodicidadNull=true;
    }
    
    public boolean isNullPeriodicidad()
    {
		return(periodicidadNull);
    }

    /**
     * Returns false both for a stored 0 and for SQL NULL; use isNullPendiente() to tell them
     * apart.
     */
    public boolean getPendiente()
    {
		return(pendiente);
    }
    
    public void setPendiente(boolean _pendiente)
    {
		this.pendiente=_pendiente;
		pendienteModified=true;
		pendienteNull=false;	
    }
    
    public void setNullPendiente()
    {
		pendiente=false;
		pendienteModified=true;
		pendienteNull=true;
    }
    
	/**
	 * With PENDIENTE stored as 1 or 0, the sum counts pending rows: three rows at 1 and two at 0
	 * give 3.0.
	 */
	public static double sumPendiente(Connection _connection, String _where) throws SQLException
	{
		return(sumByCriteria(_connection, _where, "PENDIENTE"));
	}
    
    public boolean isNullPendiente()
    {
		return(pendienteNull);
    }


	/**
	* Copy the entire table record data.
	*
	* @return A copy of this class.
	*/
	public CenopePafuPresupForm copy()
	{
		// The copy is filled through its setters, so every column ends up marked modified and a
		// later insert() on the copy writes all of them. Date fields share the same Date
		// instances, and string fields pass through their getters, so a stored literal "null"
		// arrives as "".
		CenopePafuPresupForm newObj=new CenopePafuPresupForm();
		
		if(idPafuPresupFormNull)
		{
			newObj.setNullIdPafuPresupForm();
		}
		else
		{
			newObj.setIdPafuPresupForm(getIdPafuPresupForm());
		}
		if(updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if(updateUserNull)
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(getUpdateUser());
		}
		if(createDateNull)
		{
			newObj.setNullCreateDate();
		}
		else
		{
			newObj.setCreateDateExtended(getCreateDate());
		}
		if(updateDateNull)
		{
			newObj.setNullUpdateDate();
		}
		else
		{
			newObj.setUpdateDateExtended(getUpdateDate());
		}
		if(optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if(idSecuencialElementosNull)
		{
			newObj.setNullIdSecuencialElementos();
		}
		else
		{
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if(codForNull)
		{
			newObj.setNullCodFor();
		}
		else
		{
			newObj.setCodFor(getCodFor());
		}
		if(periodicidadNull)
		{
			newObj.setNullPeriodicidad();
		}
		else
		{
			newObj.setPeriodicidad(getPeriodicidad());
		}
		if(pendienteNull)
		{
			newObj.setNullPendiente();
		}
		else
		{
			newObj.setPendiente(getPendiente());
		}
		return(newObj);
	}
	
	/**
	* Reset modified flags. This is called when object is stored or loaded.
	*
	*/
	protected void resetModifiedFlags()
	{
		// Runs after a successful insert, insertAll, update or loadResultSet, so an object that
		// has not changed since then makes update() skip the database.
		idPafuPresupFormModified=false;
		updateProgramModified=false;
		updateUserModified=false;
		createDateModified=false;
		updateDateModified=false;
		optimistLockModified=false;
		idSecuencialElementosModified=false;
		codForModified=false;
		periodicidadModified=false;
		pendienteModified=false;
	}
	
	/**
	 * Called only by delete(); with every flag raised, a later insert() on the same object lists
	 * all columns again.
	 */
	protected void setModifiedFlags()
	{
		idPafuPresupFormModified=true;
		updateProgramModified=true;
		updateUserModified=true;
		createDateModified=true;
		updateDateModified=true;
		optimistLockModified=true;
		idSecuencialElementosModified=true;
		codForModified=true;
		periodicidadModified=true;
		pendienteModified=true;
	}
	
	/**
	 * Writes only modified columns plus OPTIMIST_LOCK. For example, with only the key and COD_FOR
	 * set, the statement is INSERT INTO CENOPE_PAFU_PRESUP_FORM(
	 * "ID_PAFU_PRESUP_FORM","COD_FOR","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns not listed get
	 * whatever the database supplies for them.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		
		StringBuffer strColumns=new StringBuffer(160);
		StringBuffer strValues=new StringBuffer(30);
		// Holds a space before the first column and a comma after it, so the lists need no
		// trailing-separator cleanup.
		char cFirstTime=' ';
		
		if(idPafuPresupFormModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_PRESUP_FORM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(codForModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_FOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(periodicidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PERIODICIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if(pendienteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PENDIENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		// OPTIMIST_LOCK is always appended last, so even an object with nothing modified produces
		// a valid single-column insert.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		
		// 47 is the length of the fixed text around the two lists, so the buffer starts at the
		// exact final size.
		StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_FORM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps=null;
		
		// Parameter positions are counted in the same order the column list was built; the two
		// sequences of if-blocks must stay in step.
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			if(idPafuPresupFormModified)
			{
				if(idPafuPresupFormNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idPafuPresupForm);
				}
				iIndex++;
			}
			if(updateProgramModified)
			{
				if(updateProgramNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}
			if(updateUserModified)
			{
				if(updateUserNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,updateUser);
				}
				iIndex++;
			}
			if(createDateModified)
			{
				if(createDateNull)
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					// A non-null date is bound as a Timestamp built from its milliseconds, while a
					// null one is bound with type DATE.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if(updateDateModified)
			{
				if(updateDateNull)
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if(idSecuencialElementosModified)
			{
				if(idSecuencialElementosNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idSecuencialElementos);
				}
				iIndex++;
			}
			if(codForModified)
			{
				if(codForNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,codFor);
				}
				iIndex++;
			}
			if(periodicidadModified)
			{
				if(periodicidadNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,periodicidad);
				}
				iIndex++;
			}
			if(pendienteModified)
			{
				if(pendienteNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if(pendiente==true)
				{
					ps.setInt(iIndex,1);
				}
				else 
				{
					ps.setInt(iIndex,0);
				}
				iIndex++;
			}
			// The new row always starts with lock 1, and the in-memory lock is set to match so
			// that a following update() or delete() finds the row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
			{
				ps.close();
			}
		}
		
		// Reached only if executeUpdate did not throw; on failure the Modified flags stay raised,
		// so the same object can be retried.
		resetModifiedFlags();
		return(true);
	}
	
	/**
	 * Unlike insert(), binds every column whether or not it was modified, sending SQL NULL
	 * wherever a Null flag is set.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(idPafuPresupFormNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idPafuPresupForm);
			}
			iIndex++;
			if(updateProgramNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,updateProgram);
			}
			iIndex++;
			if(updateUserNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,updateUser);
			}
			iIndex++;
			if(createDateNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if(updateDateNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if(idSecuencialElementosNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idSecuencialElementos);
			}
			iIndex++;
			if(codForNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,codFor);
			}
			iIndex++;
			if(periodicidadNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,periodicidad);
			}
			iIndex++;
			if(pendienteNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,pendiente?1:0);
			}
			iIndex++;
			// The tenth parameter is OPTIMIST_LOCK, always 1, as in insert().
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
			{
				ps.close();
			}
		}
		
		resetModifiedFlags();
		return(true);
	}
	/**
	 * Sends only modified columns in the SET list and matches the row by key and current lock.
	 * Zero affected rows raise GcgcCorruptedRegisterException, meaning the row is gone or its lock
	 * has moved. When nothing besides the lock is modified, no statement runs and the method still
	 * returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		
		StringBuffer strSet=new StringBuffer(180);
		// Set only by real data columns; OPTIMIST_LOCK is always in the SET list but does not
		// count on its own.
		boolean hasColumnToUpdate=false;
		char cFirstTime=' ';
		long lNextOptimistLock=1;
		
		if (idPafuPresupFormModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_PRESUP_FORM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (codForModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_FOR");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (periodicidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PERIODICIDAD");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (pendienteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PENDIENTE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// The new lock value is always written, so every successful update bumps the version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			// 83 is the length of the fixed UPDATE prefix plus the WHERE suffix, so the buffer
			// starts at the exact final size.
			StringBuffer strSentence=new StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_FORM SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_PRESUP_FORM=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if(idPafuPresupFormModified)
				{
					if(idPafuPresupFormNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,idPafuPresupForm);
					}
					iIndex++;
				}
				if(updateProgramModified)
				{
					if(updateProgramNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,updateProgram);
					}
					iIndex++;
				}
				if(updateUserModified)
				{
					if(updateUserNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,updateUser);
					}
					iIndex++;
				}
				if(createDateModified)
				{
					if(createDateNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if(updateDateModified)
				{
					if(updateDateNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if(idSecuencialElementosModified)
				{
					if(idSecuencialElementosNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,idSecuencialElementos);
					}
					iIndex++;
				}
				if(codForModified)
				{
					if(codForNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,codFor);
					}
					iIndex++;
				}
				if(periodicidadModified)
				{
					if(periodicidadNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex,periodicidad);
					}
					iIndex++;
				}
				if(pendienteModified)
				{
					if(pendienteNull)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else if(pendiente==true)
					{
						psUpdate.setInt(iIndex,1);
					}
					else 
					{
						psUpdate.setInt(iIndex,0);
					}
					iIndex++;
				}
				// Wraps the lock from 99 back to 1. For example, 5 becomes 6, 98 becomes 99, 99
				// becomes 1, and any stored value of 99 or more also becomes 1.
				if(optimistLock<99)
				{
					lNextOptimistLock=optimistLock+1;
				}
				else
				{
					lNextOptimistLock=1;
				}
				// The last three parameters are the new lock in SET, then the key and the old lock
				// in WHERE; this order follows the SQL text built above.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The WHERE key is the current field value, so a modified key is matched by its
				// new value.
				psUpdate.setLong(iIndex,idPafuPresupForm);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Throwing here skips the lock advance and flag reset below, so the object keeps
				// its old lock and its pending changes.
				if(psUpdate.executeUpdate()==0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_FORM");
				}
			}
			finally
			{
				if(psUpdate!=null)
				{
					psUpdate.close();
				}
			}
			// Applied only after the row is confirmed written, so the object's lock matches the
			// database value for the next update() or delete().
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return(true);
	}
	
	/**
	 * Deletes by key and lock; zero affected rows, caused by a missing row or a changed lock,
	 * raise GcgcCorruptedRegisterException and leave the object's flags as they were.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPafuPresupForm);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_FORM");
			}
		}
		finally
		{
			if(ps!=null)
			{
				ps.close();
			}
		}
		// Raises every Modified flag so that calling insert() on this object re-creates the row
		// with all its columns.
		setModifiedFlags();
		return(true);
	}
	
	/**
	 * Returns a loaded object, or null when no row has the key; if several rows match, only the
	 * first one read is used.
	 */
	public static CenopePafuPresupForm read(Connection _connection, 
			long _idPafuPresupForm) throws SQLException
	{
		CenopePafuPresupForm refCenopePafuPresupForm=new CenopePafuPresupForm();
		PreparedStatement ps=null;
		int iIndex=1;
		
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idPafuPresupForm);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if (rs.next())
		{
			refCenopePafuPresupForm.loadResultSet(rs);
		}
		else
		{
			refCenopePafuPresupForm=null;
		}
		
		ps.close();
		return(refCenopePafuPresupForm);
	}
	
	/**
	 * Reads the current row of a ResultSet the caller has already positioned; each wasNull() call
	 * must come right after the getter for the same column.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPafuPresupForm=_rs.getLong("ID_PAFU_PRESUP_FORM");
		idPafuPresupFormNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		// The date is fetched twice, and the Null flag is taken from wasNull() after the last
		// fetch; the stored value is a fresh java.sql.Date built from the milliseconds.
		if (_rs.getDate("CREATE_DATE")!=null)
		{
			createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else
		{
			createDate=null;
		}
		createDateNull=_rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!=null)
		{
			updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else
		{
			updateDate=null;
		}
		updateDateNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull=_rs.wasNull();
		codFor=_rs.getLong("COD_FOR");
		codForNull=_rs.wasNull();
		periodicidad=_rs.getString("PERIODICIDAD");
		periodicidadNull=_rs.wasNull();
		// getBoolean maps the NUMERIC 1 or 0 written by insert() and update() back to true or
		// false.
		pendiente=_rs.getBoolean("PENDIENTE");
		pendienteNull=_rs.wasNull();
		// Clears the Modified flags so that a freshly loaded object counts as unchanged for
		// update().
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of CenopePafuPresupForm objects, which is empty when
	 * nothing matches. _where and _sort are inserted as raw SQL text and are skipped when null or
	 * blank.
	 */
	public static Vector search(Connection _connection, 
				String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENOPE_PAFU_PRESUP_FORM ";
		if (_where!=null)
		{
			if (_where.trim().length()>0)
			{
				query=query+"WHERE "+_where+" ";
			}
		}
		if (_sort!=null)
		{
			if (_sort.trim().length()>0)
			{
				query=query+" ORDER BY "+_sort+" ";
			}
		}
		// The whole result is read and both the result set and the statement are closed before
		// returning, unlike searchIterator().
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		CenopePafuPresupForm myCenopePafuPresupForm;
		Vector myCenopePafuPresupFormes = new Vector();
 
		while (ls_rs.next()) 
		{
			myCenopePafuPresupForm=new CenopePafuPresupForm();
			myCenopePafuPresupForm.loadResultSet(ls_rs);
			myCenopePafuPresupFormes.addElement(myCenopePafuPresupForm);
		}
		ls_rs.close();
		myStatement.close();
		return(myCenopePafuPresupFormes);
	}
	
	/** 
	* Searching function with iterator returned.
	*
	* @param _connection The connection to use in searching.
	* @param _where The "where" part of the "select".
	* @param _sort The "orderBy" part of the "select".
	* @return An ISQLIterator object with the results.
	*/
	public static ISQLIterator searchIterator(Connection _connection, 
				String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENOPE_PAFU_PRESUP_FORM ";
		
		if (_where!=null)
		{
			if (_where.trim().length()>0)
			{
				query=query+"WHERE "+_where+" ";
			}
		}
		if (_sort!=null)
		{
			if (_sort.trim().length()>0)
			{
				query=query+" ORDER BY "+_sort+" ";
			}
		}
		SQLIterator itCenopePafuPresupForm;
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// The statement stays open after this method returns; the caller must call close() on the
		// iterator to release the result set and its statement.
		itCenopePafuPresupForm= new SQLIterator(ls_rs);
		return(itCenopePafuPresupForm);
	}
	
	/**
	* Calculate the number of rows that will be obtained with a
	* specified query.
	*
	* @param _connection The connection to use in searching.
	* @param _where The "where" part of the "select".
	* @return The number of rows satisfying the query.
	*/
	public static long countByCriteria(Connection _connection, 
									String _where) throws SQLException
	{
		// COUNT(*) always yields exactly one row, so next() is called without checking its result.
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_FORM ";
		if (_where!=null)
		{
			if (_where.trim().length()>0)
			{
				query=query+"WHERE "+_where+" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return(ll_recordCount);
	}

	/**
	 * Shared by the per-column sum methods; _columnName is pasted into SQL, so it must be a valid
	 * column expression.
	 */
	private static double sumByCriteria(Connection _connection, 
					String _where, String _columnName) throws SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_PRESUP_FORM ";
		if (_where!=null)
		{
			if (_where.trim().length()>0)
			{
				query=query+"WHERE "+_where+" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, which getDouble reports as 0.0, so an empty match
		// and a true zero look the same.
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return(ld_sumatory);
	}

	/**
	 * Applies the named SQL aggregate to a column and returns the raw value, or null if no row
	 * comes back.
	 */
	private static Object functionByCriteria(Connection _connection, 
					String _where, String _columnName, String _function) 
												throws SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_PRESUP_FORM ";
		if (_where!=null)
		{
			if (_where.trim().length()>0)
			{
				query=query+"WHERE "+_where+" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next())
		{
			obj_result=ls_rs.getObject("CALCULATION");
			// Numeric results returned as BigDecimal are turned into Double; for example, a
			// MAX(COD_FOR) of 42 comes back as 42.0.
			if(obj_result instanceof java.math.BigDecimal)
			{
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result=
					new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return(obj_result);
	}

	/**
	 * Returns the largest value of the column over the rows matched by _where, or null if no row
	 * comes back.
	 */
	public static Object maxByCriteria(Connection _connection, 
					String _where, String _columnName) throws SQLException
	{
		return(functionByCriteria(_connection,_where,_columnName, "MAX"));
	}

	public static Object minByCriteria(Connection _connection, 
					String _where, String _columnName) throws SQLException
	{
		return(functionByCriteria(_connection,_where,_columnName, "MIN"));
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PAFU_PRESUP_FORM through the DUAL table and
	 * assigns it as the key, marking it modified; call it before insert() when the key is not set
	 * by hand.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs=null;
		Statement st=null;
		try
		{
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_FORM.NEXTVAL FROM DUAL");
			// If the query returns no row, the key is left unchanged.
			if(rs.next())
			{
				setIdPafuPresupForm(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if(st!=null)
			{
				st.close();
			}
		}
	}
	/**
	 * Same as newId(Connection), but borrows a connection from the Pool singleton and hands it
	 * back with freeConnection even if the query throws.
	 */
	public void newId() throws SQLException
	{	
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn!=null)
			{
				refPool.freeConnection(conn);
			}
		}
	}
	
	/**
	 * Walks a live ResultSet one row at a time, building a new object for each row; it owns the
	 * result set and its statement until close() is called.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor rests on a row that next() has not yet returned.
		 */
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs=_rs;
			// Advances to the first row at construction, so hasNext() is accurate before next() is
			// ever called.
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return(ne);
		}
		
		/**
		 * Loads the current row, then moves the cursor ahead so hasNext() reflects the following
		 * row; past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePafuPresupForm myCenopePafuPresupForm=new CenopePafuPresupForm();
				myCenopePafuPresupForm.loadResultSet(rs);
				ne=rs.next();
				return(myCenopePafuPresupForm);
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		
		/**
		 * Closes the result set and the statement that produced it; the statement is fetched first
		 * because it cannot be obtained from a closed result set.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
}
