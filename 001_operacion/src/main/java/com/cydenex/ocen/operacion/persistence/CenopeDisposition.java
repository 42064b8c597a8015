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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDisposition {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DISPOSITION(ID_SEC_DISPOSITION,DISP_NAME,DISP_DEFAULT,DISP_PRIORITY,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,FECHA_DIV,FECHA_DFV,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION=?";

	
	private long idSecDisposition;

	private boolean idSecDispositionNull = true;

	private boolean idSecDispositionModified = false;
	
	private String dispName;

	private boolean dispNameNull = true;

	private boolean dispNameModified = false;
	
	private boolean dispDefault;

	private boolean dispDefaultNull = true;

	private boolean dispDefaultModified = false;
	
	private long dispPriority;

	private boolean dispPriorityNull = true;

	private boolean dispPriorityModified = false;
	
	private Date createDate;

	private boolean createDateNull = true;

	private boolean createDateModified = false;
	
	private Date updateDate;

	private boolean updateDateNull = true;

	private boolean updateDateModified = false;
	
	private String updateProgram;

	private boolean updateProgramNull = true;

	private boolean updateProgramModified = false;
	
	private String updateUser;

	private boolean updateUserNull = true;

	private boolean updateUserModified = false;
	
	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;
	
	private Date fechaDiv;

	private boolean fechaDivNull = true;

	private boolean fechaDivModified = false;
	
	private Date fechaDfv;

	private boolean fechaDfvNull = true;

	private boolean fechaDfvModified = false;
	

    public long getIdSecDisposition() {
        return idSecDisposition;
    }

	/**
	 * Set de idSecDisposition.
	 * 
	 * @param _idSecDisposition
	 * valor a almacenar en idSecDisposition.
	 */
    public void setIdSecDisposition(long _idSecDisposition) {
        idSecDisposition = _idSecDisposition;
        idSecDispositionModified = true;
		idSecDispositionNull = false;
    }

	/**
	 * Pone a null el campo idSecDisposition.
	 */
    public void setNullIdSecDisposition() {
        idSecDisposition = 0L;
        idSecDispositionModified = true;
        idSecDispositionNull = true;
       }

	/**
	 * Returns a double number which contains the sum for the field in the criteria
	 * @param _connection The connection to the database
	 * @param _where the 'where' condition string for the search
	 */
    public static double sumIdSecDisposition(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEC_DISPOSITION");
    }


	/**
	 * Devuelve si idSecDisposition es null.
	 * 
	 * @return true si la variable idSecDisposition es null, false en otro caso.
	 */
       public boolean isNullIdSecDisposition() {
        return idSecDispositionNull;
    }


    public String getDispName() {
        if (null == dispName) {
            return "";
        } else if (dispName.equals("null")) {
            return "";
        } else {
            return dispName;
        }
    }

	/**
	 * Set de dispName.
	 * 
	 * @param _dispName
	 * valor a almacenar en dispName.
	 */
    public void setDispName(String _dispName) {
        dispName = _dispName;
        dispNameModified = true;
		dispNameNull = (null == dispName);
    }

	/**
	 * Pone a null el campo dispName.
	 */
    public void setNullDispName() {
        dispName = null;
        dispNameModified = true;
        dispNameNull = true;
       }

	/**
	 * Devuelve si dispName es null.
	 * 
	 * @return true si la variable dispName es null, false en otro caso.
	 */
       public boolean isNullDispName() {
        return dispNameNull;
    }


    public boolean getDispDefault() {
        return dispDefault;
    }

	/**
	 * Set de dispDefault.
	 * 
	 * @param _dispDefault
	 * valor a almacenar en dispDefault.
	 */
    public void setDispDefault(boolean _dispDefault) {
        dispDefault = _dispDefault;
        dispDefaultModified = true;
		dispDefaultNull = false;
    }

	/**
	 * Pone a null el campo dispDefault.
	 */
    public void setNullDispDefault() {
        dispDefault = false;
        dispDefaultModified = true;
        dispDefaultNull = true;
       }

	/**
	 * Returns a double number which contains the sum for the field in the criteria
	 * @param _connection The connection to the database
	 * @param _where the 'where' condition string for the search
	 */
    public static double sumDispDefault(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DISP_DEFAULT");
    }


	/**
	 * Devuelve si dispDefault es null.
	 * 
	 * @return true si la variable dispDefault es null, false en otro caso.
	 */
       public boolean isNullDispDefault() {
        return dispDefaultNull;
    }


    public long getDispPriority() {
        return dispPriority;
    }

	/**
	 * Set de dispPriority.
	 * 
	 * @param _dispPriority
	 * valor a almacenar en dispPriority.
	 */
    public void setDispPriority(long _dispPriority) {
        dispPriority = _dispPriority;
        dispPriorityModified = true;
		dispPriorityNull = false;
    }

	/**
	 * Pone a null el campo dispPriority.
	 */
    public void setNullDispPriority() {
        dispPriority = 0L;
        dispPriorityModified = true;
        dispPriorityNull = true;
       }

	/**
	 * Returns a double number which contains the sum for the field in the criteria
	 * @param _connection The connection to the database
	 * @param _where the 'where' condition string for the search
	 */
    public static double sumDispPriority(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DISP_PRIORITY");
    }


	/**
	 * Devuelve si dispPriority es null.
	 * 
	 * @return true si la variable dispPriority es null, false en otro caso.
	 */
       public boolean isNullDispPriority() {
        return dispPriorityNull;
    }


    public Date getCreateDate() {
        return createDate;
    }

	/**
	 * Set de createDate.
	 * Si el Date tiene parte de hora, se almacena sólo la fecha.
	 *
	 * @param _createDate
	 * valor a almacenar en createDate.
	 */
    public void setCreateDate(Date _createDate) {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
		createDateNull = (null == createDate);
    }

	/**
	 * Set de createDate.
	 * Se guarda el valor exacto que se pase, tanto si tiene parte de hora como si no.
	 * La gestión completa del Date se delega al desarrollador.
	 *
	 * @param _createDate
	 * valor a almacenar en createDate.
	 */
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
		createDateNull = (null == createDate);
    }

	/**
	 * Pone a null el campo createDate.
	 */
    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
       }

	/**
	 * Devuelve si createDate es null.
	 * 
	 * @return true si la variable createDate es null, false en otro caso.
	 */
       public boolean isNullCreateDate() {
        return createDateNull;
    }


    public Date getUpdateDate() {
        return updateDate;
    }

	/**
	 * Set de updateDate.
	 * Si el Date tiene parte de hora, se almacena sólo la fecha.
	 *
	 * @param _updateDate
	 * valor a almacenar en updateDate.
	 */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
		updateDateNull = (null == updateDate);
    }

	/**
	 * Set de updateDate.
	 * Se guarda el valor exacto que se pase, tanto si tiene parte de hora como si no.
	 * La gestión completa del Date se delega al desarrollador.
	 *
	 * @param _updateDate
	 * valor a almacenar en updateDate.
	 */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
		updateDateNull = (null == updateDate);
    }

	/**
	 * Pone a null el campo updateDate.
	 */
    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
       }

	/**
	 * Devuelve si updateDate es null.
	 * 
	 * @return true si la variable updateDate es null, false en otro caso.
	 */
       public boolean isNullUpdateDate() {
        return updateDateNull;
    }


    public String getUpdateProgram() {
        if (null == updateProgram) {
            return "";
        } else if (updateProgram.equals("null")) {
            return "";
        } else {
            return updateProgram;
        }
    }

	/**
	 * Set de updateProgram.
	 * 
	 * @param _updateProgram
	 * valor a almacenar en updateProgram.
	 */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
		updateProgramNull = (null == updateProgram);
    }

	/**
	 * Pone a null el campo updateProgram.
	 */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
       }

	/**
	 * Devuelve si updateProgram es null.
	 * 
	 * @return true si la variable updateProgram es null, false en otro caso.
	 */
       public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }


    public String getUpdateUser() {
        if (null == updateUser) {
            return "";
        } else if (updateUser.equals("null")) {
            return "";
        } else {
            return updateUser;
        }
    }

	/**
	 * Set de updateUser.
	 * 
	 * @param _updateUser
	 * valor a almacenar en updateUser.
	 */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
		updateUserNull = (null == updateUser);
    }

	/**
	 * Pone a null el campo updateUser.
	 */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
       }

	/**
	 * Devuelve si updateUser es null.
	 * 
	 * @return true si la variable updateUser es null, false en otro caso.
	 */
       public boolean isNullUpdateUser() {
        return updateUserNull;
    }


    public long getOptimistLock() {
        return optimistLock;
    }

	/**
	 * Set de optimistLock.
	 * 
	 * @param _optimistLock
	 * valor a almacenar en optimistLock.
	 */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
		optimistLockNull = false;
    }

	/**
	 * Pone a null el campo optimistLock.
	 */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
       }

	/**
	 * Returns a double number which contains the sum for the field in the criteria
	 * @param _connection The connection to the database
	 * @param _where the 'where' condition string for the search
	 */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


	/**
	 * Devuelve si optimistLock es null.
	 * 
	 * @return true si la variable optimistLock es null, false en otro caso.
	 */
       public boolean isNullOptimistLock() {
        return optimistLockNull;
    }


    public Date getFechaDiv() {
        return fechaDiv;
    }

	/**
	 * Set de fechaDiv.
	 * Si el Date tiene parte de hora, se almacena sólo la fecha.
	 *
	 * @param _fechaDiv
	 * valor a almacenar en fechaDiv.
	 */
    public void setFechaDiv(Date _fechaDiv) {
        fechaDiv = SQLLanguageHelper.simpleDateWithoutTime(_fechaDiv);
        fechaDivModified = true;
		fechaDivNull = (null == fechaDiv);
    }

	/**
	 * Set de fechaDiv.
	 * Se guarda el valor exacto que se pase, tanto si tiene parte de hora como si no.
	 * La gestión completa del Date se delega al desarrollador.
	 *
	 * @param _fechaDiv
	 * valor a almacenar en fechaDiv.
	 */
    public void setFechaDivExtended(Date _fechaDiv) {
        fechaDiv = _fechaDiv;
        fechaDivModified = true;
		fechaDivNull = (null == fechaDiv);
    }

	/**
	 * Pone a null el campo fechaDiv.
	 */
    public void setNullFechaDiv() {
        fechaDiv = null;
        fechaDivModified = true;
        fechaDivNull = true;
       }

	/**
	 * Devuelve si fechaDiv es null.
	 * 
	 * @return true si la variable fechaDiv es null, false en otro caso.
	 */
       public boolean isNullFechaDiv() {
        return fechaDivNull;
    }


    public Date getFechaDfv() {
        return fechaDfv;
    }

	/**
	 * Set de fechaDfv.
	 * Si el Date tiene parte de hora, se almacena sólo la fecha.
	 *
	 * @param _fechaDfv
	 * valor a almacenar en fechaDfv.
	 */
    public void setFechaDfv(Date _fechaDfv) {
        fechaDfv = SQLLanguageHelper.simpleDateWithoutTime(_fechaDfv);
        fechaDfvModified = true;
		fechaDfvNull = (null == fechaDfv);
    }

	/**
	 * Set de fechaDfv.
	 * Se guarda el valor exacto que se pase, tanto si tiene parte de hora como si no.
	 * La gestión completa del Date se delega al desarrollador.
	 *
	 * @param _fechaDfv
	 * valor a almacenar en fechaDfv.
	 */
    public void setFechaDfvExtended(Date _fechaDfv) {
        fechaDfv = _fechaDfv;
        fechaDfvModified = true;
		fechaDfvNull = (null == fechaDfv);
    }

	/**
	 * Pone a null el campo fechaDfv.
	 */
    public void setNullFechaDfv() {
        fechaDfv = null;
        fechaDfvModified = true;
        fechaDfvNull = true;
       }

	/**
	 * Devuelve si fechaDfv es null.
	 * 
	 * @return true si la variable fechaDfv es null, false en otro caso.
	 */
       public boolean isNullFechaDfv() {
        return fechaDfvNull;
    }


	public CenopeDisposition copy() {
		CenopeDisposition newObj = new CenopeDisposition();
		if (idSecDispositionNull) newObj.setNullIdSecDisposition();
		else newObj.setIdSecDisposition(getIdSecDisposition());
		if (dispNameNull) newObj.setNullDispName();
		else newObj.setDispName(getDispName());
		if (dispDefaultNull) newObj.setNullDispDefault();
		else newObj.setDispDefault(getDispDefault());
		if (dispPriorityNull) newObj.setNullDispPriority();
		else newObj.setDispPriority(getDispPriority());
		if (createDateNull) newObj.setNullCreateDate();
		else newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull) newObj.setNullUpdateDate();
		else newObj.setUpdateDateExtended(getUpdateDate());
		if (updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(getUpdateUser());
		if (optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (fechaDivNull) newObj.setNullFechaDiv();
		else newObj.setFechaDivExtended(getFechaDiv());
		if (fechaDfvNull) newObj.setNullFechaDfv();
		else newObj.setFechaDfvExtended(getFechaDfv());
		return newObj;
	}
	
	protected void resetModifiedFlags() {
		idSecDispositionModified = false;
		dispNameModified = false;
		dispDefaultModified = false;
		dispPriorityModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
		fechaDivModified = false;
		fechaDfvModified = false;
	}

	protected void setModifiedFlags() {
		idSecDispositionModified = true;
		dispNameModified = true;
		dispDefaultModified = true;
		dispPriorityModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
		fechaDivModified = true;
		fechaDfvModified = true;
	}


	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(163);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime;
		cFirstTime = ' ';
	   
		if (idSecDispositionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEC_DISPOSITION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (dispNameModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DISP_NAME");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (dispDefaultModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DISP_DEFAULT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (dispPriorityModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DISP_PRIORITY");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (fechaDivModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_DIV");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		
		if (fechaDfvModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_DFV");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		

		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DISPOSITION(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idSecDispositionModified) {
				if(idSecDispositionNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex,idSecDisposition);
				iIndex++;
			}
			
			if (dispNameModified) {
				if(dispNameNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,dispName);
				iIndex++;
			}
			
			if (dispDefaultModified) {
				if(dispDefaultNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else if(dispDefault)
				ps.setInt(iIndex,1);
				else
				ps.setInt(iIndex,0);
				iIndex++;
			}
			
			if (dispPriorityModified) {
				if(dispPriorityNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex,dispPriority);
				iIndex++;
			}
			
			if (createDateModified) {
				if(createDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			
			if (updateDateModified) {
				if(updateDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			
			if (updateProgramModified) {
				if(updateProgramNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,updateProgram);
				iIndex++;
			}
			
			if (updateUserModified) {
				if(updateUserNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex,updateUser);
				iIndex++;
			}
			
			if (fechaDivModified) {
				if(fechaDivNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaDiv.getTime()));
				iIndex++;
			}
			
			if (fechaDfvModified) {
				if(fechaDfvNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaDfv.getTime()));
				iIndex++;
			}
			
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idSecDispositionNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idSecDisposition);
			iIndex++;
			

			if(dispNameNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,dispName);
			iIndex++;
			

			if(dispDefaultNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex,(dispDefault?1:0));
			iIndex++;
			

			if(dispPriorityNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,dispPriority);
			iIndex++;
			

			if(createDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( createDate.getTime()));
			iIndex++;
			

			if(updateDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( updateDate.getTime()));
			iIndex++;
			

			if(updateProgramNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,updateProgram);
			iIndex++;
			

			if(updateUserNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,updateUser);
			iIndex++;
			

			if(fechaDivNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( fechaDiv.getTime()));
			iIndex++;
			

			if(fechaDfvNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( fechaDfv.getTime()));
			iIndex++;
			
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(185);
		char cFirstTime;
		cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
	   
		if (idSecDispositionModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SEC_DISPOSITION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (dispNameModified) {
			strSet.append(cFirstTime);
			strSet.append("DISP_NAME");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (dispDefaultModified) {
			strSet.append(cFirstTime);
			strSet.append("DISP_DEFAULT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (dispPriorityModified) {
			strSet.append(cFirstTime);
			strSet.append("DISP_PRIORITY");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (fechaDivModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_DIV");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		
		if (fechaDfvModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_DFV");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {

			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_DISPOSITION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SEC_DISPOSITION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idSecDispositionModified) {
					if(idSecDispositionNull)
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex,idSecDisposition);
					iIndex++;
				}
				
				if (dispNameModified) {
					if(dispNameNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,dispName);
					iIndex++;
				}
				
				if (dispDefaultModified) {
					if(dispDefaultNull)
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else if(dispDefault)
					psUpdate.setInt(iIndex,1);
					else
					psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				
				if (dispPriorityModified) {
					if(dispPriorityNull)
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex,dispPriority);
					iIndex++;
				}
				
				if (createDateModified) {
					if(createDateNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				
				if (updateDateModified) {
					if(updateDateNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				
				if (updateProgramModified) {
					if(updateProgramNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,updateProgram);
					iIndex++;
				}
				
				if (updateUserModified) {
					if(updateUserNull)
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex,updateUser);
					iIndex++;
				}
				
				if (fechaDivModified) {
					if(fechaDivNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaDiv.getTime()));
					iIndex++;
				}
				
				if (fechaDfvModified) {
					if(fechaDfvNull)
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaDfv.getTime()));
					iIndex++;
				}

				if(optimistLock<99)
					lNextOptimistLock = optimistLock + 1l;
				else
					lNextOptimistLock = 1l;

				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				
				psUpdate.setLong(iIndex,idSecDisposition);
				iIndex++;
				
				psUpdate.setLong(iIndex,optimistLock);
				
				if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DISPOSITION");
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idSecDisposition);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DISPOSITION");
		} finally {
			if (ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	public static CenopeDisposition read(Connection _connection, long _idSecDisposition) throws SQLException {
		CenopeDisposition refCenopeDisposition = new CenopeDisposition();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idSecDisposition);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeDisposition.loadResultSet(rs);
		} else {
			refCenopeDisposition = null;
		}
		ps.close();
		return refCenopeDisposition;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		idSecDisposition = _rs.getLong("ID_SEC_DISPOSITION");
		idSecDispositionNull = _rs.wasNull();
		dispName = _rs.getString("DISP_NAME");
		dispNameNull = _rs.wasNull();
		dispDefault = _rs.getBoolean("DISP_DEFAULT");
		dispDefaultNull = _rs.wasNull();
		dispPriority = _rs.getLong("DISP_PRIORITY");
		dispPriorityNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FECHA_DIV") != null) {
			fechaDiv = new Date(_rs.getDate("FECHA_DIV").getTime());
		} else {
			fechaDiv = null;
		}
		fechaDivNull = _rs.wasNull();
		if (_rs.getDate("FECHA_DFV") != null) {
			fechaDfv = new Date(_rs.getDate("FECHA_DFV").getTime());
		} else {
			fechaDfv = null;
		}
		fechaDfvNull = _rs.wasNull();
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DISPOSITION ";
		if (_where != null && _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length()>0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDispositiones = new Vector();
		while (ls_rs.next()) {
			CenopeDisposition myCenopeDisposition = new CenopeDisposition();
			myCenopeDisposition.loadResultSet(ls_rs);
			myCenopeDispositiones.addElement(myCenopeDisposition);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDispositiones;
	}

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DISPOSITION ";
		if (_where != null && _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length()>0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDispositiones = new SQLIterator(ls_rs);
		return itCenopeDispositiones;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DISPOSITION ";
		if (_where != null && _where.trim().length()>0) {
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

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DISPOSITION ";
		if (_where != null && _where.trim().length()>0) {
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

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DISPOSITION ";
		if (_where != null && _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeDisposition.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeDisposition.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

    public void newId(Connection _connection) throws SQLException {
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT " +
                                 "CENOPE_SEQ_DISPOSITION" +
                                 ".NEXTVAL FROM DUAL");
            if (rs.next()) setIdSecDisposition(rs.getLong(1));
            rs.close();
        } finally {
            if (st != null) st.close();
        }
    }



	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeDisposition myCenopeDisposition = new CenopeDisposition();
				myCenopeDisposition.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDisposition;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
