/*
 * Maps one row of the CENSAP_TEMPLATE_CONFIG table to a mutable object and runs JDBC statements
 * for it: selective insert, full insert, update, delete, read by key, and criteria searches,
 * counts and aggregates. Two bit masks drive the writes. Each setter marks its column as modified
 * and records whether it is null, and insert and update build their column lists and bind values
 * from those bits in one fixed column order. OPTIMIST_LOCK is never taken from the modified bits:
 * inserts write 1, and update and delete match on the held value, so they succeed only when it
 * equals the row's. Loading a row and successful inserts and updates clear the modified bits,
 * while delete sets them all.
 */
package com.cydenex.ocen.sap.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

/**
 * An instance starts with every column null and none modified. Set values (or call newId) and then
 * insert, or get an instance from read, search or searchIterator before calling update or delete.
 */
public class CensapTemplateConfig {
	/**
	 * Lists all twelve columns in the order insertAll binds them, with OPTIMIST_LOCK as the
	 * twelfth parameter. Reordering columns here requires reordering the bindings in insertAll.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO "
		+ "CENSAP_TEMPLATE_CONFIG"
		+ "(ID_TEMPLATE_CONFIG,ID_TEMPLATE,NAME,TEXT_ELEMENT,"
		+ "ID_FUNCTIONAL,CHARACT_CODE,UPDATE_PROGRAM,UPDATE_USER,"
		+ "CREATE_DATE,UPDATE_DATE,ORDEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock value match, so a row whose lock no longer
	 * equals the held value is left in place and zero rows are reported.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATE_CONFIG "
		+ "WHERE ID_TEMPLATE_CONFIG=? AND OPTIMIST_LOCK=?";
	/**
	 * Fetches by ID_TEMPLATE_CONFIG. loadResultSet reads columns by name, so the column order of
	 * SELECT * does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_CONFIG "
		+ "WHERE ID_TEMPLATE_CONFIG=?";
	/**
	 * Key column. update and delete put the held value in their WHERE clause, and newId fills it
	 * from a sequence.
	 */
	private long idTemplateConfig;
	private long idTemplate;
	private String name;
	private String textElement;
	private long idFunctional;
	private String charactCode;
	/**
	 * Row version counter: inserts set it to 1, update advances it and compares the old value, and
	 * delete compares it. It never appears in the modified-driven column lists.
	 */
	private long optimistLock;
	private String updateProgram;
	private String updateUser;
	private java.sql.Date createDate;
	private java.sql.Date updateDate;
	private long orden;
	// One bit per column: null state and modified state
	private short __flagsNul = (short)(0xffff);
	/**
	 * Starts at zero, so a fresh object has no column to send. Every setter, including the setNull
	 * forms, sets its bit.
	 */
	private short __flagsMod = (short)(0x0000);
	public long getIdTemplateConfig () {
		return idTemplateConfig;
	}
	/**
	 * Numeric setters store the value, mark the column modified and clear its null bit. A 0 stored
	 * here is a real zero, unlike setNullIdTemplateConfig, which also stores 0 but sets the null
	 * bit.
	 */
	public void setIdTemplateConfig(long _idTemplateConfig) {
		idTemplateConfig = _idTemplateConfig;
		__flagsMod |= 0x0001;
		__flagsNul 	&=  ~0x0001;
	}
	public void setNullIdTemplateConfig() {
		idTemplateConfig = 0;
		__flagsMod |= 0x0001;
		__flagsNul 	|= 0x0001;
	}
	/**
	 * Sums the column over the rows matching _where, a raw SQL condition that may be null or blank
	 * to cover all rows.
	 */
	public static double sumIdTemplateConfig(java.sql.Connection _connection , String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_TEMPLATE_CONFIG");
	}
	/**
	 * Reads only the null bit, since the long field holds 0 both for a null column and for a real
	 * zero.
	 */
	public boolean isNullIdTemplateConfig() {
		return (__flagsNul & 0x0001) != 0;
	}
	public long getIdTemplate () {
		return idTemplate;
	}
	public void setIdTemplate(long _idTemplate) {
		idTemplate = _idTemplate;
		__flagsMod |= 0x0002;
		__flagsNul 	&=  ~0x0002;
	}
	public void setNullIdTemplate() {
		idTemplate = 0;
		__flagsMod |= 0x0002;
		__flagsNul 	|= 0x0002;
	}
	public static double sumIdTemplate(java.sql.Connection _connection , String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_TEMPLATE");
	}
	public boolean isNullIdTemplate() {
		return (__flagsNul & 0x0002) != 0;
	}
	/**
	 * String getters turn both a Java null and the literal text "null" into "", so callers cannot
	 * tell those apart here. Only isNullName reports whether the column is null.
	 */
	public String getName () {
		if (name == null) { 
			return ""; 
		}
		if (name.equals("null")) { 
			return ""; 
		}
		return name;
	}
	public void setName(String _name) {
		name = _name;
		__flagsMod |= 0x0004;
		// The null bit follows the argument: null marks the column null as setNullName does, and
		// any other string, including "", clears it. The cast back to short is needed because the
		// bitwise expression is an int.
		__flagsNul 	= (short) ((name==null)? __flagsNul | 0x0004 : __flagsNul & ~0x0004);
	}
	public void setNullName() {
		name = null;
		__flagsMod |= 0x0004;
		__flagsNul |= 0x0004;
	}
	public boolean isNullName() {
		return (__flagsNul & 0x0004) != 0;
	}
	public String getTextElement () {
		if (textElement == null) { 
			return ""; 
		}
		if (textElement.equals("null")) { 
			return ""; 
		}
		return textElement;
	}
	public void setTextElement(String _textElement) {
		textElement = _textElement;
		__flagsMod |= 0x0008;
		__flagsNul 	= (short) ((textElement==null)? __flagsNul | 0x0008 : __flagsNul & ~0x0008);
	}
	public void setNullTextElement() {
		textElement = null;
		__flagsMod |= 0x0008;
		__flagsNul |= 0x0008;
	}
	public boolean isNullTextElement() {
		return (__flagsNul & 0x0008) != 0;
	}
	public long getIdFunctional () {
		return idFunctional;
	}
	public void setIdFunctional(long _idFunctional) {
		idFunctional = _idFunctional;
		__flagsMod |= 0x0010;
		__flagsNul 	&=  ~0x0010;
	}
	public void setNullIdFunctional() {
		idFunctional = 0;
		__flagsMod |= 0x0010;
		__flagsNul 	|= 0x0010;
	}
	public static double sumIdFunctional(java.sql.Connection _connection , String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_FUNCTIONAL");
	}
	public boolean isNullIdFunctional() {
		return (__flagsNul & 0x0010) != 0;
	}
	public String getCharactCode () {
		if (charactCode == null) { 
			return ""; 
		}
		if (charactCode.equals("null")) { 
			return ""; 
		}
		return charactCode;
	}
	public void setCharactCode(String _charactCode) {
		charactCode = _charactCode;
		__flagsMod |= 0x0020;
		__flagsNul 	= (short) ((charactCode==null)? __flagsNul | 0x0020 : __flagsNul & ~0x0020);
	}
	public void setNullCharactCode() {
		charactCode = null;
		__flagsMod |= 0x0020;
		__flagsNul |= 0x0020;
	}
	public boolean isNullCharactCode() {
		return (__flagsNul & 0x0020) != 0;
	}
	public long getOptimistLock () {
		return optimistLock;
	}
	/**
	 * Sets bit 0x0040, which insert and update never read. The value set here is what update and
	 * delete compare in their WHERE clause.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= 0x0040;
		__flagsNul 	&=  ~0x0040;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= 0x0040;
		__flagsNul 	|= 0x0040;
	}
	public static double sumOptimistLock(java.sql.Connection _connection , String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return (__flagsNul & 0x0040) != 0;
	}
	public String getUpdateProgram () {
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
		__flagsMod |= 0x0080;
		__flagsNul 	= (short) ((updateProgram==null)? __flagsNul | 0x0080 : __flagsNul & ~0x0080);
	}
	public void setNullUpdateProgram() {
		updateProgram = null;
		__flagsMod |= 0x0080;
		__flagsNul |= 0x0080;
	}
	public boolean isNullUpdateProgram() {
		return (__flagsNul & 0x0080) != 0;
	}
	public String getUpdateUser () {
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
		__flagsMod |= 0x0100;
		__flagsNul 	= (short) ((updateUser==null)? __flagsNul | 0x0100 : __flagsNul & ~0x0100);
	}
	public void setNullUpdateUser() {
		updateUser = null;
		__flagsMod |= 0x0100;
		__flagsNul |= 0x0100;
	}
	public boolean isNullUpdateUser() {
		return (__flagsNul & 0x0100) != 0;
	}
	public java.sql.Date getCreateDate () {
		return createDate;
	}
	/**
	 * Stores the date after passing it through SQLLanguageHelper.simpleDateWithoutTime and takes
	 * the null bit from that result, not from the argument.
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		__flagsMod |= 0x0200;
		__flagsNul 	= (short) ((createDate==null)? __flagsNul | 0x0200 : __flagsNul & ~0x0200);
	}
	/**
	 * Stores the date exactly as given. copy uses this form so the copy keeps the stored value
	 * without running it through the helper again.
	 */
	public void setCreateDateExtended (java.sql.Date _createDate) {
		createDate = _createDate;
		__flagsMod |= 0x0200;
		__flagsNul 	= (short) ((createDate==null)? __flagsNul | 0x0200 : __flagsNul & ~0x0200);
	}
	public void setNullCreateDate() {
		createDate = null;
		__flagsMod |= 0x0200;
		__flagsNul |= 0x0200;
	}
	public boolean isNullCreateDate() {
		return (__flagsNul & 0x0200) != 0;
	}
	public java.sql.Date getUpdateDate () {
		return updateDate;
	}
	public void setUpdateDate(java.sql.Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		__flagsMod |= 0x0400;
		__flagsNul 	= (short) ((updateDate==null)? __flagsNul | 0x0400 : __flagsNul & ~0x0400);
	}
	public void setUpdateDateExtended (java.sql.Date _updateDate) {
		updateDate = _updateDate;
		__flagsMod |= 0x0400;
		__flagsNul 	= (short) ((updateDate==null)? __flagsNul | 0x0400 : __flagsNul & ~0x0400);
	}
	public void setNullUpdateDate() {
		updateDate = null;
		__flagsMod |= 0x0400;
		__flagsNul |= 0x0400;
	}
	public boolean isNullUpdateDate() {
		return (__flagsNul & 0x0400) != 0;
	}
	public long getOrden () {
		return orden;
	}
	public void setOrden(long _orden) {
		orden = _orden;
		__flagsMod |= 0x0800;
		__flagsNul 	&=  ~0x0800;
	}
	public void setNullOrden() {
		orden = 0;
		__flagsMod |= 0x0800;
		__flagsNul 	|= 0x0800;
	}
	public static double sumOrden(java.sql.Connection _connection , String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ORDEN");
	}
	public boolean isNullOrden() {
		return (__flagsNul & 0x0800) != 0;
	}

	/**
	 * Rebuilds each column through its setter or setNull method. The copy therefore has the same
	 * null bits, but every modified bit set, so a later insert of it lists every column. String
	 * columns go through their getters, so stored "null" text arrives as "". Dates go through the
	 * Extended setters and share the same java.sql.Date instances.
	 */
	public CensapTemplateConfig copy() {
		CensapTemplateConfig newObj = new CensapTemplateConfig();
		if ((__flagsNul&0x0001)!=0) {
			newObj.setNullIdTemplateConfig();
		} else {
			newObj.setIdTemplateConfig(this.getIdTemplateConfig());
		}
		if ((__flagsNul&0x0002)!=0) {
			newObj.setNullIdTemplate();
		} else {
			newObj.setIdTemplate(this.getIdTemplate());
		}
		if ((__flagsNul&0x0004)!=0) {
			newObj.setNullName();
		} else {
			newObj.setName(this.getName());
		}
		if ((__flagsNul&0x0008)!=0) {
			newObj.setNullTextElement();
		} else {
			newObj.setTextElement(this.getTextElement());
		}
		if ((__flagsNul&0x0010)!=0) {
			newObj.setNullIdFunctional();
		} else {
			newObj.setIdFunctional(this.getIdFunctional());
		}
		if ((__flagsNul&0x0020)!=0) {
			newObj.setNullCharactCode();
		} else {
			newObj.setCharactCode(this.getCharactCode());
		}
		if ((__flagsNul&0x0040)!=0) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if ((__flagsNul&0x0080)!=0) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if ((__flagsNul&0x0100)!=0) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if ((__flagsNul&0x0200)!=0) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if ((__flagsNul&0x0400)!=0) {
			newObj.setNullUpdateDate();
		} else {
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if ((__flagsNul&0x0800)!=0) {
			newObj.setNullOrden();
		} else {
			newObj.setOrden(this.getOrden());
		}
		return newObj;
	}
	
	/**
	 * Clears the twelve modified bits. After this, the next update sends only the columns changed
	 * later.
	 */
	protected void resetModifiedFlags() {
		__flagsMod  &= ~0x0001;
		__flagsMod  &= ~0x0002;
		__flagsMod  &= ~0x0004;
		__flagsMod  &= ~0x0008;
		__flagsMod  &= ~0x0010;
		__flagsMod  &= ~0x0020;
		__flagsMod  &= ~0x0040;
		__flagsMod  &= ~0x0080;
		__flagsMod  &= ~0x0100;
		__flagsMod  &= ~0x0200;
		__flagsMod  &= ~0x0400;
		__flagsMod  &= ~0x0800;
	}


	/**
	 * Sets every modified bit. delete calls it so that the object, which still holds its values,
	 * would be written whole by a later insert.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 0x0001;
		__flagsMod |= 0x0002;
		__flagsMod |= 0x0004;
		__flagsMod |= 0x0008;
		__flagsMod |= 0x0010;
		__flagsMod |= 0x0020;
		__flagsMod |= 0x0040;
		__flagsMod |= 0x0080;
		__flagsMod |= 0x0100;
		__flagsMod |= 0x0200;
		__flagsMod |= 0x0400;
		__flagsMod |= 0x0800;
	}

    /**
     * Inserts only the columns whose modified bit is set, plus OPTIMIST_LOCK, which is always
     * written as 1. A first pass builds the column and placeholder lists and a second pass binds
     * values in the same order, keeping the indexes aligned. Example: with only NAME and ORDEN
     * set, the statement is INSERT INTO CENSAP_TEMPLATE_CONFIG( "NAME","ORDEN","OPTIMIST_LOCK")
     * VALUES ( ?,?,?) with parameters name, orden, 1. With nothing set, only OPTIMIST_LOCK is
     * inserted.
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException  {
        StringBuffer strColumns= new StringBuffer(171);
        StringBuffer strValues= new StringBuffer(36);
        // Separator placed before each item: a space for the first, a comma after that. It is
        // appended to both lists so they grow in step.
        char cFirstTime=' ';
        if ((__flagsMod & 0x0001) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TEMPLATE_CONFIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0002) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TEMPLATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0004) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NAME");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0008) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TEXT_ELEMENT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0010) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_FUNCTIONAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0020) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CHARACT_CODE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0080) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0100) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0200) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0400) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x0800) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // Bit 0x0040 has no branch above. OPTIMIST_LOCK is appended here unconditionally, so it is
        // always the last column and the last parameter.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        // 46 is the length of the fixed text wrapped around the two lists.
        StringBuffer strSentence= new StringBuffer(46 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_TEMPLATE_CONFIG(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        java.sql.PreparedStatement ps=null;
        // JDBC parameter indexes start at 1 and advance only for columns actually placed in the
        // statement.
        int iIndex=1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 0x0001) != 0) {
                if ((__flagsNul & 0x0001) != 0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idTemplateConfig);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0002) != 0) {
                if ((__flagsNul & 0x0002) != 0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idTemplate);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0004) != 0) {
                if ((__flagsNul & 0x0004) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.name);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0008) != 0) {
                if ((__flagsNul & 0x0008) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.textElement);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0010) != 0) {
                if ((__flagsNul & 0x0010) != 0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.idFunctional);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0020) != 0) {
                if ((__flagsNul & 0x0020) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.charactCode);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0080) != 0) {
                if ((__flagsNul & 0x0080) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.updateProgram);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0100) != 0) {
                if ((__flagsNul & 0x0100) != 0) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex,this.updateUser);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0200) != 0) {
                if ((__flagsNul & 0x0200) != 0) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    // Dates are bound as timestamps built from the Date's milliseconds, so any
                    // time of day the Date carries is sent along.
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0400) != 0) {
                if ((__flagsNul & 0x0400) != 0) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod & 0x0800) != 0) {
                if ((__flagsNul & 0x0800) != 0) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,this.orden);
                }
                iIndex++;
            }
            // The last placeholder is OPTIMIST_LOCK, bound to 1. The field is set to match, so the
            // next update or delete compares against 1.
            ps.setLong(iIndex,1l);
            setOptimistLock(1l);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate returned normally. If it throws, the modified bits stay
        // set, so a retry sends the same columns.
        resetModifiedFlags();
        return true;
    }


	
    /**
     * Writes all twelve columns through the fixed SQL_INSERT_ALL whatever the modified bits say,
     * binding NULL where a null bit is set. The bind order must follow that statement's column
     * list.
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException  {
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x0001) != 0) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,this.idTemplateConfig);
			}
			iIndex++;
			if ((__flagsNul & 0x0002) != 0) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,this.idTemplate);
			}
			iIndex++;
			if ((__flagsNul & 0x0004) != 0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,this.name);
			}
			iIndex++;
			if ((__flagsNul & 0x0008) != 0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,this.textElement);
			}
			iIndex++;
			if ((__flagsNul & 0x0010) != 0) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,this.idFunctional);
			}
			iIndex++;
			if ((__flagsNul & 0x0020) != 0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,this.charactCode);
			}
			iIndex++;
			if ((__flagsNul & 0x0080) != 0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,this.updateProgram);
			}
			iIndex++;
			if ((__flagsNul & 0x0100) != 0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,this.updateUser);
			}
			iIndex++;
			if ((__flagsNul & 0x0200) != 0) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x0400) != 0) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x0800) != 0) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,this.orden);
			}
			iIndex++;
			// iIndex is 12 here, after eleven data columns. The lock goes in as 1, as in insert.
			ps.setLong(iIndex,1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
	return true;
    }


	
    /**
     * Updates the columns whose modified bit is set and advances the row's lock, matching on
     * ID_TEMPLATE_CONFIG and the lock this object holds. When no column is modified, no statement
     * runs and it still returns true. When no row matches, it throws
     * GcgcCorruptedRegisterException and the object keeps its lock and modified bits.
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException , GcgcCorruptedRegisterException {
        StringBuffer strSet= new StringBuffer(195);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // Placeholder only; it is recomputed from optimistLock before binding.
        long lNextOptimistLock=1l;
        if ((__flagsMod & 0x0001) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_TEMPLATE_CONFIG");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0002) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_TEMPLATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0004) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NAME");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0008) != 0) {
            strSet.append(cFirstTime);
            strSet.append("TEXT_ELEMENT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0010) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_FUNCTIONAL");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0020) != 0) {
            strSet.append(cFirstTime);
            strSet.append("CHARACT_CODE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0080) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0100) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0200) != 0) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0400) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x0800) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ORDEN");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        // OPTIMIST_LOCK=? is appended even when nothing changed, but the statement runs only if
        // hasColumnToUpdate is true, so the lock is never bumped alone.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence= new StringBuffer(81 + strSet.length());
            strSentence.append("UPDATE CENSAP_TEMPLATE_CONFIG SET ");
            strSentence.append(strSet);
            // The key and the old lock become the last two parameters, after all SET values.
            strSentence.append(" WHERE ID_TEMPLATE_CONFIG=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate=null;
            int iIndex=1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if ((__flagsMod & 0x0001) != 0) {
                    if ((__flagsNul & 0x0001) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,this.idTemplateConfig);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0002) != 0) {
                    if ((__flagsNul & 0x0002) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,this.idTemplate);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0004) != 0) {
                    if ((__flagsNul & 0x0004) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,this.name);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0008) != 0) {
                    if ((__flagsNul & 0x0008) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,this.textElement);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0010) != 0) {
                    if ((__flagsNul & 0x0010) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,this.idFunctional);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0020) != 0) {
                    if ((__flagsNul & 0x0020) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,this.charactCode);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0080) != 0) {
                    if ((__flagsNul & 0x0080) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,this.updateProgram);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0100) != 0) {
                    if ((__flagsNul & 0x0100) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,this.updateUser);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0200) != 0) {
                    if ((__flagsNul & 0x0200) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.createDate.getTime()));
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0400) != 0) {
                    if ((__flagsNul & 0x0400) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDate.getTime()));
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x0800) != 0) {
                    if ((__flagsNul & 0x0800) != 0) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,this.orden);
                    }
                    iIndex++;
                }
                // The lock counter wraps back to 1 after 99
                if (optimistLock < 99) {
                lNextOptimistLock=optimistLock+1;
                } else {
                    lNextOptimistLock=1l;
                }
                // Fills the OPTIMIST_LOCK placeholder in SET. For example, a held lock of 42 sends
                // 43 here and 42 in the WHERE clause, while a held lock of 99 sends 1.
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex,this.idTemplateConfig);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                // Zero affected rows means no row has this key with the held lock value, either
                // because it is gone or because its lock differs. Throwing here leaves the object
                // unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_CONFIG");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object takes the new lock only after success, so its next update or delete
            // matches the row as written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }


	
    /**
     * Deletes the row matching the held key and lock, and throws GcgcCorruptedRegisterException on
     * zero rows as update does. The fields are not cleared, and afterwards every modified bit is
     * set.
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException , GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idTemplateConfig);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_CONFIG");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
	return true;
    }


	


	/**
	 * Returns the row with the given ID_TEMPLATE_CONFIG as a new object with no modified bits, or
	 * null when no row matches.
	 */
	public static  CensapTemplateConfig read(java.sql.Connection _connection, 
			long _idTemplateConfig) throws java.sql.SQLException {
		CensapTemplateConfig refCensapTemplateConfig = new CensapTemplateConfig();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idTemplateConfig);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		// Only the first row is loaded; any further matching row is ignored.
		if (rs.next()) {
			refCensapTemplateConfig.loadResultSet(rs);
		} else {
			refCensapTemplateConfig = null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
	
		return refCensapTemplateConfig;
	}

/**
 * Fills every field from the current row of _rs without moving the cursor, setting each null bit
 * from wasNull right after reading that column. It then clears the modified bits so the object
 * mirrors the row. getLong stores 0 for SQL NULL, and only the null bit tells that apart from a
 * real zero.
 */
public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
	idTemplateConfig  =  _rs.getLong("ID_TEMPLATE_CONFIG");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0001) : (__flagsNul & ~0x0001)); 
	idTemplate  =  _rs.getLong("ID_TEMPLATE");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0002) : (__flagsNul & ~0x0002)); 
	name  =  _rs.getString("NAME");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0004) : (__flagsNul & ~0x0004)); 
	textElement  =  _rs.getString("TEXT_ELEMENT");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0008) : (__flagsNul & ~0x0008)); 
	idFunctional  =  _rs.getLong("ID_FUNCTIONAL");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0010) : (__flagsNul & ~0x0010)); 
	charactCode  =  _rs.getString("CHARACT_CODE");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0020) : (__flagsNul & ~0x0020)); 
	optimistLock  =  _rs.getLong("OPTIMIST_LOCK");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0040) : (__flagsNul & ~0x0040)); 
	updateProgram  =  _rs.getString("UPDATE_PROGRAM");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0080) : (__flagsNul & ~0x0080)); 
	updateUser  =  _rs.getString("UPDATE_USER");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0100) : (__flagsNul & ~0x0100)); 
	// getDate runs twice when the value is present. Either way it is the last read before wasNull
	// below, so the null bit reflects this column. The value is copied into a new java.sql.Date
	// from its milliseconds.
	if (_rs.getDate("CREATE_DATE") != null) {
		createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
	} else {
		createDate = null;
	}
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0200) : (__flagsNul & ~0x0200)); 
	if (_rs.getDate("UPDATE_DATE") != null) {
		updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
	} else {
		updateDate = null;
	}
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0400) : (__flagsNul & ~0x0400)); 
	orden  =  _rs.getLong("ORDEN");
	__flagsNul = (short) ( (_rs.wasNull()) ? (__flagsNul | 0x0800) : (__flagsNul & ~0x0800)); 
	// With no modified bits, an update straight after loading sends nothing until a setter is
	// called.
	resetModifiedFlags();
	}


	/**
	 * Runs SELECT * with the optional condition and sort text inserted verbatim after WHERE and
	 * ORDER BY, leaving either out when it is null or blank. Every row is loaded into a new
	 * object. Returns an empty Vector when nothing matches, and closes the result set and
	 * statement before returning.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query="SELECT * FROM CENSAP_TEMPLATE_CONFIG ";
		if ((_where != null) && (_where.trim().length()>0)) {
			query += ("WHERE " + _where + " ");
		}
		if ((_sort != null) && (_sort.trim().length()>0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		CensapTemplateConfig myCensapTemplateConfig;
		java.util.Vector myCensapTemplateConfiges = new java.util.Vector();
		while( ls_rs.next() ) {
			myCensapTemplateConfig = new CensapTemplateConfig();
			myCensapTemplateConfig.loadResultSet( ls_rs );
			myCensapTemplateConfiges.addElement( myCensapTemplateConfig );
		}
		ls_rs.close();
		myStatement.close();
		return myCensapTemplateConfiges;
	}

	/**
	 * Builds the same query as search but hands the open result set to a SQLIterator, which loads
	 * one object per next call. The caller must call close on the iterator to release the result
	 * set and its statement.
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query="SELECT * FROM CENSAP_TEMPLATE_CONFIG ";
		if ((_where != null) && (_where.trim().length()>0)) {
			query += ("WHERE " + _where + " ");
		}
		if ((_sort != null) && (_sort.trim().length()>0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		isf.persistence.ISQLIterator itCensapTemplateConfiges = new SQLIterator(ls_rs);
		return itCensapTemplateConfiges;
	}

	/**
	 * _where is applied as in search. COUNT(*) yields exactly one row, so the single next call
	 * lands on it.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_CONFIG ";
		if ((_where != null) && (_where.trim().length()>0)) {
			query += ("WHERE " + _where + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns SUM of the named column over the matching rows. When SUM is SQL NULL, for example
	 * with no matching rows, getDouble gives 0.0. The column name goes into the SQL text as given.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where,String _columnName) throws java.sql.SQLException {
		String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_CONFIG ";
		if ((_where != null) && (_where.trim().length()>0)) {
			query += ("WHERE " + _where + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an aggregate function, given as text, to a column and returns the single result. The
	 * result is null when there is no row or when the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where,String _columnName,String _function) throws java.sql.SQLException {
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_CONFIG ";
		if ((_where != null) && (_where.trim().length()>0)) {
			query += ("WHERE " + _where + " ");
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result=null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject( "CALCULATION" );
			// BigDecimal results become Double and Timestamp results become java.sql.Date. Other
			// types come back as the driver returned them.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the largest value of the column among matching rows, converted as in
	 * functionByCriteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where,String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(java.sql.Connection _connection, String _where,String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENSAP_SEQ_TEMPLATE_CONFIG sequence from the default generator,
	 * passing this class's name. It stores the value through setIdTemplateConfig, marking the key
	 * modified and not null so a following insert includes it.
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        isf.db.SequenceGeneratorManager instance = isf.db.SequenceGeneratorManager.getInstance();
        isf.db.ISequenceGenerator seq = instance.getDefaultGenerator();
		setIdTemplateConfig(seq.getSequence("CENSAP_SEQ_TEMPLATE_CONFIG",this.getClass().getName(),_connection));
	}
	/**
	 * Borrows a connection from the shared pool for the sequence call and returns it to the pool
	 * in the finally block, even when the call throws.
	 */
	public void newId() throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
            conn = refPool.getConnection();
            newId(conn);
		}  finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

    /**
     * Keeps the result set one row ahead: the constructor moves to the first row, and each next
     * loads the current row and then advances.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        java.sql.ResultSet rs;
        /**
         * True while rs sits on a row that next has not yet returned.
         */
        boolean ne;
        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            this.rs=_rs;
            this.ne=rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        /**
         * Throws NoSuchElementException once the rows are used up. Each returned object holds its
         * own copies of the values, so it stays usable after the cursor moves.
         */
        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CensapTemplateConfig myCensapTemplateConfig = new CensapTemplateConfig();
                myCensapTemplateConfig.loadResultSet( rs );
                ne = rs.next();
                return myCensapTemplateConfig;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * The statement is fetched before the result set is closed, because JDBC calls on a closed
         * result set throw. Closing both ends the query started by searchIterator.
         */
        public void close() throws java.sql.SQLException {
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
