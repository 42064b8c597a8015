package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * Persistencia de la tabla CENOPE_VERTI_UNIDAD_MEDIDA.
 */
public class CenopeVertiUnidadMedida {

	/**
	 * Statement for inserting all fields.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_VERTI_UNIDAD_MEDIDA(ID_VERTI_UNIDAD,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,DES_VERTI_UNIDAD,MULTIPLICA,DIVIDE,VALOR,UNI_POR_DEFECTO,COD_UNIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE="DELETE FROM CENOPE_VERTI_UNIDAD_MEDIDA WHERE ID_VERTI_UNIDAD=? AND OPTIMIST_LOCK=?";

	/**
	 * Statement for reading data.
	 */
	private static final String SQL_READ="SELECT * FROM CENOPE_VERTI_UNIDAD_MEDIDA WHERE ID_VERTI_UNIDAD=?";

	/**
	 * ID
	 */
	private long idVertiUnidad;
	private boolean idVertiUnidadNull=true;
	private boolean idVertiUnidadModified=false;

	/**
	 * Campo para almacenar el nombre del programa
	 */
	private String updateProgram;
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;

	/**
	 * Usuario que actualizó el registro
	 */
	private String updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;

	/**
	 * Fecha de creación
	 */
	private Timestamp createDateTs;
	private boolean createDateTsNull=true;
	private boolean createDateTsModified=false;

	/**
	 * Fecha de actualización más reciente
	 */
	private Timestamp updateDateTs;
	private boolean updateDateTsNull=true;
	private boolean updateDateTsModified=false;

	/**
	 * Descripción de la unidad de medida
	 */
	private String desVertiUnidad;
	private boolean desVertiUnidadNull=true;
	private boolean desVertiUnidadModified=false;

	/**
	 * Verdadero si la unidad de medida se multiplica con el valor del registro al obtener el equivalente
	 */
	private boolean multiplica;
	private boolean multiplicaNull=true;
	private boolean multiplicaModified=false;

	/**
	 * Verdadero si la unidad de medida se divide con el valor del registro al obtener el equivalente
	 */
	private boolean divide;
	private boolean divideNull=true;
	private boolean divideModified=false;

	/**
	 * Valor con el cual debe hacerse la multiplicación o la división.
	 */
	private long valor;
	private boolean valorNull=true;
	private boolean valorModified=false;

	/**
	 * Verdadero si la unidad de medida es la unidad por omisión del resgistro
	 */
	private boolean uniPorDefecto;
	private boolean uniPorDefectoNull=true;
	private boolean uniPorDefectoModified=false;

	/**
	 * Código de la unidad
	 */
	private String codUnidad;
	private boolean codUnidadNull=true;
	private boolean codUnidadModified=false;

	/**
	 * Para operaciones de concurrencia optimista
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

	/**
	 * idVertiUnidad
	 * @return long
	 */
	public long getIdVertiUnidad() {
		return this.idVertiUnidad;
	}

	/**
	 * idVertiUnidad
	 * @param _idVertiUnidad long
	 */
	public void setIdVertiUnidad(long _idVertiUnidad) {
		this.idVertiUnidad = _idVertiUnidad;
		this.idVertiUnidadModified = true;
		this.idVertiUnidadNull = false;
	}

	/**
	 * Set idVertiUnidad to null
	 */
	public void setNullIdVertiUnidad() {
		this.idVertiUnidad = 0L;
		this.idVertiUnidadModified = true;
		this.idVertiUnidadNull=true;
	}

	/**
	 * Sumatory of idVertiUnidad
	 * @param _connection Connection The database connection.
	 * @param _where String The where clause.
	 * @return double idVertiUnidad
	 * @throws SQLException
	 */
	public static double sumIdVertiUnidad(Connection _connection, String _where) throws SQLException {
		return CenopeVertiUnidadMedida.sumByCriteria(_connection,_where,"ID_VERTI_UNIDAD");
	}

	/**
	 * idVertiUnidad
	 * @return boolean
	 */
	public boolean isNullIdVertiUnidad() {
		return this.idVertiUnidadNull;
	}

	/**
	 * updateProgram
	 * @return String
	 */
	public String getUpdateProgram() {
		if (updateProgram==null) return  ""; 
		if (updateProgram.equals("null")) return ""; 
		return this.updateProgram;
	}

	/**
	 * updateProgram
	 * @param _updateProgram String
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (_updateProgram == null);
	}

	/**
	 * Set updateProgram to null
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull=true;
	}

	/**
	 * updateProgram
	 * @return boolean
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	/**
	 * updateUser
	 * @return String
	 */
	public String getUpdateUser() {
		if (updateUser==null) return  ""; 
		if (updateUser.equals("null")) return ""; 
		return this.updateUser;
	}

	/**
	 * updateUser
	 * @param _updateUser String
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (_updateUser == null);
	}

	/**
	 * Set updateUser to null
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull=true;
	}

	/**
	 * updateUser
	 * @return boolean
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	/**
	 * createDateTs
	 * @return Timestamp
	 */
	public Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	/**
	 * createDateTs
	 * @param _createDateTs Timestamp
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (_createDateTs == null);
	}

	/**
	 * Set createDateTs to null
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull=true;
	}

	/**
	 * createDateTs
	 * @return boolean
	 */
	public boolean isNullCreateDateTs() {
		return this.createDateTsNull;
	}

	/**
	 * updateDateTs
	 * @return Timestamp
	 */
	public Timestamp getUpdateDateTs() {
		return this.updateDateTs;
	}

	/**
	 * updateDateTs
	 * @param _updateDateTs Timestamp
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (_updateDateTs == null);
	}

	/**
	 * Set updateDateTs to null
	 */
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull=true;
	}

	/**
	 * updateDateTs
	 * @return boolean
	 */
	public boolean isNullUpdateDateTs() {
		return this.updateDateTsNull;
	}

	/**
	 * desVertiUnidad
	 * @return String
	 */
	public String getDesVertiUnidad() {
		if (desVertiUnidad==null) return  ""; 
		if (desVertiUnidad.equals("null")) return ""; 
		return this.desVertiUnidad;
	}

	/**
	 * desVertiUnidad
	 * @param _desVertiUnidad String
	 */
	public void setDesVertiUnidad(String _desVertiUnidad) {
		this.desVertiUnidad = _desVertiUnidad;
		this.desVertiUnidadModified = true;
		this.desVertiUnidadNull = (_desVertiUnidad == null);
	}

	/**
	 * Set desVertiUnidad to null
	 */
	public void setNullDesVertiUnidad() {
		this.desVertiUnidad = null;
		this.desVertiUnidadModified = true;
		this.desVertiUnidadNull=true;
	}

	/**
	 * desVertiUnidad
	 * @return boolean
	 */
	public boolean isNullDesVertiUnidad() {
		return this.desVertiUnidadNull;
	}

	/**
	 * multiplica
	 * @return boolean
	 */
	public boolean getMultiplica() {
		return this.multiplica;
	}

	/**
	 * multiplica
	 * @param _multiplica boolean
	 */
	public void setMultiplica(boolean _multiplica) {
		this.multiplica = _multiplica;
		this.multiplicaModified = true;
		this.multiplicaNull = false;
	}

	/**
	 * Set multiplica to null
	 */
	public void setNullMultiplica() {
		this.multiplica = false;
		this.multiplicaModified = true;
		this.multiplicaNull=true;
	}

	/**
	 * Sumatory of multiplica
	 * @param _connection Connection The database connection.
	 * @param _where String The where clause.
	 * @return double multiplica
	 * @throws SQLException
	 */
	public static double sumMultiplica(Connection _connection, String _where) throws SQLException {
		return CenopeVertiUnidadMedida.sumByCriteria(_connection,_where,"MULTIPLICA");
	}

	/**
	 * multiplica
	 * @return boolean
	 */
	public boolean isNullMultiplica() {
		return this.multiplicaNull;
	}

	/**
	 * divide
	 * @return boolean
	 */
	public boolean getDivide() {
		return this.divide;
	}

	/**
	 * divide
	 * @param _divide boolean
	 */
	public void setDivide(boolean _divide) {
		this.divide = _divide;
		this.divideModified = true;
		this.divideNull = false;
	}

	/**
	 * Set divide to null
	 */
	public void setNullDivide() {
		this.divide = false;
		this.divideModified = true;
		this.divideNull=true;
	}

	/**
	 * Sumatory of divide
	 * @param _connection Connection The database connection.
	 * @param _where String The where clause.
	 * @return double divide
	 * @throws SQLException
	 */
	public static double sumDivide(Connection _connection, String _where) throws SQLException {
		return CenopeVertiUnidadMedida.sumByCriteria(_connection,_where,"DIVIDE");
	}

	/**
	 * divide
	 * @return boolean
	 */
	public boolean isNullDivide() {
		return this.divideNull;
	}

	/**
	 * valor
	 * @return long
	 */
	public long getValor() {
		return this.valor;
	}

	/**
	 * valor
	 * @param _valor long
	 */
	public void setValor(long _valor) {
		this.valor = _valor;
		this.valorModified = true;
		this.valorNull = false;
	}

	/**
	 * Set valor to null
	 */
	public void setNullValor() {
		this.valor = 0L;
		this.valorModified = true;
		this.valorNull=true;
	}

	/**
	 * Sumatory of valor
	 * @param _connection Connection The database connection.
	 * @param _where String The where clause.
	 * @return double valor
	 * @throws SQLException
	 */
	public static double sumValor(Connection _connection, String _where) throws SQLException {
		return CenopeVertiUnidadMedida.sumByCriteria(_connection,_where,"VALOR");
	}

	/**
	 * valor
	 * @return boolean
	 */
	public boolean isNullValor() {
		return this.valorNull;
	}

	/**
	 * uniPorDefecto
	 * @return boolean
	 */
	public boolean getUniPorDefecto() {
		return this.uniPorDefecto;
	}

	/**
	 * uniPorDefecto
	 * @param _uniPorDefecto boolean
	 */
	public void setUniPorDefecto(boolean _uniPorDefecto) {
		this.uniPorDefecto = _uniPorDefecto;
		this.uniPorDefectoModified = true;
		this.uniPorDefectoNull = false;
	}

	/**
	 * Set uniPorDefecto to null
	 */
	public void setNullUniPorDefecto() {
		this.uniPorDefecto = false;
		this.uniPorDefectoModified = true;
		this.uniPorDefectoNull=true;
	}

	/**
	 * Sumatory of uniPorDefecto
	 * @param _connection Connection The database connection.
	 * @param _where String The where clause.
	 * @return double uniPorDefecto
	 * @throws SQLException
	 */
	public static double sumUniPorDefecto(Connection _connection, String _where) throws SQLException {
		return CenopeVertiUnidadMedida.sumByCriteria(_connection,_where,"UNI_POR_DEFECTO");
	}

	/**
	 * uniPorDefecto
	 * @return boolean
	 */
	public boolean isNullUniPorDefecto() {
		return this.uniPorDefectoNull;
	}

	/**
	 * codUnidad
	 * @return String
	 */
	public String getCodUnidad() {
		if (codUnidad==null) return  ""; 
		if (codUnidad.equals("null")) return ""; 
		return this.codUnidad;
	}

	/**
	 * codUnidad
	 * @param _codUnidad String
	 */
	public void setCodUnidad(String _codUnidad) {
		this.codUnidad = _codUnidad;
		this.codUnidadModified = true;
		this.codUnidadNull = (_codUnidad == null);
	}

	/**
	 * Set codUnidad to null
	 */
	public void setNullCodUnidad() {
		this.codUnidad = null;
		this.codUnidadModified = true;
		this.codUnidadNull=true;
	}

	/**
	 * codUnidad
	 * @return boolean
	 */
	public boolean isNullCodUnidad() {
		return this.codUnidadNull;
	}

	/**
	 * optimistLock
	 * @return long
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * optimistLock
	 * @param _optimistLock long
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Set optimistLock to null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull=true;
	}

	/**
	 * Sumatory of optimistLock
	 * @param _connection Connection The database connection.
	 * @param _where String The where clause.
	 * @return double optimistLock
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopeVertiUnidadMedida.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/**
	 * optimistLock
	 * @return boolean
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Copy the object into a new instance.
	 * @return CenopeVertiUnidadMedida
	 */
	public CenopeVertiUnidadMedida copy() {
		CenopeVertiUnidadMedida newObj=new CenopeVertiUnidadMedida();
		if (idVertiUnidadNull) {
			newObj.setNullIdVertiUnidad();
		} else {
			newObj.setIdVertiUnidad(this.getIdVertiUnidad());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(this.getCreateDateTs());
		}
		if (updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		}
		if (desVertiUnidadNull) {
			newObj.setNullDesVertiUnidad();
		} else {
			newObj.setDesVertiUnidad(this.getDesVertiUnidad());
		}
		if (multiplicaNull) {
			newObj.setNullMultiplica();
		} else {
			newObj.setMultiplica(this.getMultiplica());
		}
		if (divideNull) {
			newObj.setNullDivide();
		} else {
			newObj.setDivide(this.getDivide());
		}
		if (valorNull) {
			newObj.setNullValor();
		} else {
			newObj.setValor(this.getValor());
		}
		if (uniPorDefectoNull) {
			newObj.setNullUniPorDefecto();
		} else {
			newObj.setUniPorDefecto(this.getUniPorDefecto());
		}
		if (codUnidadNull) {
			newObj.setNullCodUnidad();
		} else {
			newObj.setCodUnidad(this.getCodUnidad());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Sets all modified flag to false.
	 */
	protected void resetModifiedFlags() {
		idVertiUnidadModified=false;
		updateProgramModified=false;
		updateUserModified=false;
		createDateTsModified=false;
		updateDateTsModified=false;
		desVertiUnidadModified=false;
		multiplicaModified=false;
		divideModified=false;
		valorModified=false;
		uniPorDefectoModified=false;
		codUnidadModified=false;
		optimistLockModified=false;
	}

	/**
	 * Sets all modified flags to true (different to resetModifiedFlags).
	 */
	protected void setModifiedFlags() {
		idVertiUnidadModified=true;
		updateProgramModified=true;
		updateUserModified=true;
		createDateTsModified=true;
		updateDateTsModified=true;
		desVertiUnidadModified=true;
		multiplicaModified=true;
		divideModified=true;
		valorModified=true;
		uniPorDefectoModified=true;
		codUnidadModified=true;
		optimistLockModified=true;
	}

	/**
	 * Inserts a register with the data of this object. 
	 * @param _connection The database connection.
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns=new StringBuffer(179);
		StringBuffer strValues=new StringBuffer(36);
		char cFirstTime=' ';
		if (idVertiUnidadModified) {
			strColumns.append(cFirstTime).append('"').append("ID_VERTI_UNIDAD").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (desVertiUnidadModified) {
			strColumns.append(cFirstTime).append('"').append("DES_VERTI_UNIDAD").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (multiplicaModified) {
			strColumns.append(cFirstTime).append('"').append("MULTIPLICA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (divideModified) {
			strColumns.append(cFirstTime).append('"').append("DIVIDE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (valorModified) {
			strColumns.append(cFirstTime).append('"').append("VALOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (uniPorDefectoModified) {
			strColumns.append(cFirstTime).append('"').append("UNI_POR_DEFECTO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (codUnidadModified) {
			strColumns.append(cFirstTime).append('"').append("COD_UNIDAD").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(50+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_VERTI_UNIDAD_MEDIDA(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			if (idVertiUnidadModified) {
				if (idVertiUnidadNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idVertiUnidad);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if(updateProgramNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if(updateUserNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if(createDateTsNull) {
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex,createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if(updateDateTsNull) {
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex,updateDateTs);
				}
				iIndex++;
			}
			if (desVertiUnidadModified) {
				if(desVertiUnidadNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,desVertiUnidad);
				}
				iIndex++;
			}
			if (multiplicaModified) {
				if(multiplicaNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					if (multiplica) {
						ps.setInt(iIndex,1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if (divideModified) {
				if(divideNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					if (divide) {
						ps.setInt(iIndex,1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if (valorModified) {
				if(valorNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,valor);
				}
				iIndex++;
			}
			if (uniPorDefectoModified) {
				if(uniPorDefectoNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					if (uniPorDefecto) {
						ps.setInt(iIndex,1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if (codUnidadModified) {
				if(codUnidadNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,codUnidad);
				}
				iIndex++;
			}
			ps.setLong(iIndex,1);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps!=null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts a register with all the data of this object. 
	 * @param _connection The database connection.
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if (idVertiUnidadNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idVertiUnidad);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex,new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			if (desVertiUnidadNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,desVertiUnidad);
			}
			iIndex++;
			if (multiplicaNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex,multiplica ? 1 : 0);
			}
			iIndex++;
			if (divideNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex,divide ? 1 : 0);
			}
			iIndex++;
			if (valorNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,valor);
			}
			iIndex++;
			if (uniPorDefectoNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex,uniPorDefecto ? 1 : 0);
			}
			iIndex++;
			if (codUnidadNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUnidad);
			}
			iIndex++;
			ps.setLong(iIndex,1);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps!=null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates this object in the database.
	 * @param _connection The database connection.
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet=new StringBuffer(203);
		PreparedStatement psUpdate=null;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate=false;
		int iIndex=1;
		long lNextOptimistLock = 1L;
		if (idVertiUnidadModified) {
			strSet.append(cFirstTime).append("ID_VERTI_UNIDAD").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (desVertiUnidadModified) {
			strSet.append(cFirstTime).append("DES_VERTI_UNIDAD").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (multiplicaModified) {
			strSet.append(cFirstTime).append("MULTIPLICA").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (divideModified) {
			strSet.append(cFirstTime).append("DIVIDE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (valorModified) {
			strSet.append(cFirstTime).append("VALOR").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (uniPorDefectoModified) {
			strSet.append(cFirstTime).append("UNI_POR_DEFECTO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (codUnidadModified) {
			strSet.append(cFirstTime).append("COD_UNIDAD").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence=new StringBuffer(82+strSet.length());
			strSentence.append("UPDATE CENOPE_VERTI_UNIDAD_MEDIDA SET ").append(strSet).append(" WHERE ID_VERTI_UNIDAD=? AND OPTIMIST_LOCK=?");
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if (idVertiUnidadModified) {
					if (idVertiUnidadNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idVertiUnidad);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex,createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex,updateDateTs);
					}
					iIndex++;
				}
				if (desVertiUnidadModified) {
					if (desVertiUnidadNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,desVertiUnidad);
					}
					iIndex++;
				}
				if (multiplicaModified) {
					if (multiplicaNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						if (multiplica) {
							psUpdate.setInt(iIndex,1);
						} else {
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if (divideModified) {
					if (divideNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						if (divide) {
							psUpdate.setInt(iIndex,1);
						} else {
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if (valorModified) {
					if (valorNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,valor);
					}
					iIndex++;
				}
				if (uniPorDefectoModified) {
					if (uniPorDefectoNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						if (uniPorDefecto) {
							psUpdate.setInt(iIndex,1);
						} else {
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if (codUnidadModified) {
					if (codUnidadNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codUnidad);
					}
					iIndex++;
				}
				if (optimistLock<99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idVertiUnidad);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_UNIDAD_MEDIDA");
				}
			} finally {
				if (psUpdate!=null) {
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes a register with this Primary Key.
	 * @param _connection The database connection.
	 * @return boolean True if deleted.
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idVertiUnidad);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_UNIDAD_MEDIDA");
			}
		} finally {
			if (ps!=null) {
				ps.close();
			}
		}
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Reads a register with this Primary Key.
	 * @param _connection The database connection.
	 * @param _idVertiUnidad
	 * @return CenopeVertiUnidadMedida
	 * @throws SQLException
	 */
	public static CenopeVertiUnidadMedida read(Connection _connection, long _idVertiUnidad) throws SQLException {
		CenopeVertiUnidadMedida refCenopeVertiUnidadMedida=new CenopeVertiUnidadMedida();
		PreparedStatement ps=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idVertiUnidad);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if(rs.next()) {
			refCenopeVertiUnidadMedida.loadResultSet(rs);
		} else {
			refCenopeVertiUnidadMedida=null;
		}
		ps.close();
		return refCenopeVertiUnidadMedida;
	}

	/**
	 * Loads the data of this object from a ResultSet object. 
	 * @param _rs The ResultSet object to read the data from.
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idVertiUnidad=_rs.getLong("ID_VERTI_UNIDAD");
		idVertiUnidadNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS")!=null) {
			createDateTs=_rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs=null;
		}
		createDateTsNull=_rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS")!=null) {
			updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs=null;
		}
		updateDateTsNull=_rs.wasNull();
		desVertiUnidad=_rs.getString("DES_VERTI_UNIDAD");
		desVertiUnidadNull=_rs.wasNull();
		multiplica=_rs.getBoolean("MULTIPLICA");
		multiplicaNull=_rs.wasNull();
		divide=_rs.getBoolean("DIVIDE");
		divideNull=_rs.wasNull();
		valor=_rs.getLong("VALOR");
		valorNull=_rs.wasNull();
		uniPorDefecto=_rs.getBoolean("UNI_POR_DEFECTO");
		uniPorDefectoNull=_rs.wasNull();
		codUnidad=_rs.getString("COD_UNIDAD");
		codUnidadNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Search register by criteria.
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @param _sort String A string containing what is after the SORT sentence in token format. Can be null
	 * @return Vector
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_VERTI_UNIDAD_MEDIDA ";
		if (_where!=null && _where.trim().length()>0) {
			query=query+"WHERE " +_where +" ";
		}
		if (_sort!=null && _sort.trim().length()>0) {
			query=query+" ORDER BY " + _sort + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector<CenopeVertiUnidadMedida> myCenopeVertiUnidadMedidaes=new Vector<CenopeVertiUnidadMedida>();
		while(ls_rs.next()) {
			CenopeVertiUnidadMedida myCenopeVertiUnidadMedida=new CenopeVertiUnidadMedida();
			myCenopeVertiUnidadMedida.loadResultSet(ls_rs);
			myCenopeVertiUnidadMedidaes.addElement(myCenopeVertiUnidadMedida);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeVertiUnidadMedidaes;
	}

	/**
	 * Search register by criteria and return an iterator.
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @param _sort String A string containing what is after the SORT sentence in token format. Can be null
	 * @return ISQLIterator
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_VERTI_UNIDAD_MEDIDA ";
		if (_where!=null && _where.trim().length()>0) {
			query=query+"WHERE " +_where +" ";
		}
		if (_sort!=null && _sort.trim().length()>0) {
			query=query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopeVertiUnidadMedidaes=new SQLIterator(ls_rs);
		return itCenopeVertiUnidadMedidaes;
	}

	/**
	 * Calculates how many register would be affected if a search by criteria was performed..
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @return long How many entries would be returned by a search with this criteria if search was executed.
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_UNIDAD_MEDIDA ";
		if (_where!=null && _where.trim().length()>0) {
			query=query+"WHERE " +_where +" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Does a summatory using SUM
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @param _columnName String
	 * @return the double value of the sum of this column
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query="SELECT SUM(" +_columnName +") AS SUMATORY FROM CENOPE_VERTI_UNIDAD_MEDIDA ";
		if (_where!=null && _where.trim().length()>0) {
			query=query+"WHERE " +_where +" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies a function to the specified column..
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @param _columnName String
	 * @param _function String
	 * @return the value of the function
	 * @throws SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VERTI_UNIDAD_MEDIDA ";
		if (_where!=null && _where.trim().length()>0) {
			query=query+"WHERE " +_where +" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next()) {
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result=new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result=new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Gets the max value of the column matching the where.
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @param _columnName String
	 * @return the max value of the specified column
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeVertiUnidadMedida.functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Gets the min value of the column matching the where.
	 * @param _connection The database connection.
	 * @param _where String A string containing what is after the WHERE sentence in token format. Can be null
	 * @param _columnName String
	 * @return the min value of the specified column
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return CenopeVertiUnidadMedida.functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Sets the new idVertiUnidad using the default SequenceGenerator
	 * @param _connection The database connection.
	 * @throws java.sql.SQLException
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		this.setIdVertiUnidad(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_UNIDAD_MEDIDA", this.getClass().getName(), _connection));
	}

	/**
	 * Sets the new idVertiUnidad using the default SequenceGenerator
	 * @throws java.sql.SQLException
	 */
	public void newId() throws java.sql.SQLException {
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try {
			conn=refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn!=null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterator class.
	 */
	protected static class SQLIterator implements ISQLIterator {

		/**
		 * The ResultSet
		 */
		ResultSet rs;
		boolean ne;

		/**
		 * Default constructor.
		 * @param _rs ResultSet
		 * @throws SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			ne=rs.next();
		}

		/**
		 * Returns true if the iterator has more elements
		 * @return boolean
		 * @throws SQLException
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next element in the iteration.
		 * @throws NoSuchElementException
		 * @return Object
		 * @throws SQLException
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeVertiUnidadMedida myCenopeVertiUnidadMedida=new CenopeVertiUnidadMedida();
				myCenopeVertiUnidadMedida.loadResultSet(rs);
				ne=rs.next();
				return myCenopeVertiUnidadMedida;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the iterator.
		 * @throws SQLException
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
