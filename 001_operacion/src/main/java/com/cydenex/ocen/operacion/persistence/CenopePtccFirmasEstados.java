/*
 * Maps rows of the CENOPE_PTCC_FIRMAS_ESTADOS table to objects and back through plain JDBC. Each
 * column value is kept with a null flag and a modified flag. Setters raise the modified flag,
 * insert and update build their column lists only from modified columns and then clear the flags,
 * and loadResultSet fills every field from a row and clears them too. OPTIMIST_LOCK acts as an
 * optimistic lock: inserts write 1, update and delete match the row by ID_FIRMAS_ESTADOS plus the
 * lock value held in memory, and update advances the lock. Static methods run queries built from
 * caller-supplied WHERE and ORDER BY text and return objects in a Vector, objects through a lazy
 * iterator, or aggregate values.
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

//******************************************************************************************************
//* CenopePtccFirmasEstados.java
//* This class perform operations for CenopePtccFirmasEstados table
//******************************************************************************************************

public class CenopePtccFirmasEstados{

	//******************************************************************************************************
	//* INNER CLASSES
	//******************************************************************************************************


	//* Iterator controller for CenopePtccFirmasEstados

	protected static class SQLIterator implements ISQLIterator{

		/**
		 * Result set owned by the iterator; close() releases it together with the statement that
		 * produced it.
		 */
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next() has not yet returned, so hasNext() can
		 * answer without moving the cursor.
		 */
		boolean ne;

		/**
		 * Reads the first row at once, so an empty query gives hasNext() false from the start.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException{
			rs=_rs;
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException{
			return ne;
		}

		/**
		 * Builds an object from the current row, then advances the cursor so ne describes the
		 * following row; calling past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException{
			if(hasNext()){
				CenopePtccFirmasEstados myCenopePtccFirmasEstados=new CenopePtccFirmasEstados();
				myCenopePtccFirmasEstados.loadResultSet(rs);
				ne=rs.next();
				return myCenopePtccFirmasEstados;
			}
			else{
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the statement as well, because searchIterator creates it and hands its only
		 * reference to this iterator; without this call both stay open.
		 */
		public void close() throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}



	//******************************************************************************************************
	//* INNER CONSTANTS
	//******************************************************************************************************

  private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PTCC_FIRMAS_ESTADOS(ID_FIRMAS_ESTADOS,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_FIRMAS_CONFIG,ID_REL_ESTADOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
  /**
   * The lock value in the WHERE clause makes the delete affect no row when another writer has
   * changed the row since it was read.
   */
  private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PTCC_FIRMAS_ESTADOS WHERE ID_FIRMAS_ESTADOS=? AND OPTIMIST_LOCK=?";
  /**
   * Used by read(); the key column is the only filter.
   */
  private static final String SQL_READ =
		"SELECT * FROM CENOPE_PTCC_FIRMAS_ESTADOS WHERE ID_FIRMAS_ESTADOS=?";

	//******************************************************************************************************
	//* ATTRIBUTES
	//******************************************************************************************************

	private long idFirmasEstados;
	/**
	 * Each column has a value, a null flag that starts true so a new object stands for all-NULL
	 * columns, and a modified flag that starts false and selects which columns insert and update
	 * send.
	 */
	private boolean idFirmasEstadosNull=true;
	private boolean idFirmasEstadosModified=false;

	private Date createDate;
	private boolean createDateNull=true;
	private boolean createDateModified=false;

	private Date updateDate;
	private boolean updateDateNull=true;
	private boolean updateDateModified=false;

	private String updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;

	private String updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;

	/**
	 * Version used for optimistic locking; insert, insertAll and update set it from the value they
	 * write, and optimistLockModified is never read by them.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

	private long idFirmasConfig;
	private boolean idFirmasConfigNull=true;
	private boolean idFirmasConfigModified=false;

	private long idRelEstados;
	private boolean idRelEstadosNull=true;
	private boolean idRelEstadosModified=false;

	//******************************************************************************************************
	//* SETs and GETs
	//******************************************************************************************************
	public long getIdFirmasEstados()
	{
		return idFirmasEstados;
	}


	/**
	 * Any setter marks the column modified, so the value is written by the next insert or update
	 * even if it equals the stored one.
	 */
	public void setIdFirmasEstados(long _idFirmasEstados)
	{
		this.idFirmasEstados=_idFirmasEstados;
		this.idFirmasEstadosModified=true;
		this.idFirmasEstadosNull=false;
	}


	/**
	 * Primitive columns cannot hold null, so the value is zeroed and the null flag makes insert
	 * and update bind SQL NULL instead.
	 */
	public void setNullIdFirmasEstados()
	{
		this.idFirmasEstados=0;
		this.idFirmasEstadosModified=true;
		this.idFirmasEstadosNull=true;
	}


	/**
	 * Sums the column over rows matching the caller's WHERE text; sumByCriteria explains the empty
	 * case.
	 */
	public static double sumIdFirmasEstados(Connection _connection, String _where) throws SQLException{
		return CenopePtccFirmasEstados.sumByCriteria(_connection, _where,"ID_FIRMAS_ESTADOS");
	}


	public boolean isNullIdFirmasEstados()
	{
		return this.idFirmasEstadosNull;
	}


	public Date getCreateDate()
	{
		return this.createDate;
	}


	public void setCreateDate(Date _createDate)
	{
		// The value is passed through SQLLanguageHelper.simpleDateWithoutTime and the null flag
		// follows that result, not the argument; setCreateDateExtended stores the argument
		// unchanged.
		this.createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified=true;
		this.createDateNull= (this.createDate==null);
	}


	public void setCreateDateExtended(Date _createDate)
	{
		// copy() uses this variant so the date is carried over exactly as held.
		this.createDate=_createDate;
		this.createDateModified=true;
		this.createDateNull= (this.createDate==null);
	}


	public void setNullCreateDate()
	{
		this.createDate=null;
		this.createDateModified=true;
		this.createDateNull=true;
	}


	public boolean isNullCreateDate()
	{
		return this.createDateNull;
	}


	public Date getUpdateDate()
	{
		return this.updateDate;
	}


	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified=true;
		this.updateDateNull= (this.updateDate==null);
	}


	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate=_updateDate;
		this.updateDateModified=true;
		this.updateDateNull= (this.updateDate==null);
	}


	public void setNullUpdateDate()
	{
		this.updateDate=null;
		this.updateDateModified=true;
		this.updateDateNull=true;
	}


	public boolean isNullUpdateDate()
	{
		return this.updateDateNull;
	}


	public String getUpdateProgram()
	{
		// Returns an empty string both for a missing value and for the literal text "null", so
		// callers cannot tell these from an empty string; isNullUpdateProgram reads the flag
		// instead.
		if(updateProgram==null)
			return "";
		if(this.updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	}


	public void setUpdateProgram(String _updateProgram)
	{
		// Passing null here has the same effect as setNullUpdateProgram.
		this.updateProgram=_updateProgram;
		this.updateProgramModified=true;
		this.updateProgramNull= (this.updateProgram==null);
	}


	public void setNullUpdateProgram()
	{
		this.updateProgram=null;
		this.updateProgramModified=true;
		this.updateProgramNull=true;
	}


	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;
	}


	public String getUpdateUser()
	{
		// Same mapping as getUpdateProgram: null and the literal text "null" both come back as "".
		if(updateUser==null)
			return "";
		if(this.updateUser.equals("null"))
			return "";
		return this.updateUser;
	}


	public void setUpdateUser(String _updateUser)
	{
		this.updateUser=_updateUser;
		this.updateUserModified=true;
		this.updateUserNull= (this.updateUser==null);
	}


	public void setNullUpdateUser()
	{
		this.updateUser=null;
		this.updateUserModified=true;
		this.updateUserNull=true;
	}


	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;
	}


	public long getOptimistLock()
	{
		return optimistLock;
	}


	/**
	 * insert, insertAll and update overwrite this value with the lock they write, so setting it by
	 * hand only changes which row version update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}


	public void setNullOptimistLock()
	{
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}


	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return CenopePtccFirmasEstados.sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
	}


	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}


	public long getIdFirmasConfig()
	{
		return idFirmasConfig;
	}


	public void setIdFirmasConfig(long _idFirmasConfig)
	{
		this.idFirmasConfig=_idFirmasConfig;
		this.idFirmasConfigModified=true;
		this.idFirmasConfigNull=false;
	}


	public void setNullIdFirmasConfig()
	{
		this.idFirmasConfig=0;
		this.idFirmasConfigModified=true;
		this.idFirmasConfigNull=true;
	}


	public static double sumIdFirmasConfig(Connection _connection, String _where) throws SQLException{
		return CenopePtccFirmasEstados.sumByCriteria(_connection, _where,"ID_FIRMAS_CONFIG");
	}


	public boolean isNullIdFirmasConfig()
	{
		return this.idFirmasConfigNull;
	}


	public long getIdRelEstados()
	{
		return idRelEstados;
	}


	public void setIdRelEstados(long _idRelEstados)
	{
		this.idRelEstados=_idRelEstados;
		this.idRelEstadosModified=true;
		this.idRelEstadosNull=false;
	}


	public void setNullIdRelEstados()
	{
		this.idRelEstados=0;
		this.idRelEstadosModified=true;
		this.idRelEstadosNull=true;
	}


	public static double sumIdRelEstados(Connection _connection, String _where) throws SQLException{
		return CenopePtccFirmasEstados.sumByCriteria(_connection, _where,"ID_REL_ESTADOS");
	}


	public boolean isNullIdRelEstados()
	{
		return this.idRelEstadosNull;
	}


	//******************************************************************************************************
	//* METHODS
	//******************************************************************************************************


	public CenopePtccFirmasEstados copy(){
		// Every value goes through a setter, so the copy has all modified flags raised and an
		// insert of it writes every column; because the string getters are used, a stored literal
		// "null" becomes "" in the copy.
		CenopePtccFirmasEstados newObj=new CenopePtccFirmasEstados();
		if(this.idFirmasEstadosNull){
			newObj.setNullIdFirmasEstados();
		}
		else{
			newObj.setIdFirmasEstados(this.getIdFirmasEstados());
		}
		if(this.createDateNull){
			newObj.setNullCreateDate();
		}
		else{
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if(this.updateDateNull){
			newObj.setNullUpdateDate();
		}
		else{
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if(this.updateProgramNull){
			newObj.setNullUpdateProgram();
		}
		else{
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if(this.updateUserNull){
			newObj.setNullUpdateUser();
		}
		else{
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if(this.optimistLockNull){
			newObj.setNullOptimistLock();
		}
		else{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if(this.idFirmasConfigNull){
			newObj.setNullIdFirmasConfig();
		}
		else{
			newObj.setIdFirmasConfig(this.getIdFirmasConfig());
		}
		if(this.idRelEstadosNull){
			newObj.setNullIdRelEstados();
		}
		else{
			newObj.setIdRelEstados(this.getIdRelEstados());
		}
		return newObj;
	}

	/**
	 * Called after each successful write and after loading a row, so later update calls send only
	 * columns changed since then.
	 */
	protected void resetModifiedFlags(){
		idFirmasEstadosModified=false;
		createDateModified=false;
		updateDateModified=false;
		updateProgramModified=false;
		updateUserModified=false;
		optimistLockModified=false;
		idFirmasConfigModified=false;
		idRelEstadosModified=false;
	}


	/**
	 * Used after delete so that inserting the same object again writes every column, including
	 * ones never set through a setter.
	 */
	protected void setModifiedFlags(){
		idFirmasEstadosModified=true;
		createDateModified=true;
		updateDateModified=true;
		updateProgramModified=true;
		updateUserModified=true;
		optimistLockModified=true;
		idFirmasConfigModified=true;
		idRelEstadosModified=true;
	}


  /**
   * Writes only modified columns plus OPTIMIST_LOCK, so unmodified columns are left to the table's
   * defaults; with only idFirmasEstados and idRelEstados set, the column list is
   * ID_FIRMAS_ESTADOS, ID_REL_ESTADOS, OPTIMIST_LOCK, each in double quotes, with three
   * placeholders.
   */
  public boolean insert(Connection _connection) throws SQLException{
    StringBuffer strColumns=new StringBuffer(131);
		StringBuffer strValues=new StringBuffer(24);
		// Separator written before each column: a space before the first and a comma after that,
		// which avoids a leading comma whatever subset is modified.
		char cFirstTime=' ';
		if(idFirmasEstadosModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FIRMAS_ESTADOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(createDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(updateDateModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(updateProgramModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(updateUserModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(idFirmasConfigModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FIRMAS_CONFIG");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if(idRelEstadosModified){
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_REL_ESTADOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}

		// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
		// column even when nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		
    // The extra 50 is exactly the fixed text around the two lists: 39 characters up to the opening
    // parenthesis, 10 for ") VALUES (" and 1 for the closing one.
    StringBuffer strSentence=new StringBuffer(50+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_ESTADOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps=null;
    int iIndex=1;
    try{
      ps=_connection.prepareStatement(strSentence.toString());
			// Parameters are bound in the same order and under the same conditions as the columns
			// above; iIndex counts placeholders, so both sequences must change together.
			if(idFirmasEstadosModified){
				if(this.idFirmasEstadosNull){
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex,this.idFirmasEstados);
				}
				iIndex++;
			}
			if(createDateModified){
				if(this.createDateNull){
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else{
					// Dates are bound as timestamps built from the millisecond value, so any time
					// part held in the Date is sent.
					ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if(updateDateModified){
				if(this.updateDateNull){
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else{
					ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}
			if(updateProgramModified){
				if(this.updateProgramNull){
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex,this.updateProgram);
				}
				iIndex++;
			}
			if(updateUserModified){
				if(this.updateUserNull){
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else{
					ps.setString(iIndex,this.updateUser);
				}
				iIndex++;
			}
			if(idFirmasConfigModified){
				if(this.idFirmasConfigNull){
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex,this.idFirmasConfig);
				}
				iIndex++;
			}
			if(idRelEstadosModified){
				if(this.idRelEstadosNull){
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex,this.idRelEstados);
				}
				iIndex++;
			}
      // A new row always starts at lock 1; the in-memory lock is set before execution, so it reads
      // 1 even if executeUpdate throws.
      ps.setLong(iIndex,1);
      this.setOptimistLock(1);
			ps.executeUpdate();
    }
    finally{
      if(ps!=null)ps.close();
    }
    // Reached only when the statement succeeded; after an exception the modified flags stay
    // raised, so a retry sends the same columns.
    resetModifiedFlags();
    return true;
  }


  /**
   * Writes every column through SQL_INSERT_ALL whatever the modified flags; null flags choose
   * between a value and SQL NULL, and the binding order must follow that constant's column list,
   * with the lock last.
   */
  public boolean insertAll(Connection _connection) throws SQLException{
    PreparedStatement ps=null;
    int iIndex=1;
    try{
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(this.idFirmasEstadosNull){
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex,this.idFirmasEstados);
			}
			iIndex++;
			if(this.createDateNull){
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if(this.updateDateNull){
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if(this.updateProgramNull){
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex,this.updateProgram);
			}
			iIndex++;
			if(this.updateUserNull){
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else{
				ps.setString(iIndex,this.updateUser);
			}
			iIndex++;
			if(this.idFirmasConfigNull){
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex,this.idFirmasConfig);
			}
			iIndex++;
			if(this.idRelEstadosNull){
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex,this.idRelEstados);
			}
			iIndex++;
      ps.setLong(iIndex,1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    }
    finally{
      if(ps!=null)ps.close();
    }
    resetModifiedFlags();
    return true;
  }


  /**
   * Returns true both when a row was written and when no data column was modified; in the second
   * case no statement runs and the lock is unchanged.
   */
  public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
    StringBuffer strSet=new StringBuffer(147);
		char cFirstTime=' ';
		// Tracks whether any data column is modified; the lock column alone never causes an
		// UPDATE.
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;

		if(idFirmasEstadosModified){
			strSet.append(cFirstTime);
			strSet.append("ID_FIRMAS_ESTADOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(createDateModified){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(updateDateModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(updateProgramModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(updateUserModified){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(idFirmasConfigModified){
			strSet.append(cFirstTime);
			strSet.append("ID_FIRMAS_CONFIG");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(idRelEstadosModified){
			strSet.append(cFirstTime);
			strSet.append("ID_REL_ESTADOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// The new lock value is always part of the SET list and is bound after the data columns.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");


		if(hasColumnToUpdate){
			// The initial capacity, 84, is exactly the fixed text: 38 characters before the SET
			// list and 46 in the WHERE clause.
			StringBuffer strSentence=new StringBuffer(84+strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_ESTADOS SET ");
			strSentence.append(strSet);
			// The row is matched by the current idFirmasEstados field and the lock held in memory;
			// if setIdFirmasEstados was called, the new key is used for matching as well as in
			// SET.
			strSentence.append(" WHERE ID_FIRMAS_ESTADOS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if(idFirmasEstadosModified){
					if(this.idFirmasEstadosNull){
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex,this.idFirmasEstados);
					}
					iIndex++;
				}
				if(createDateModified){
					if(this.createDateNull){
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else{
						psUpdate.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if(updateDateModified){
					if(this.updateDateNull){
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else{
						psUpdate.setTimestamp(iIndex,new Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}
				if(updateProgramModified){
					if(this.updateProgramNull){
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex,this.updateProgram);
					}
					iIndex++;
				}
				if(updateUserModified){
					if(this.updateUserNull){
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString(iIndex,this.updateUser);
					}
					iIndex++;
				}
				if(idFirmasConfigModified){
					if(this.idFirmasConfigNull){
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex,this.idFirmasConfig);
					}
					iIndex++;
				}
				if(idRelEstadosModified){
					if(this.idRelEstadosNull){
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong(iIndex,this.idRelEstados);
					}
					iIndex++;
				}
				// The lock cycles from 1 to 99: a lock of 5 becomes 6, and 99 or more becomes 1.
				// With only ID_REL_ESTADOS modified and lock 5, the parameters are idRelEstados,
				// 6, idFirmasEstados, 5.
				if(optimistLock<99){
					lNextOptimistLock=optimistLock+1;
				}
				else{
					lNextOptimistLock=1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idFirmasEstados);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means no row has this key and lock, as when another writer
				// advanced the lock first; the exception leaves the in-memory lock and flags
				// unchanged.
				if(psUpdate.executeUpdate()==0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_ESTADOS");
				}
			}
			finally{
				if(psUpdate!=null)psUpdate.close();
			}
			// Only after the row changed does the object take the new lock, so the next update or
			// delete matches it.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
  }


  /**
   * Deletes by key and current lock; a stale lock or a missing row gives zero affected rows and
   * the exception.
   */
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException{
    PreparedStatement ps=null;
    int iIndex=1;
    try{
      ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idFirmasEstados);
			iIndex++;
      ps.setLong(iIndex,this.optimistLock);
      if(ps.executeUpdate()==0){
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_ESTADOS");
      }
    }
    finally{
      if(ps!=null)ps.close();
    }
    // All columns are marked modified after deletion so a later insert of this object rewrites the
    // full row.
    setModifiedFlags();
    return true;
  }


	/**
	 * Returns null when no row has the key, otherwise an object with all modified flags cleared.
	 */
	public static CenopePtccFirmasEstados read(Connection _connection
			,	
			long _idFirmasEstados) throws SQLException {
		CenopePtccFirmasEstados refCenopePtccFirmasEstados=new CenopePtccFirmasEstados();
		PreparedStatement ps=null;
		int iIndex=1;
			ps=_connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idFirmasEstados);
			iIndex++;
		ResultSet rs=ps.executeQuery();
		if(rs.next())
			refCenopePtccFirmasEstados.loadResultSet(rs);
		else
			refCenopePtccFirmasEstados=null;
		// The result set belongs to ps and is released with it; the object is already filled by
		// then.
		ps.close();
		return refCenopePtccFirmasEstados;
	}


	public void loadResultSet(ResultSet _rs)throws SQLException{
		this.idFirmasEstados=_rs.getLong("ID_FIRMAS_ESTADOS");
		this.idFirmasEstadosNull=_rs.wasNull();
		// getDate is called again to build the copy; in either branch the wasNull below refers to
		// the last read of CREATE_DATE.
		if(_rs.getDate("CREATE_DATE")!=null)
			this.createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate=null;
		this.createDateNull=_rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null)
			this.updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate=null;
		this.updateDateNull=_rs.wasNull();
		// Strings are kept as read, so a NULL column stores null here and the getter maps it to
		// "".
		this.updateProgram=_rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull=_rs.wasNull();
		this.updateUser=_rs.getString("UPDATE_USER");
		this.updateUserNull=_rs.wasNull();
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=_rs.wasNull();
		this.idFirmasConfig=_rs.getLong("ID_FIRMAS_CONFIG");
		this.idFirmasConfigNull=_rs.wasNull();
		this.idRelEstados=_rs.getLong("ID_REL_ESTADOS");
		this.idRelEstadosNull=_rs.wasNull();

		// Clearing the flags makes the loaded state the baseline, so update sends only columns
		// changed after loading.
		this.resetModifiedFlags();
	}


  /**
   * The WHERE and ORDER BY texts are inserted into the SQL verbatim when non-blank; a null or
   * blank argument drops that clause. Every row is read into the Vector before the statement is
   * closed.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
    String query="SELECT * FROM CENOPE_PTCC_FIRMAS_ESTADOS ";
    if(_where!=null&&_where.trim().length()>0)
      query+="WHERE "+_where+" ";
    if(_sort!=null&&_sort.trim().length()>0)
      query+=" ORDER BY "+_sort+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    CenopePtccFirmasEstados myCenopePtccFirmasEstados;
    Vector myCenopePtccFirmasEstadoses=new Vector();
    while(ls_rs.next()){
      myCenopePtccFirmasEstados=new CenopePtccFirmasEstados();
      myCenopePtccFirmasEstados.loadResultSet(ls_rs);
      myCenopePtccFirmasEstadoses.addElement(myCenopePtccFirmasEstados);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePtccFirmasEstadoses;
  }


  /**
   * Same query as search, but rows become objects only as the caller iterates; the caller must
   * close the iterator, which also closes the statement.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
    String query="SELECT * FROM CENOPE_PTCC_FIRMAS_ESTADOS ";
    if(_where!=null&&_where.trim().length()>0)
      query+="WHERE "+_where+" ";
    if(_sort!=null&&_sort.trim().length()>0)
      query+=" ORDER BY "+_sort+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ISQLIterator itCenopePtccFirmasEstadoses=new CenopePtccFirmasEstados.SQLIterator(ls_rs);
    return itCenopePtccFirmasEstadoses;
  }


  /**
   * COUNT always yields exactly one row, so the single unchecked next() is enough.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException{
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_ESTADOS ";
    long ll_recordCount;
    if(_where!=null&&_where.trim().length()>0)
      query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }


  /**
   * Column name and WHERE text go into the SQL verbatim. When no rows match, SUM is NULL and
   * getDouble returns 0, so an empty match and a real zero sum look the same.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_ESTADOS ";
    double ld_sumatory;
    if(_where!=null&&_where.trim().length()>0)
      query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }


  /**
   * Applies the named aggregate to a column and normalises the driver's type: BigDecimal becomes
   * Double and Timestamp becomes java.sql.Date with the same milliseconds. Other types are
   * returned as given, and a NULL result, such as MAX over no rows, comes back as null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_ESTADOS ";
    Object obj_result;
    if(_where!=null&&_where.trim().length()>0)
      query+="WHERE "+_where+" ";
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs=myStatement.executeQuery(query);
    obj_result=null;
    if(ls_rs.next()){
      obj_result=ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal){
        obj_result=new Double(((BigDecimal)obj_result).doubleValue());
      }
      else if(obj_result instanceof Timestamp){
        obj_result=new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }


  /**
   * A numeric column comes back as Double when the driver reports BigDecimal, and a timestamp as
   * java.sql.Date.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    return CenopePtccFirmasEstados.functionByCriteria(_connection,_where,_columnName,"MAX");
  }


  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
    return CenopePtccFirmasEstados.functionByCriteria(_connection,_where,_columnName,"MIN");
  }

	/**
	 * Takes the next value of CENOPE_SEQ_PTCC_FIRMAS_ESTADOS from the default generator, passing
	 * the class name and the caller's connection, and sets it as the key, which marks the key
	 * modified for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException{
		this.setIdFirmasEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_ESTADOS", getClass().getName(), _connection));
  }


	/**
	 * Variant that borrows a connection from the pool and returns it in finally, whether or not
	 * getting the value fails.
	 */
	public void newId() throws SQLException{
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			this.newId(conn);
		}
		finally{
			if(conn!=null)refPool.freeConnection(conn);
		}
	}

}
