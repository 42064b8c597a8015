/*
 * Maps one row of CENSAP_TEMPLATES_REPORT to an object and moves it to and from the database over
 * JDBC. Each column is held as a value plus a null flag and a modified flag. The setters raise the
 * modified flag, insert and update write only flagged columns, and a successful write or load
 * clears the flags again. Every write also maintains the OPTIMIST_LOCK column, and update and
 * delete match on it. Static helpers run SELECT, COUNT, SUM, MAX and MIN queries whose WHERE and
 * ORDER BY text is pasted in as the caller supplies it, and newId fills the key from a named
 * sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CensapTemplatesReport {
	/**
	 * Every column follows the same triple: the value field, a b...Null flag saying the column
	 * holds SQL NULL, and a b...Modified flag saying it must be written on the next insert or
	 * update.
	 */
	private long idTemplate;
	/**
	 * Null flags start true, so a freshly built object treats every column as SQL NULL until a
	 * setter or loadResultSet gives it a value.
	 */
	private boolean bIdTemplateNull = true;
	/**
	 * Modified flags start false. Only columns whose flag is true enter the column list of insert
	 * or the SET list of update.
	 */
	private boolean bIdTemplateModified = false;
	private String name;
	private boolean bNameNull = true;
	private boolean bNameModified = false;
	private long idTypeTemplate;
	private boolean bIdTypeTemplateNull = true;
	private boolean bIdTypeTemplateModified = false;
	private long idNode;
	private boolean bIdNodeNull = true;
	private boolean bIdNodeModified = false;
	private long optimistLock;
	private boolean bOptimistLockNull = true;
	private boolean bOptimistLockModified = false;
	private String updateProgram;
	private boolean bUpdateProgramNull = true;
	private boolean bUpdateProgramModified = false;
	private String updateUser;
	private boolean bUpdateUserNull = true;
	private boolean bUpdateUserModified = false;
	private Date createDate;
	private boolean bCreateDateNull = true;
	private boolean bCreateDateModified = false;
	private Date updateDate;
	private boolean bUpdateDateNull = true;
	private boolean bUpdateDateModified = false;
	private long idSubtypeTemplate;
	private boolean bIdSubtypeTemplateNull = true;
	private boolean bIdSubtypeTemplateModified = false;
	private long idLogo;
	private boolean bIdLogoNull = true;
	private boolean bIdLogoModified = false;
	private Date controlFinDate;
	private boolean bControlFinDateNull = true;
	private boolean bControlFinDateModified = false;
	private boolean fProtected;
	private boolean bFProtectedNull = true;
	private boolean bFProtectedModified = false;


	/**
	 * Used by insertAll, whose binds follow this exact column order. OPTIMIST_LOCK comes last
	 * here, although it is the fifth field in the class.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TEMPLATES_REPORT(ID_TEMPLATE,NAME,ID_TYPE_TEMPLATE,ID_NODE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_SUBTYPE_TEMPLATE,ID_LOGO,CONTROL_FIN_DATE,F_PROTECTED,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The row is deleted only if both the key and the lock value this object holds still match the
	 * stored row.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATES_REPORT WHERE ID_TEMPLATE=? AND OPTIMIST_LOCK=?";
	/**
	 * Matches on the key alone. read keeps only the first row returned.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATES_REPORT WHERE ID_TEMPLATE=?";

	public long getIdTemplate() {
		return idTemplate;
	}
	/**
	 * Setting any primitive column clears its null flag and marks it modified. For example,
	 * setIdTemplate(7) makes insert bind 7 instead of NULL.
	 */
	public void setIdTemplate(long _idTemplate) {
		idTemplate = _idTemplate;
		bIdTemplateModified = true;
		bIdTemplateNull = false;
	}
	/**
	 * The value is zeroed only so the field holds something defined. The null flag, not the 0, is
	 * what makes insert and update bind SQL NULL.
	 */
	public void setNullIdTemplate() {
		idTemplate = 0;
		bIdTemplateModified = true;
		bIdTemplateNull = true;
	}
	/**
	 * Each sum helper passes a fixed column name to sumByCriteria. The caller supplies only the
	 * WHERE text.
	 */
	public static double sumIdTemplate(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_TEMPLATE");
	}

	public boolean isNullIdTemplate(){
		return bIdTemplateNull;
	}
	/**
	 * Both a null field and the literal text "null" come back as an empty string. Use isNullName
	 * to tell a real NULL from an empty value.
	 */
	public String getName() {
		if (name == null) {
			return "";
		}
		if (name.equals("null")) {
			return "";
		}
		return name;
	}
	/**
	 * Passing null here has the same effect as setNullName: the null flag is derived from the
	 * argument.
	 */
	public void setName(String _name) {
		name = _name;
		bNameModified = true;
		bNameNull = name == null;
	}
	public void setNullName() {
		name = null;
		bNameModified = true;
		bNameNull = true;
	}
	public boolean isNullName(){
		return bNameNull;
	}
	public long getIdTypeTemplate() {
		return idTypeTemplate;
	}
	public void setIdTypeTemplate(long _idTypeTemplate) {
		idTypeTemplate = _idTypeTemplate;
		bIdTypeTemplateModified = true;
		bIdTypeTemplateNull = false;
	}
	public void setNullIdTypeTemplate() {
		idTypeTemplate = 0;
		bIdTypeTemplateModified = true;
		bIdTypeTemplateNull = true;
	}
	public static double sumIdTypeTemplate(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_TYPE_TEMPLATE");
	}

	public boolean isNullIdTypeTemplate(){
		return bIdTypeTemplateNull;
	}
	public long getIdNode() {
		return idNode;
	}
	public void setIdNode(long _idNode) {
		idNode = _idNode;
		bIdNodeModified = true;
		bIdNodeNull = false;
	}
	public void setNullIdNode() {
		idNode = 0;
		bIdNodeModified = true;
		bIdNodeNull = true;
	}
	public static double sumIdNode(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_NODE");
	}

	public boolean isNullIdNode(){
		return bIdNodeNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		bOptimistLockModified = true;
		bOptimistLockNull = false;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		bOptimistLockModified = true;
		bOptimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return bOptimistLockNull;
	}
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		bUpdateProgramModified = true;
		bUpdateProgramNull = updateProgram == null;
	}
	public void setNullUpdateProgram() {
		updateProgram = null;
		bUpdateProgramModified = true;
		bUpdateProgramNull = true;
	}
	public boolean isNullUpdateProgram(){
		return bUpdateProgramNull;
	}
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		bUpdateUserModified = true;
		bUpdateUserNull = updateUser == null;
	}
	public void setNullUpdateUser() {
		updateUser = null;
		bUpdateUserModified = true;
		bUpdateUserNull = true;
	}
	public boolean isNullUpdateUser(){
		return bUpdateUserNull;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date _createDate) {
		createDate = _createDate;
		bCreateDateModified = true;
		bCreateDateNull = createDate == null;
	}
	/**
	 * In this class the Extended setter stores the date exactly as setCreateDate does.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		bCreateDateModified = true;
		bCreateDateNull = createDate == null;
	}
	public void setNullCreateDate() {
		createDate = null;
		bCreateDateModified = true;
		bCreateDateNull = true;
	}
	public boolean isNullCreateDate(){
		return bCreateDateNull;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date _updateDate) {
		updateDate = _updateDate;
		bUpdateDateModified = true;
		bUpdateDateNull = updateDate == null;
	}
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		bUpdateDateModified = true;
		bUpdateDateNull = updateDate == null;
	}
	public void setNullUpdateDate() {
		updateDate = null;
		bUpdateDateModified = true;
		bUpdateDateNull = true;
	}
	public boolean isNullUpdateDate(){
		return bUpdateDateNull;
	}
	public long getIdSubtypeTemplate() {
		return idSubtypeTemplate;
	}
	public void setIdSubtypeTemplate(long _idSubtypeTemplate) {
		idSubtypeTemplate = _idSubtypeTemplate;
		bIdSubtypeTemplateModified = true;
		bIdSubtypeTemplateNull = false;
	}
	public void setNullIdSubtypeTemplate() {
		idSubtypeTemplate = 0;
		bIdSubtypeTemplateModified = true;
		bIdSubtypeTemplateNull = true;
	}
	public static double sumIdSubtypeTemplate(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_SUBTYPE_TEMPLATE");
	}

	public boolean isNullIdSubtypeTemplate(){
		return bIdSubtypeTemplateNull;
	}
	public long getIdLogo() {
		return idLogo;
	}
	public void setIdLogo(long _idLogo) {
		idLogo = _idLogo;
		bIdLogoModified = true;
		bIdLogoNull = false;
	}
	public void setNullIdLogo() {
		idLogo = 0;
		bIdLogoModified = true;
		bIdLogoNull = true;
	}
	public static double sumIdLogo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_LOGO");
	}

	public boolean isNullIdLogo(){
		return bIdLogoNull;
	}
	public Date getControlFinDate() {
		return controlFinDate;
	}
	/**
	 * The value is stored after passing through SQLLanguageHelper.simpleDateWithoutTime. The null
	 * flag is taken from that result, not from the argument.
	 */
	public void setControlFinDate(Date _controlFinDate) {
		controlFinDate = SQLLanguageHelper.simpleDateWithoutTime(_controlFinDate);
		bControlFinDateModified = true;
		bControlFinDateNull = controlFinDate == null;
	}
	/**
	 * Stores the date as given, without the helper call. copy uses this setter so that the value
	 * is carried over unchanged.
	 */
	public void setControlFinDateExtended(Date _controlFinDate) {
		controlFinDate = _controlFinDate;
		bControlFinDateModified = true;
		bControlFinDateNull = controlFinDate == null;
	}
	public void setNullControlFinDate() {
		controlFinDate = null;
		bControlFinDateModified = true;
		bControlFinDateNull = true;
	}
	public boolean isNullControlFinDate(){
		return bControlFinDateNull;
	}
	/**
	 * Returns false both when the column is false and when it is NULL. Check isNullFProtected to
	 * tell the two apart.
	 */
	public boolean getFProtected() {
		return fProtected;
	}
	public void setFProtected(boolean _fProtected) {
		fProtected = _fProtected;
		bFProtectedModified = true;
		bFProtectedNull = false;
	}
	public void setNullFProtected() {
		fProtected = false;
		bFProtectedModified = true;
		bFProtectedNull = true;
	}
	public static double sumFProtected(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"F_PROTECTED");
	}

	public boolean isNullFProtected(){
		return bFProtectedNull;
	}
/**
 * Builds the copy through the public setters, so every column of the new object is marked modified
 * and a following insert writes all of them. Column values are carried over by reference for
 * dates.
 */
public CensapTemplatesReport copy() {
		CensapTemplatesReport newObj = new CensapTemplatesReport();
		if (bIdTemplateNull) {
			newObj.setNullIdTemplate();
		} else {
			newObj.setIdTemplate(getIdTemplate());
		}
		if (bNameNull) {
			newObj.setNullName();
		} else {
			// getName maps the text "null" to an empty string, so a name stored as "null" becomes
			// "" in the copy rather than NULL.
			newObj.setName(getName());
		}
		if (bIdTypeTemplateNull) {
			newObj.setNullIdTypeTemplate();
		} else {
			newObj.setIdTypeTemplate(getIdTypeTemplate());
		}
		if (bIdNodeNull) {
			newObj.setNullIdNode();
		} else {
			newObj.setIdNode(getIdNode());
		}
		if (bOptimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (bUpdateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (bUpdateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (bCreateDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDate(getCreateDate());
		}
		if (bUpdateDateNull) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDate(getUpdateDate());
		}
		if (bIdSubtypeTemplateNull) {
			newObj.setNullIdSubtypeTemplate();
		} else {
			newObj.setIdSubtypeTemplate(getIdSubtypeTemplate());
		}
		if (bIdLogoNull) {
			newObj.setNullIdLogo();
		} else {
			newObj.setIdLogo(getIdLogo());
		}
		if (bControlFinDateNull) {
			newObj.setNullControlFinDate();
		} else {
			newObj.setControlFinDateExtended(getControlFinDate());
		}
		if (bFProtectedNull) {
			newObj.setNullFProtected();
		} else {
			newObj.setFProtected(getFProtected());
		}
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll, update or loadResultSet, so the object then
	 * matches the stored row and the next update writes only later changes.
	 */
	protected void resetModifiedFlags() {
		bIdTemplateModified = false;
		bNameModified = false;
		bIdTypeTemplateModified = false;
		bIdNodeModified = false;
		bOptimistLockModified = false;
		bUpdateProgramModified = false;
		bUpdateUserModified = false;
		bCreateDateModified = false;
		bUpdateDateModified = false;
		bIdSubtypeTemplateModified = false;
		bIdLogoModified = false;
		bControlFinDateModified = false;
		bFProtectedModified = false;
	}
	/**
	 * Called after delete. Every column then counts as modified, so an insert of the same object
	 * writes the full row back.
	 */
	protected void setModifiedFlags() {
		bIdTemplateModified = true;
		bNameModified = true;
		bIdTypeTemplateModified = true;
		bIdNodeModified = true;
		bOptimistLockModified = true;
		bUpdateProgramModified = true;
		bUpdateUserModified = true;
		bCreateDateModified = true;
		bUpdateDateModified = true;
		bIdSubtypeTemplateModified = true;
		bIdLogoModified = true;
		bControlFinDateModified = true;
		bFProtectedModified = true;
	}
	/**
	 * Builds an INSERT naming only the modified columns, then binds values in the same order.
	 * OPTIMIST_LOCK is always added and set to 1. Example: after only setIdTemplate(7) and
	 * setName("A"), the columns are ID_TEMPLATE, NAME, CREATE_DATE, UPDATE_DATE and OPTIMIST_LOCK,
	 * with five placeholders.
	 */
	public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(190);
    StringBuffer strValues = new StringBuffer(39);
    char cFirstTime = ' ';
    // Creation and update dates the caller did not set are stamped with the current time before
    // the column list is built, so both columns are always part of the insert.
    if(!bCreateDateModified) {
      setCreateDate(new java.sql.Date(System.currentTimeMillis()));
    }
    if(!bUpdateDateModified) {
      setUpdateDate(new java.sql.Date(System.currentTimeMillis()));
    }
    // cFirstTime starts as a space and becomes a comma after the first column, so the lists read
    // like "ID_TEMPLATE","NAME" without a leading comma. Column names are wrapped in double
    // quotes.
    if (bIdTemplateModified) {
      strColumns.append(cFirstTime).append('"').append("ID_TEMPLATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bNameModified) {
      strColumns.append(cFirstTime).append('"').append("NAME").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bIdTypeTemplateModified) {
      strColumns.append(cFirstTime).append('"').append("ID_TYPE_TEMPLATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bIdNodeModified) {
      strColumns.append(cFirstTime).append('"').append("ID_NODE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bUpdateProgramModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bUpdateUserModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bCreateDateModified) {
      strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bUpdateDateModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bIdSubtypeTemplateModified) {
      strColumns.append(cFirstTime).append('"').append("ID_SUBTYPE_TEMPLATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bIdLogoModified) {
      strColumns.append(cFirstTime).append('"').append("ID_LOGO").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bControlFinDateModified) {
      strColumns.append(cFirstTime).append('"').append("CONTROL_FIN_DATE").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
    if (bFProtectedModified) {
      strColumns.append(cFirstTime).append('"').append("F_PROTECTED").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
    }
      // The lock column is appended unconditionally, whatever its modified flag says.
      strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
		// The fixed INSERT text adds 47 characters; that number only sizes the buffer.
		StringBuffer strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_TEMPLATES_REPORT(").append(strColumns).append(") VALUES (")
			.append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
    // These bind blocks must test the same flags, in the same order, as the column-building blocks
    // above. Otherwise iIndex would place a value under the wrong column.
    if (bIdTemplateModified) {
      if (bIdTemplateNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTemplate);
	  }
	  iIndex++;
	  }
    if (bNameModified) {
      if (bNameNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, name);
	  }
	  iIndex++;
	  }
    if (bIdTypeTemplateModified) {
      if (bIdTypeTemplateNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTypeTemplate);
	  }
	  iIndex++;
	  }
    if (bIdNodeModified) {
      if (bIdNodeNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idNode);
	  }
	  iIndex++;
	  }
    if (bUpdateProgramModified) {
      if (bUpdateProgramNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
	  }
	  iIndex++;
	  }
    if (bUpdateUserModified) {
      if (bUpdateUserNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
	  }
	  iIndex++;
	  }
    if (bCreateDateModified) {
      if (bCreateDateNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
      // Dates are bound as Timestamps built from getTime, so any time part the Date object carries
      // is sent along with it.
      ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
	  }
	  iIndex++;
	  }
    if (bUpdateDateModified) {
      if (bUpdateDateNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
	  }
	  iIndex++;
	  }
    if (bIdSubtypeTemplateModified) {
      if (bIdSubtypeTemplateNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSubtypeTemplate);
	  }
	  iIndex++;
	  }
    if (bIdLogoModified) {
      if (bIdLogoNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idLogo);
	  }
	  iIndex++;
	  }
    if (bControlFinDateModified) {
      if (bControlFinDateNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(controlFinDate.getTime()));
	  }
	  iIndex++;
	  }
    // The boolean is stored as the number 1 or 0. NULL is bound as NUMERIC.
    if (bFProtectedModified) {
      if (bFProtectedNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else if(fProtected) {
        ps.setInt(iIndex, 1);
      } else {
        ps.setInt(iIndex, 0);
      }
      iIndex++;
      }
      // A new row always starts with lock value 1, and the object's own lock is set to match so
      // that a later update or delete can find the row.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      iIndex++;
      ps.executeUpdate();
  	} finally {
  		if ( ps != null ) {
  			ps.close();
  		}
  	}
    // Flags are cleared only after executeUpdate succeeds. If it throws, the flags stay set and
    // the same insert can be retried.
    resetModifiedFlags();
  	return true;
  }

  /**
   * Writes every column through SQL_INSERT_ALL, whatever the modified flags say. Null flags decide
   * NULL binds. Unlike insert, it does not default the dates, so unset dates are written as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
  	 PreparedStatement ps = null;
  	 int iIndex=1;
    try {
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (bIdTemplateNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTemplate);
	  }
	  iIndex++;
      if (bNameNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, name);
	  }
	  iIndex++;
      if (bIdTypeTemplateNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idTypeTemplate);
	  }
	  iIndex++;
      if (bIdNodeNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idNode);
	  }
	  iIndex++;
      if (bUpdateProgramNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
	  }
	  iIndex++;
      if (bUpdateUserNull) {
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
	  }
	  iIndex++;
      if (bCreateDateNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
	  }
	  iIndex++;
      if (bUpdateDateNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
	  }
	  iIndex++;
      if (bIdSubtypeTemplateNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSubtypeTemplate);
	  }
	  iIndex++;
      if (bIdLogoNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idLogo);
	  }
	  iIndex++;
      if (bControlFinDateNull) {
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
      ps.setTimestamp(iIndex, new java.sql.Timestamp(controlFinDate.getTime()));
	  }
	  iIndex++;
      if (bFProtectedNull) {
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        // Stored as 1 for true and 0 for false, as in insert.
        ps.setInt(iIndex, fProtected?1:0);
	  }
      iIndex++;
      // The lock column is the thirteenth placeholder and always receives 1.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      iIndex++;
      ps.executeUpdate();
    } finally {
    		if ( ps != null ) {
    			ps.close();
    		}
    	}
    resetModifiedFlags();
  	return true;
  }

  /**
   * Builds an UPDATE of the modified columns, matched on the key and the current lock, and
   * advances the lock in the same statement. If no row matches, the stored row has a different
   * lock or is gone, and GcgcCorruptedRegisterException is thrown.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(216);
    char cFirstTime = ' ';
		boolean bUpdate=false;
		long lNextOptimistLock=1;
    // Because an unset update date is stamped here, UPDATE_DATE is always in the SET list, and
    // bUpdate is true on every call.
    if(!bUpdateDateModified) {
      setUpdateDate(new java.sql.Date(System.currentTimeMillis()));
    }
    if (bIdTemplateModified) {
      strSet.append(cFirstTime).append("ID_TEMPLATE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bNameModified) {
      strSet.append(cFirstTime).append("NAME").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bIdTypeTemplateModified) {
      strSet.append(cFirstTime).append("ID_TYPE_TEMPLATE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bIdNodeModified) {
      strSet.append(cFirstTime).append("ID_NODE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bUpdateProgramModified) {
      strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bUpdateUserModified) {
      strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bCreateDateModified) {
      strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bUpdateDateModified) {
      strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bIdSubtypeTemplateModified) {
      strSet.append(cFirstTime).append("ID_SUBTYPE_TEMPLATE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bIdLogoModified) {
      strSet.append(cFirstTime).append("ID_LOGO").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bControlFinDateModified) {
      strSet.append(cFirstTime).append("CONTROL_FIN_DATE").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
    if (bFProtectedModified) {
      strSet.append(cFirstTime).append("F_PROTECTED").append("=?");
      cFirstTime = ',';
			bUpdate=true;
    }
		// The lock column is always the last SET entry. Its placeholder receives the next lock
		// value, not the current one.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if(bUpdate) {
			StringBuffer strSentence= new StringBuffer(75+strSet.length());
			strSentence.append("UPDATE CENSAP_TEMPLATES_REPORT SET ").append(strSet)
				.append(" WHERE ID_TEMPLATE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
    	if (bIdTemplateModified) {
      	if (bIdTemplateNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
      	} else {
        	psUpdate.setLong(iIndex, idTemplate);
			}
			iIndex++;
			}
    	if (bNameModified) {
      	if (bNameNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
      	} else {
        	psUpdate.setString(iIndex, name);
			}
			iIndex++;
			}
    	if (bIdTypeTemplateModified) {
      	if (bIdTypeTemplateNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
      	} else {
        	psUpdate.setLong(iIndex, idTypeTemplate);
			}
			iIndex++;
			}
    	if (bIdNodeModified) {
      	if (bIdNodeNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
      	} else {
        	psUpdate.setLong(iIndex, idNode);
			}
			iIndex++;
			}
    	if (bUpdateProgramModified) {
      	if (bUpdateProgramNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
      	} else {
        	psUpdate.setString(iIndex, updateProgram);
			}
			iIndex++;
			}
    	if (bUpdateUserModified) {
      	if (bUpdateUserNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
      	} else {
        	psUpdate.setString(iIndex, updateUser);
			}
			iIndex++;
			}
    	if (bCreateDateModified) {
      	if (bCreateDateNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.DATE);
      	} else {
        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			}
    	if (bUpdateDateModified) {
      	if (bUpdateDateNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.DATE);
      	} else {
        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			}
    	if (bIdSubtypeTemplateModified) {
      	if (bIdSubtypeTemplateNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
      	} else {
        	psUpdate.setLong(iIndex, idSubtypeTemplate);
			}
			iIndex++;
			}
    	if (bIdLogoModified) {
      	if (bIdLogoNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
      	} else {
        	psUpdate.setLong(iIndex, idLogo);
			}
			iIndex++;
			}
    	if (bControlFinDateModified) {
      	if (bControlFinDateNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.DATE);
      	} else {
        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(controlFinDate.getTime()));
			}
			iIndex++;
			}
    	if (bFProtectedModified) {
      	if (bFProtectedNull) {
        	psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
      	} else if(fProtected) {
        	psUpdate.setInt(iIndex, 1);
		} else {
        	psUpdate.setInt(iIndex, 0);
      	}
      	iIndex++;
      	}
				// The lock cycles from 1 to 99 and then wraps. For example, 98 becomes 99, and 99
				// becomes 1 instead of 100.
				if(optimistLock<99) {
					lNextOptimistLock=optimistLock+1;
				} else {
					lNextOptimistLock=1;
				}
				// These last three binds follow the SET columns: the new lock, then the key, then
				// the old lock for the WHERE clause.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idTemplate);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means the key is absent or another writer has changed the lock since
				// this object read the row.
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENSAP_TEMPLATES_REPORT" );
				}
			} finally {
				if ( psUpdate != null ) {
					psUpdate.close();
				}
			}
			// The new lock is stored only after the row is written, so a failed update leaves the
			// object with the old lock value. The object can then be reread and the change
			// retried.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
  }

  /**
   * Deletes by key and current lock. A zero row count raises GcgcCorruptedRegisterException, for
   * the same reasons as in update.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
  	 PreparedStatement ps = null;
  	 int iIndex=1;
		try {
 			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idTemplate);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0) {
			throw new GcgcCorruptedRegisterException( "No rows updated in table CENSAP_TEMPLATES_REPORT" );
			}
		} finally {
			if ( ps != null ) {
				ps.close();
			}
		}
		// After the row is removed, every column is flagged as modified, so the object can be
		// inserted again in full.
		setModifiedFlags();
		return true;
	}

  /**
   * Returns the row with the given key, or null when none exists. Only the first row of the result
   * is loaded.
   */
  public static CensapTemplatesReport read (Connection _connection,long _idTemplate) throws SQLException {
  	 CensapTemplatesReport refCensapTemplatesReport=new CensapTemplatesReport();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTemplate);
		iIndex++;
		rs = ps.executeQuery();
		if( rs.next() ) {
			refCensapTemplatesReport.loadResultSet(rs);
		} else {
			refCensapTemplatesReport=null;
		}
		ps.close();
		return refCensapTemplatesReport;
	}

	/**
	 * Copies the current row of the cursor into this object. Each null flag comes from wasNull
	 * right after that column is read, so the read and wasNull calls must stay in pairs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idTemplate=_rs.getLong("ID_TEMPLATE");
		bIdTemplateNull=_rs.wasNull();
		name=_rs.getString("NAME");
		bNameNull=_rs.wasNull();
		idTypeTemplate=_rs.getLong("ID_TYPE_TEMPLATE");
		bIdTypeTemplateNull=_rs.wasNull();
		idNode=_rs.getLong("ID_NODE");
		bIdNodeNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		bOptimistLockNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		bUpdateProgramNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		bUpdateUserNull=_rs.wasNull();
	// getDate is called twice, and the second call is the last read before wasNull. The copy is a
	// new java.sql.Date built from its millisecond value.
	if(_rs.getDate("CREATE_DATE")!=null) {
		createDate= new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
	} else {
		createDate= null;
	}
		bCreateDateNull=_rs.wasNull();
	if(_rs.getDate("UPDATE_DATE")!=null) {
		updateDate= new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
	} else {
		updateDate= null;
	}
		bUpdateDateNull=_rs.wasNull();
		idSubtypeTemplate=_rs.getLong("ID_SUBTYPE_TEMPLATE");
		bIdSubtypeTemplateNull=_rs.wasNull();
		idLogo=_rs.getLong("ID_LOGO");
		bIdLogoNull=_rs.wasNull();
	if(_rs.getDate("CONTROL_FIN_DATE")!=null) {
		controlFinDate= new java.sql.Date(_rs.getDate("CONTROL_FIN_DATE").getTime());
	} else {
		controlFinDate= null;
	}
		bControlFinDateNull=_rs.wasNull();
		// The NUMERIC 1/0 column is read back through getBoolean. A SQL NULL yields false with the
		// null flag set.
		fProtected=_rs.getBoolean("F_PROTECTED");
		bFProtectedNull=_rs.wasNull();
    // A loaded object counts as unmodified, so a following update writes only what the caller
    // changes afterwards.
    resetModifiedFlags();
}

/**
 * Runs the query at once and loads every matching row into a Vector, closing the cursor and
 * statement before returning. An empty result gives an empty Vector.
 */
public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
  String query = "SELECT * FROM CENSAP_TEMPLATES_REPORT ";
  // WHERE and ORDER BY are added only when the text is non-blank, and each is pasted into the SQL
  // exactly as given.
  if(_where != null && _where.trim().length()>0) query += "WHERE " + _where + " ";
  if(_sort != null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
  Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
  Vector myCensapTemplatesReportes = new Vector();
  while (ls_rs.next()){
    CensapTemplatesReport myCensapTemplatesReport = new CensapTemplatesReport();
    myCensapTemplatesReport.loadResultSet(ls_rs);
    myCensapTemplatesReportes.addElement(myCensapTemplatesReport);
  }
  ls_rs.close();
  myStatement.close();
  return myCensapTemplatesReportes;
}
/**
 * Unlike search, the statement stays open and rows are loaded one at a time as next is called. The
 * caller must call close on the iterator to release the cursor and statement.
 */
public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
  String query = "SELECT * FROM CENSAP_TEMPLATES_REPORT ";
  if(_where != null && _where.trim().length()>0) query += "WHERE " + _where + " ";
  if(_sort != null && _sort.trim().length()>0) query += " ORDER BY " + _sort + " ";
  Statement myStatement = _connection.createStatement();
  ResultSet ls_rs = myStatement.executeQuery(query);
  ISQLIterator itCensapTemplatesReportes = new SQLIterator(ls_rs);
  return itCensapTemplatesReportes;
}
  /**
   * Reads one row ahead: ne records whether the cursor currently stands on an unread row.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;
    public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
      rs = _rs;
      // The constructor already moves to the first row, so an empty result makes hasNext false
      // from the start.
      ne = rs.next();
    }
    public boolean hasNext() throws SQLException {
      return ne;
    }
    /**
     * Loads the row under the cursor, then advances the cursor so hasNext answers for the
     * following row. When no row is left, it throws NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CensapTemplatesReport myCensapTemplatesReport = new CensapTemplatesReport();
        myCensapTemplatesReport.loadResultSet(rs);
        ne = rs.next();
        return myCensapTemplatesReport;
      }
      else throw new NoSuchElementException();
    }
    /**
     * Closes the statement obtained from the result set as well, because searchIterator keeps no
     * other reference to it.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
/**
 * COUNT(*) always returns exactly one row, so the single next call is enough. An empty match gives
 * 0.
 */
public static long countByCriteria(Connection _connection,String _where) throws SQLException {
  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATES_REPORT ";
  if(_where != null && _where.trim().length()>0) query += "WHERE " + _where + " ";
  Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
  ls_rs.close();
  myStatement.close();
  return ll_recordCount;
}
/**
 * Shared by the per-column sum methods. The column name is pasted into the SQL text.
 */
private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
  String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENSAP_TEMPLATES_REPORT ";
  if(_where != null && _where.trim().length()>0) query += "WHERE " + _where + " ";
  Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
  ls_rs.next();
  // SUM over no rows yields SQL NULL, which getDouble returns as 0.
  double ld_sumatory = ls_rs.getDouble("SUMATORY");
  ls_rs.close();
  myStatement.close();
  return ld_sumatory;
}
/**
 * Applies the given aggregate function to one column and returns the single result as an object.
 * It returns null when there is no row or the aggregate is SQL NULL.
 */
private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
  String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSAP_TEMPLATES_REPORT ";
  if(_where != null && _where.trim().length()>0) query += "WHERE " + _where + " ";
  Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
  Object obj_result = null;
  if(ls_rs.next())
  {
    obj_result = ls_rs.getObject("CALCULATION");
    // Numeric results arriving as BigDecimal are turned into Double, and Timestamps into
    // java.sql.Date, so callers see the same types the getters use.
    if(obj_result instanceof BigDecimal) {
      obj_result = new Double(((BigDecimal)obj_result).doubleValue());
    }
    else if(obj_result instanceof java.sql.Timestamp) {
      obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
  }
  ls_rs.close();
  myStatement.close();
  return obj_result;
}
/**
 * MAX over the given column. An empty match returns null, not a number.
 */
public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
  return functionByCriteria(_connection, _where,_columnName,"MAX");
}
public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
  return functionByCriteria(_connection, _where,_columnName,"MIN");
}

	/**
	 * Sets the key from the CENSAP_SEQ_TEMPLATES_REPORT sequence through the default generator,
	 * passing this class name along. The key is then marked modified, so insert will write it.
	 */
	public void newId(Connection _connection) throws SQLException{
		setIdTemplate(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TEMPLATES_REPORT",getClass().getName(),_connection));
	}
	/**
	 * Borrows a connection from the Pool for the sequence call and hands it back in finally, even
	 * when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		} finally {
			if(conn!=null) {
				refPool.freeConnection(conn);
			}
		}
	}
}
