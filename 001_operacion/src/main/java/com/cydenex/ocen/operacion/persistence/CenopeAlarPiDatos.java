package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

//##############################################################################
//#  Clase:         CenopeAlarPiDatos
//#
//#  Descripcion:   Esta clase encapsula todos los m??todos de acceso a la tabla 
//#                 en la base de datos llamada CENOPE_ALAR_PI_DATOS.
//##############################################################################
		
public class CenopeAlarPiDatos {

        

	/* Aqu?? se declaran las columnas de la tabla */
	private long idPiDato;
	private boolean idPiDatoNull = true;
	private boolean idPiDatoModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Timestamp fecHorPiTs;
	private boolean fecHorPiTsNull = true;
	private boolean fecHorPiTsModified = false;
	private long idTag;
	private boolean idTagNull = true;
	private boolean idTagModified = false;
	private String codTagMedida;
	private boolean codTagMedidaNull = true;
	private boolean codTagMedidaModified = false;
	private Timestamp fechHorAlarmaTs;
	private boolean fechHorAlarmaTsNull = true;
	private boolean fechHorAlarmaTsModified = false;
	private String valor;
	private boolean valorNull = true;
	private boolean valorModified = false;


	/**
	 * Constants that defines the SQL statements to be used by the class
	 */

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ALAR_PI_DATOS(ID_PI_DATO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,FEC_HOR_PI_TS,ID_TAG,COD_TAG_MEDIDA,FECH_HOR_ALARMA_TS,VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_ALAR_PI_DATOS WHERE ID_PI_DATO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ALAR_PI_DATOS WHERE ID_PI_DATO=?";


	/**
	 ***************************************************************************
	 * Returns the "ID_PI_DATO" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public long getIdPiDato() {
		return idPiDato;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "ID_PI_DATO" database column.
	 *
	 * @param _idPiDato The new value
	 ***************************************************************************
	 */
	public void setIdPiDato(long _idPiDato) {
		idPiDato=_idPiDato;
		idPiDatoModified = true;
		idPiDatoNull = false;
	}

    /**
     ***************************************************************************
     * Sets null to the "ID_PI_DATO" database column.
     ***************************************************************************
     */
    public void setNullIdPiDato() {
        idPiDato= 0L;
        idPiDatoModified = true;
        idPiDatoNull = true;
    }

	/**
	 ***************************************************************************
	 * Sums the ID_PI_DATO column present in the table.
	 * It also takes the filter if more than one register is present
	 * in order to get an only result.
	 * <p>
	 * To sum a table column, the following statement is executed:
	 * <tt>
	 * SELECT SUM(ID_PI_DATO) AS SUMATORY FROM CENOPE_ALAR_PI_DATOS 
	 * </tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @return The total sum
	 *
	 * @exception SQLException In case of any database access error
	 ***************************************************************************
	 */
	  public static double sumIdPiDato(Connection _connection, String _where) throws SQLException {
  		return sumByCriteria(_connection,_where,"ID_PI_DATO");
	}

	/**
	 ***************************************************************************
	 * Returns true if the "ID_PI_DATO" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullIdPiDato() {
        return idPiDatoNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "UPDATE_PROGRAM" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public String getUpdateProgram() {
		if (updateProgram == null)
            return "";
        else if (updateProgram.equals("null"))
            return "";
        else
            return updateProgram;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "UPDATE_PROGRAM" database column.
	 *
	 * @param _updateProgram The new value
	 ***************************************************************************
	 */
    public void setUpdateProgram(String _updateProgram) {
		updateProgram=_updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "UPDATE_PROGRAM" database column.
     ***************************************************************************
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "UPDATE_PROGRAM" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "UPDATE_USER" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public String getUpdateUser() {
		if (updateUser == null)
            return "";
        else if (updateUser.equals("null"))
            return "";
        else
            return updateUser;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "UPDATE_USER" database column.
	 *
	 * @param _updateUser The new value
	 ***************************************************************************
	 */
    public void setUpdateUser(String _updateUser) {
		updateUser=_updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "UPDATE_USER" database column.
     ***************************************************************************
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "UPDATE_USER" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "CREATE_DATE_TS" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "CREATE_DATE_TS" database column.
	 *
	 * @param _createDateTs The new value
	 ***************************************************************************
	 */
    public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs=_createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "CREATE_DATE_TS" database column.
     ***************************************************************************
     */
    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "CREATE_DATE_TS" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "UPDATE_DATE_TS" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "UPDATE_DATE_TS" database column.
	 *
	 * @param _updateDateTs The new value
	 ***************************************************************************
	 */
    public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs=_updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "UPDATE_DATE_TS" database column.
     ***************************************************************************
     */
    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "UPDATE_DATE_TS" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "OPTIMIST_LOCK" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets a value to the "OPTIMIST_LOCK" database column.
	 *
	 * @param _optimistLock The new value
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

    /**
     ***************************************************************************
     * Sets null to the "OPTIMIST_LOCK" database column.
     ***************************************************************************
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

	/**
	 ***************************************************************************
	 * Sums the OPTIMIST_LOCK column present in the table.
	 * It also takes the filter if more than one register is present
	 * in order to get an only result.
	 * <p>
	 * To sum a table column, the following statement is executed:
	 * <tt>
	 * SELECT SUM(OPTIMIST_LOCK) AS SUMATORY FROM CENOPE_ALAR_PI_DATOS 
	 * </tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @return The total sum
	 *
	 * @exception SQLException In case of any database access error
	 ***************************************************************************
	 */
	  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
  		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/**
	 ***************************************************************************
	 * Returns true if the "OPTIMIST_LOCK" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "FEC_HOR_PI_TS" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public Timestamp getFecHorPiTs() {
		return fecHorPiTs;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "FEC_HOR_PI_TS" database column.
	 *
	 * @param _fecHorPiTs The new value
	 ***************************************************************************
	 */
    public void setFecHorPiTs(Timestamp _fecHorPiTs) {
		fecHorPiTs=_fecHorPiTs;
		fecHorPiTsModified = true;
		fecHorPiTsNull = (fecHorPiTs==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "FEC_HOR_PI_TS" database column.
     ***************************************************************************
     */
    public void setNullFecHorPiTs() {
        fecHorPiTs = null;
        fecHorPiTsModified = true;
        fecHorPiTsNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "FEC_HOR_PI_TS" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullFecHorPiTs() {
        return fecHorPiTsNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "ID_TAG" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public long getIdTag() {
		return idTag;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "ID_TAG" database column.
	 *
	 * @param _idTag The new value
	 ***************************************************************************
	 */
	public void setIdTag(long _idTag) {
		idTag=_idTag;
		idTagModified = true;
		idTagNull = false;
	}

    /**
     ***************************************************************************
     * Sets null to the "ID_TAG" database column.
     ***************************************************************************
     */
    public void setNullIdTag() {
        idTag= 0L;
        idTagModified = true;
        idTagNull = true;
    }

	/**
	 ***************************************************************************
	 * Sums the ID_TAG column present in the table.
	 * It also takes the filter if more than one register is present
	 * in order to get an only result.
	 * <p>
	 * To sum a table column, the following statement is executed:
	 * <tt>
	 * SELECT SUM(ID_TAG) AS SUMATORY FROM CENOPE_ALAR_PI_DATOS 
	 * </tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @return The total sum
	 *
	 * @exception SQLException In case of any database access error
	 ***************************************************************************
	 */
	  public static double sumIdTag(Connection _connection, String _where) throws SQLException {
  		return sumByCriteria(_connection,_where,"ID_TAG");
	}

	/**
	 ***************************************************************************
	 * Returns true if the "ID_TAG" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullIdTag() {
        return idTagNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "COD_TAG_MEDIDA" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public String getCodTagMedida() {
		if (codTagMedida == null)
            return "";
        else if (codTagMedida.equals("null"))
            return "";
        else
            return codTagMedida;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "COD_TAG_MEDIDA" database column.
	 *
	 * @param _codTagMedida The new value
	 ***************************************************************************
	 */
    public void setCodTagMedida(String _codTagMedida) {
		codTagMedida=_codTagMedida;
		codTagMedidaModified = true;
		codTagMedidaNull = (codTagMedida==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "COD_TAG_MEDIDA" database column.
     ***************************************************************************
     */
    public void setNullCodTagMedida() {
        codTagMedida = null;
        codTagMedidaModified = true;
        codTagMedidaNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "COD_TAG_MEDIDA" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullCodTagMedida() {
        return codTagMedidaNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "FECH_HOR_ALARMA_TS" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public Timestamp getFechHorAlarmaTs() {
		return fechHorAlarmaTs;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "FECH_HOR_ALARMA_TS" database column.
	 *
	 * @param _fechHorAlarmaTs The new value
	 ***************************************************************************
	 */
    public void setFechHorAlarmaTs(Timestamp _fechHorAlarmaTs) {
		fechHorAlarmaTs=_fechHorAlarmaTs;
		fechHorAlarmaTsModified = true;
		fechHorAlarmaTsNull = (fechHorAlarmaTs==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "FECH_HOR_ALARMA_TS" database column.
     ***************************************************************************
     */
    public void setNullFechHorAlarmaTs() {
        fechHorAlarmaTs = null;
        fechHorAlarmaTsModified = true;
        fechHorAlarmaTsNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "FECH_HOR_ALARMA_TS" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullFechHorAlarmaTs() {
        return fechHorAlarmaTsNull;
    }

	/**
	 ***************************************************************************
	 * Returns the "VALOR" database column.
	 *
	 * @return The value
	 ***************************************************************************
	 */
    public String getValor() {
		if (valor == null)
            return "";
        else if (valor.equals("null"))
            return "";
        else
            return valor;
	}

	/**
	 ***************************************************************************
	 * Sets a value to the "VALOR" database column.
	 *
	 * @param _valor The new value
	 ***************************************************************************
	 */
    public void setValor(String _valor) {
		valor=_valor;
		valorModified = true;
		valorNull = (valor==null);
    }

    /**
     ***************************************************************************
     * Sets null to the "VALOR" database column.
     ***************************************************************************
     */
    public void setNullValor() {
        valor = null;
        valorModified = true;
        valorNull = true;
    }

	/**
	 ***************************************************************************
	 * Returns true if the "VALOR" database column is null.
	 *
	 * @return true or false
	 ***************************************************************************
	 */
    public boolean isNullValor() {
        return valorNull;
    }

	/**
	 * Copies the values of the instance to a new object.
	 *
	 * @return The new CenopeAlarPiDatos object with the same content.
	 */
	public CenopeAlarPiDatos copy() {
		CenopeAlarPiDatos newObj = new CenopeAlarPiDatos();

		if (idPiDatoNull) {
            newObj.setNullIdPiDato();
        } else {
            newObj.setIdPiDato(getIdPiDato());
        }
		if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
		if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
		if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(getCreateDateTs());
        }
		if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
		if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
		if (fecHorPiTsNull) {
            newObj.setNullFecHorPiTs();
        } else {
            newObj.setFecHorPiTs(getFecHorPiTs());
        }
		if (idTagNull) {
            newObj.setNullIdTag();
        } else {
            newObj.setIdTag(getIdTag());
        }
		if (codTagMedidaNull) {
            newObj.setNullCodTagMedida();
        } else {
            newObj.setCodTagMedida(getCodTagMedida());
        }
		if (fechHorAlarmaTsNull) {
            newObj.setNullFechHorAlarmaTs();
        } else {
            newObj.setFechHorAlarmaTs(getFechHorAlarmaTs());
        }
		if (valorNull) {
            newObj.setNullValor();
        } else {
            newObj.setValor(getValor());
        }

		return newObj;
	}

	/**
	 ***************************************************************************
	 * Resets all the modification booleans. 
	 * After calling this method, it is assummed that the object matches the database.
	 ***************************************************************************
	 */
	protected void resetModifiedFlags() {
		idPiDatoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		fecHorPiTsModified = false;
		idTagModified = false;
		codTagMedidaModified = false;
		fechHorAlarmaTsModified = false;
		valorModified = false;
	}

	/**
	 ***************************************************************************
	 * Sets all the modification booleans to true.
	 ***************************************************************************
	 */
	protected void setModifiedFlags() {
		idPiDatoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		fecHorPiTsModified = true;
		idTagModified = true;
		codTagMedidaModified = true;
		fechHorAlarmaTsModified = true;
		valorModified = true;
	}

	/**
	 ***************************************************************************
	 * Inserts this instance in the database (if all mandatory columns are set).
	 *
	 * @param _connection The connection
	 *
	 * @return true If the object has been inserted into the table.
	 *
	 * @exception SQLException In case of any database access error
	 ***************************************************************************
	 */
	public boolean insert(Connection _connection)
		  throws SQLException {

		StringBuffer strColumns = new StringBuffer(165);
		StringBuffer strValues = new StringBuffer(33);

		char cFirstTime = ' ';
		if (idPiDatoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PI_DATO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorPiTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_PI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idTagModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TAG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTagMedidaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TAG_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechHorAlarmaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECH_HOR_ALARMA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_ALAR_PI_DATOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
	
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			
			if (idPiDatoModified) {
				if (idPiDatoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPiDato);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (fecHorPiTsModified) {
				if (fecHorPiTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorPiTs);
				iIndex++;
			}
			if (idTagModified) {
				if (idTagNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idTag);
				iIndex++;
			}
			if (codTagMedidaModified) {
				if (codTagMedidaNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codTagMedida);
				iIndex++;
			}
			if (fechHorAlarmaTsModified) {
				if (fechHorAlarmaTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fechHorAlarmaTs);
				iIndex++;
			}
			if (valorModified) {
				if (valorNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, valor);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		
		resetModifiedFlags();
		return true;
	}

    /**
     ***************************************************************************
     * Inserts all the fields of this instance in the database, doesn't matter
     * if there isn't any mandatory filed set.
     *
     * @param _connection The connection
     *
     * @return true If the object has been inserted into the table.
     *
     * @exception SQLException In case of any database access error
     ***************************************************************************
     */
	
	public boolean insertAll (Connection _connection) 
		throws SQLException {
	
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if (idPiDatoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPiDato);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if (updateDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if (fecHorPiTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorPiTs.getTime()));
			iIndex++;
			if (idTagNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idTag);
			iIndex++;
			if (codTagMedidaNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codTagMedida);
			iIndex++;
			if (fechHorAlarmaTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechHorAlarmaTs.getTime()));
			iIndex++;
			if (valorNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, valor);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		
		resetModifiedFlags();
		return true;
	}
		
    /**
     ***************************************************************************
     * Updates the instance values in the database. The update is performed using
     * the table's private key.
     *
     * @param _connection The connection
     *
     * @return true If the object has been updated
     *
     * @exception SQLException In case of any database access error.
     * @exception GcgcCorruptedRegisterException If no register is updated.
     ***************************************************************************
     */
	public boolean update(Connection _connection) 
		throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(187);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if (idPiDatoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PI_DATO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (fecHorPiTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_PI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (idTagModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (codTagMedidaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TAG_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (fechHorAlarmaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECH_HOR_ALARMA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if (valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (!hasColumnToUpdate)
			return true;

		StringBuffer strSentence = new StringBuffer(71 + strSet.length());
		strSentence.append("UPDATE CENOPE_ALAR_PI_DATOS SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_PI_DATO=? AND OPTIMIST_LOCK=?");
		
		PreparedStatement psUpdate = null;
		int iIndex = 1;		
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());

			if (idPiDatoModified) {
				if (idPiDatoNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idPiDato);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateUser);
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if (fecHorPiTsModified) {
				if (fecHorPiTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, fecHorPiTs);
				iIndex++;
			}
			if (idTagModified) {
				if (idTagNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idTag);
				iIndex++;
			}
			if (codTagMedidaModified) {
				if (codTagMedidaNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, codTagMedida);
				iIndex++;
			}
			if (fechHorAlarmaTsModified) {
				if (fechHorAlarmaTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, fechHorAlarmaTs);
				iIndex++;
			}
			if (valorModified) {
				if (valorNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, valor);
				iIndex++;
			}

			if (optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			else
				lNextOptimistLock = 1;
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			psUpdate.setLong(iIndex, idPiDato);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);

			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_PI_DATOS");
		} finally {
			if (psUpdate != null)
				psUpdate.close();
		}
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		return true;
	}

    /**
     ***************************************************************************
     * Deletes the instance from the database. The delete is performed using
     * the table's private key, specially taking into account the optimist locking
     * danger issue when firing the delete in the table.
     *
     * @param _connection The connection
     *
     * @return true If the object has been deleted from the table.
     *
     * @exception SQLException In case of any database access error.
     * @exception GcgcCorruptedRegisterException If an optimist locking issue is produced.
     ***************************************************************************
     */

	public boolean delete(Connection _connection)
		 throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idPiDato);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ALAR_PI_DATOS");
		} finally {
			if (ps!= null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

    /**
     ***************************************************************************
     * Retrieves a CenopeAlarPiDatos instance using the private key.
     *
     * @param _connection The connection
	 * @param _idPiDato private key column IDPIDATO
     *
     * @return CenopeAlarPiDatos The read CenopeAlarPiDatos
     *
     * @exception SQLException In case of any database access error.
     ***************************************************************************
     */

	public static CenopeAlarPiDatos read(Connection _connection,long _idPiDato)
		 throws SQLException {

		CenopeAlarPiDatos refCenopeAlarPiDatos = new CenopeAlarPiDatos();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idPiDato);
		iIndex++;

		rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeAlarPiDatos.loadResultSet(rs);
		} else {
			refCenopeAlarPiDatos = null;
		}
		ps.close();

		return refCenopeAlarPiDatos;
	}

    /**
     ***************************************************************************
     * Load the fields of this instance from the result set passed as
     * a parameter.
     *
     * @param _rs The ResultSet
     ***************************************************************************
     */

	public void loadResultSet(final ResultSet _rs)
		throws SQLException {


		idPiDato = _rs.getLong("ID_PI_DATO");
		idPiDatoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS")!=null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS")!=null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_PI_TS")!=null)
			fecHorPiTs = _rs.getTimestamp("FEC_HOR_PI_TS");
		else
			fecHorPiTs = null;
		fecHorPiTsNull = _rs.wasNull();
		idTag = _rs.getLong("ID_TAG");
		idTagNull = _rs.wasNull();
		codTagMedida = _rs.getString("COD_TAG_MEDIDA");
		codTagMedidaNull = _rs.wasNull();
		if (_rs.getTimestamp("FECH_HOR_ALARMA_TS")!=null)
			fechHorAlarmaTs = _rs.getTimestamp("FECH_HOR_ALARMA_TS");
		else
			fechHorAlarmaTs = null;
		fechHorAlarmaTsNull = _rs.wasNull();
		valor = _rs.getString("VALOR");
		valorNull = _rs.wasNull();

		resetModifiedFlags();
	}


    /**
     ***************************************************************************
     * Finds the CenopeAlarPiDatos objects which satisfies the criteria "where" and
     * sorted according to the field description passed as parameter.
     *
     * @param _connection The connection
     * @param _where The sentence WHERE (empty if no register criterias required).
     * @param _sort The sentence ORDER BY (empty it the result order isn't required).
     *
     * @return A vector with CenopeAlarPiDatos objects.
     *
     * @exception SQLException In case of any database access error.
     ***************************************************************************
     */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException {

		String query = "SELECT * FROM CENOPE_ALAR_PI_DATOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeAlarPiDatoses = new Vector();
		CenopeAlarPiDatos myCenopeAlarPiDatos;
		while (ls_rs.next()) {
			myCenopeAlarPiDatos = new CenopeAlarPiDatos();
			myCenopeAlarPiDatos.loadResultSet(ls_rs);
			myCenopeAlarPiDatoses.addElement(myCenopeAlarPiDatos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeAlarPiDatoses;
	}

    /**
     ***************************************************************************
     * Finds the CenopeAlarPiDatos objects which satisfies the criteria "where" and
     * sorted according to the field description passed as parameter.
     * In this case the method doesn't returns the data. The user must iterate
     * using an ISQLIterator.
     *
     * @param _connection The connection
     * @param _where The sentence WHERE (empty if no register criterias required).
     * @param _sort The sentence ORDER BY (empty it the result order isn't required).
     *
     * @return A iterator with CenopeAlarPiDatos objects.
     *
     * @exception SQLException In case of any database access error.
     ***************************************************************************
     */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException {

		String query = "SELECT * FROM CENOPE_ALAR_PI_DATOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeAlarPiDatoses = new SQLIterator(ls_rs);
		return itCenopeAlarPiDatoses;
	}

	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException {

			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext()
			throws SQLException {

			return ne;
		}

		public Object next()
			throws SQLException {

			if (hasNext()) {
				CenopeAlarPiDatos myCenopeAlarPiDatos = new CenopeAlarPiDatos();
				myCenopeAlarPiDatos.loadResultSet(rs);
				ne = rs.next();
				return myCenopeAlarPiDatos;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close()
			throws SQLException {

			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	* Counts the number of registers in the table that satisfy the criterias
	* The method needs a connection, and an string containing the WHERE
	* If no register satisfies the criteria, then 0 is returned.
	*
	* @param _connection The connection
	* @param _where The sentence WHERE (empty if no register criterias required).
	* @return The number of registers satisfying the criteria
	*
	* @exception SQLException In case of any database access error
	*/
	public static long countByCriteria(Connection _connection, String _where)
		  throws SQLException {

		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ALAR_PI_DATOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums a column present in the table that satisfy the criteria.
	 * It also takes the filter if more than one register is present
	 * in order to get only one result.
	 * <p>
	 * To sum a table column, the following statement is executed:
	 * <tt>SELECT SUM(column) AS SUMATORY
	 *       FROM table [WHERE criteria_row]</tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @param _columnName Name of the column to sum
	 * @return The result of the sum operation.
	 *
	 * @exception SQLException In case of any database access error
	 */
	private static double sumByCriteria(Connection _connection,
													String _where,
													String _columnName)
		  throws SQLException {

		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ALAR_PI_DATOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Calculates the function passed as parameter of a column present in the table that satisfy the criteria.
	 * It also takes the filter if more than one register is present
	 * in order to get only one result.
	 * <p>
	 * To calculate a table column, the following statement is executed:
	 * <tt>SELECT function(column) AS CALCULATION
	 *       FROM table [WHERE criteria_row]</tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @param _columnName Name of the column to calculate
	 * @param _function Name of the function to calculate
	 * 		(avg,min,max,sqrt,exp,log,etc ...)
	 * @return The result of the function operation.
	 *
	 * @exception SQLException In case of any database access error.
	 */
	private static Object functionByCriteria(Connection _connection,
															String _where,
															String _columnName,
															String _function)
		  throws SQLException {

		Object obj_result;
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ALAR_PI_DATOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Calculates the maximum of a column present in the table that satisfy the criteria.
	 * It also takes the filter if more than one register is present
	 * in order to get only one result.
	 * <p>
	 * To calculate the max, the following statement is executed:
	 * <tt>SELECT MAX(column) AS CALCULATION
	 *       FROM table [WHERE criteria_row]</tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @param _columnName Name of the column to calculate
	 * @return The result of the max operation.
	 *
	 * @exception SQLException In case of any database access error.
	 */
	public static Object maxByCriteria(Connection _connection,
													String _where,
													String _columnName)
		  throws SQLException {

		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Calculates the minimum of a column present in the table that satisfy the criteria.
	 * It also takes the filter if more than one register is present
	 * in order to get only one result.
	 * <p>
	 * To calculate the min, the following statement is executed:
	 * <tt>SELECT MIN(column) AS CALCULATION
	 *       FROM table [WHERE criteria_row]</tt>
	 * <p>
	 *
	 * @param _connection The connection
	 * @param _where The sentence WHERE (empty if no register criterias required).
	 * @param _columnName Name of the column to calculate
	 * @return The result of the min operation.
	 *
	 * @exception SQLException In case of any database access error.
	 */
	public static Object minByCriteria(Connection _connection,
													String _where,
													String _columnName)
		  throws SQLException {

		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Uses an database generator to obtain a new id for this object.
	 * It uses the default sequence generator to generate the sequence.
	 *
	 * @param _connection The connection
	 *
	 * @exception SQLException In case of a SQL problem updating the values.
	 */
    
	public void newId(Connection _connection)
		throws SQLException {

		setIdPiDato(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ALAR_PI_DATOS", getClass().getName(), _connection));
	}

	/**
	 * Uses an database generator to obtain a new id for this object.
	 * It uses the default sequence generator with a connection taken from the pool.
	 *
	 * @exception SQLException In case of a SQL problem updating the values.
	 */

	public void newId()
		throws SQLException {

		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();

			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
    
    
}
