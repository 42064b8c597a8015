package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Class CenopePetrCfgCampos. 
 * Table: CENOPE_PETR_CFG_CAMPOS
 */
public class CenopePetrCfgCampos { 

	/** SQL Insert all sentence */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_CFG_CAMPOS(COD_CAMPO,FEC_HOR_ACT,COD_USUARIO_ACT,DES_CAMPO,OBLIGATORIO,FEC_HOR_CREACION,PROGRAMA_ACT,ID_PETR_CONFIGURACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/** SQL Delete sentence */
	private static final String SQL_DELETE    = "DELETE FROM CENOPE_PETR_CFG_CAMPOS WHERE ID_PETR_CONFIGURACION=? AND OPTIMIST_LOCK=?";
	/** SQL Read sentence */
	private static final String SQL_READ      = "SELECT * FROM CENOPE_PETR_CFG_CAMPOS WHERE ID_PETR_CONFIGURACION=?";

	private String codCampo;
	private Date fecHorAct;
	private String codUsuarioAct;
	private long optimistLock;
	private String desCampo;
	private boolean obligatorio;
	private Date fecHorCreacion;
	private String programaAct;
	private long idPetrConfiguracion;

    /** Get the codCampo value. return codCampo */
     public String getCodCampo() {
		if (codCampo == null) { return ""; }
		if (codCampo.equals("null")) { return ""; }
		return codCampo;
	}

    /**
     * Modify the codCampo value.
     * @param _codCampo the new codCampo value
     */
	public void setCodCampo(String _codCampo) {
		this.codCampo = _codCampo;
		__flagsMod   |= 0x00000001;
		__flagsNul    = (short) (codCampo == null ? (__flagsNul | 0x00000001) : (__flagsNul & 0xfffffffe));
	}

    /** Set the codCampo to NULL value. */
	public void setNullCodCampo() {
		this.codCampo = null;
		__flagsMod   |= 0x00000001;
		__flagsNul   |= 0x00000001;
	}

	/** return true if codCampo intance is null return boolean */
	public boolean isNullCodCampo() {
		return ((__flagsNul & 0x00000001) != 0);
	}
	
    /** Get the fecHorAct value. return fecHorAct */
     public Date getFecHorAct() {
		return fecHorAct;
	}

    /**
     * Modify the fecHorAct value.
     * @param _fecHorAct the new fecHorAct value
     */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		__flagsMod   |= 0x00000002;
		__flagsNul    = (short) (fecHorAct == null ? (__flagsNul | 0x00000002) : (__flagsNul & 0xfffffffd));
	}

    /**
     * Modify the fecHorAct value.
     * @param _fecHorAct the new fecHorAct value
     */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		__flagsMod   |= 0x00000002;
		__flagsNul    = (short) (fecHorAct == null ? (__flagsNul | 0x00000002) : (__flagsNul & 0xfffffffd));
	}

    /** Set the fecHorAct to NULL value. */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		__flagsMod   |= 0x00000002;
		__flagsNul   |= 0x00000002;
	}

	/** return true if fecHorAct intance is null return boolean */
	public boolean isNullFecHorAct() {
		return ((__flagsNul & 0x00000002) != 0);
	}
	
    /** Get the codUsuarioAct value. return codUsuarioAct */
     public String getCodUsuarioAct() {
		if (codUsuarioAct == null) { return ""; }
		if (codUsuarioAct.equals("null")) { return ""; }
		return codUsuarioAct;
	}

    /**
     * Modify the codUsuarioAct value.
     * @param _codUsuarioAct the new codUsuarioAct value
     */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		__flagsMod   |= 0x00000004;
		__flagsNul    = (short) (codUsuarioAct == null ? (__flagsNul | 0x00000004) : (__flagsNul & 0xfffffffb));
	}

    /** Set the codUsuarioAct to NULL value. */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		__flagsMod   |= 0x00000004;
		__flagsNul   |= 0x00000004;
	}

	/** return true if codUsuarioAct intance is null return boolean */
	public boolean isNullCodUsuarioAct() {
		return ((__flagsNul & 0x00000004) != 0);
	}
	
    /** Get the optimistLock value. return optimistLock */
     public long getOptimistLock() {
		return optimistLock;
	}

    /**
     * Modify the optimistLock value.
     * @param _optimistLock the new optimistLock value
     */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		__flagsMod   |= 0x00000008;
		__flagsNul   &= 0xfffffff7;
	}

    /** Set the optimistLock to NULL value. */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		__flagsMod   |= 0x00000008;
		__flagsNul   |= 0x00000008;
	}

	/**
	 * Calculate the sum of all optimistLock in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @return the sum of all optimistLock
	 * @throws SQLException.
	 */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/** return true if optimistLock intance is null return boolean */
	public boolean isNullOptimistLock() {
		return ((__flagsNul & 0x00000008) != 0);
	}
	
    /** Get the desCampo value. return desCampo */
     public String getDesCampo() {
		if (desCampo == null) { return ""; }
		if (desCampo.equals("null")) { return ""; }
		return desCampo;
	}

    /**
     * Modify the desCampo value.
     * @param _desCampo the new desCampo value
     */
	public void setDesCampo(String _desCampo) {
		this.desCampo = _desCampo;
		__flagsMod   |= 0x00000010;
		__flagsNul    = (short) (desCampo == null ? (__flagsNul | 0x00000010) : (__flagsNul & 0xffffffef));
	}

    /** Set the desCampo to NULL value. */
	public void setNullDesCampo() {
		this.desCampo = null;
		__flagsMod   |= 0x00000010;
		__flagsNul   |= 0x00000010;
	}

	/** return true if desCampo intance is null return boolean */
	public boolean isNullDesCampo() {
		return ((__flagsNul & 0x00000010) != 0);
	}
	
    /** Get the obligatorio value. return obligatorio */
     public boolean getObligatorio() {
		return obligatorio;
	}

    /**
     * Modify the obligatorio value.
     * @param _obligatorio the new obligatorio value
     */
	public void setObligatorio(boolean _obligatorio) {
		this.obligatorio = _obligatorio;
		__flagsMod   |= 0x00000020;
		__flagsNul   &= 0xffffffdf;
	}

    /** Set the obligatorio to NULL value. */
	public void setNullObligatorio() {
		this.obligatorio = false;
		__flagsMod   |= 0x00000020;
		__flagsNul   |= 0x00000020;
	}

	/**
	 * Calculate the sum of all obligatorio in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @return the sum of all obligatorio
	 * @throws SQLException.
	 */
    public static double sumObligatorio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OBLIGATORIO");
	}

	/** return true if obligatorio intance is null return boolean */
	public boolean isNullObligatorio() {
		return ((__flagsNul & 0x00000020) != 0);
	}
	
    /** Get the fecHorCreacion value. return fecHorCreacion */
     public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

    /**
     * Modify the fecHorCreacion value.
     * @param _fecHorCreacion the new fecHorCreacion value
     */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		__flagsMod   |= 0x00000040;
		__flagsNul    = (short) (fecHorCreacion == null ? (__flagsNul | 0x00000040) : (__flagsNul & 0xffffffbf));
	}

    /**
     * Modify the fecHorCreacion value.
     * @param _fecHorCreacion the new fecHorCreacion value
     */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		__flagsMod   |= 0x00000040;
		__flagsNul    = (short) (fecHorCreacion == null ? (__flagsNul | 0x00000040) : (__flagsNul & 0xffffffbf));
	}

    /** Set the fecHorCreacion to NULL value. */
	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		__flagsMod   |= 0x00000040;
		__flagsNul   |= 0x00000040;
	}

	/** return true if fecHorCreacion intance is null return boolean */
	public boolean isNullFecHorCreacion() {
		return ((__flagsNul & 0x00000040) != 0);
	}
	
    /** Get the programaAct value. return programaAct */
     public String getProgramaAct() {
		if (programaAct == null) { return ""; }
		if (programaAct.equals("null")) { return ""; }
		return programaAct;
	}

    /**
     * Modify the programaAct value.
     * @param _programaAct the new programaAct value
     */
	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		__flagsMod   |= 0x00000080;
		__flagsNul    = (short) (programaAct == null ? (__flagsNul | 0x00000080) : (__flagsNul & 0xffffff7f));
	}

    /** Set the programaAct to NULL value. */
	public void setNullProgramaAct() {
		this.programaAct = null;
		__flagsMod   |= 0x00000080;
		__flagsNul   |= 0x00000080;
	}

	/** return true if programaAct intance is null return boolean */
	public boolean isNullProgramaAct() {
		return ((__flagsNul & 0x00000080) != 0);
	}
	
    /** Get the idPetrConfiguracion value. return idPetrConfiguracion */
     public long getIdPetrConfiguracion() {
		return idPetrConfiguracion;
	}

    /**
     * Modify the idPetrConfiguracion value.
     * @param _idPetrConfiguracion the new idPetrConfiguracion value
     */
	public void setIdPetrConfiguracion(long _idPetrConfiguracion) {
		this.idPetrConfiguracion = _idPetrConfiguracion;
		__flagsMod   |= 0x00000100;
		__flagsNul   &= 0xfffffeff;
	}

    /** Set the idPetrConfiguracion to NULL value. */
	public void setNullIdPetrConfiguracion() {
		this.idPetrConfiguracion = 0;
		__flagsMod   |= 0x00000100;
		__flagsNul   |= 0x00000100;
	}

	/**
	 * Calculate the sum of all idPetrConfiguracion in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @return the sum of all idPetrConfiguracion
	 * @throws SQLException.
	 */
    public static double sumIdPetrConfiguracion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_PETR_CONFIGURACION");
	}

	/** return true if idPetrConfiguracion intance is null return boolean */
	public boolean isNullIdPetrConfiguracion() {
		return ((__flagsNul & 0x00000100) != 0);
	}
	

	/**
	 * create and return a new instance of a CenopePetrCfgCampos with the same values of current instance.
	 *
	 * @return the copy of CenopePetrCfgCampos, this has the same data as the current,
	 * the difference is that this is a new instance with values copied
	 */
	public CenopePetrCfgCampos copy() {
		CenopePetrCfgCampos newObj = new CenopePetrCfgCampos();
		if ((__flagsNul &  0x00000001) != 0) { newObj.setNullCodCampo(); } else { newObj.setCodCampo(getCodCampo()); } 
		if ((__flagsNul &  0x00000002) != 0) { newObj.setNullFecHorAct(); } else { newObj.setFecHorAct(getFecHorAct()); } 
		if ((__flagsNul &  0x00000004) != 0) { newObj.setNullCodUsuarioAct(); } else { newObj.setCodUsuarioAct(getCodUsuarioAct()); } 
		if ((__flagsNul &  0x00000008) != 0) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(getOptimistLock()); } 
		if ((__flagsNul &  0x00000010) != 0) { newObj.setNullDesCampo(); } else { newObj.setDesCampo(getDesCampo()); } 
		if ((__flagsNul &  0x00000020) != 0) { newObj.setNullObligatorio(); } else { newObj.setObligatorio(getObligatorio()); } 
		if ((__flagsNul &  0x00000040) != 0) { newObj.setNullFecHorCreacion(); } else { newObj.setFecHorCreacion(getFecHorCreacion()); } 
		if ((__flagsNul &  0x00000080) != 0) { newObj.setNullProgramaAct(); } else { newObj.setProgramaAct(getProgramaAct()); } 
		if ((__flagsNul &  0x00000100) != 0) { newObj.setNullIdPetrConfiguracion(); } else { newObj.setIdPetrConfiguracion(getIdPetrConfiguracion()); } 
		return newObj;
	}

	/** Flags of modified properties */
	private     short  __flagsMod = 0x00000000;

    /** Reset the modified flags. */
	protected void resetModifiedFlags() {
		__flagsMod = (short) (__flagsMod & 0xfffffffe);
		__flagsMod = (short) (__flagsMod & 0xfffffffd);
		__flagsMod = (short) (__flagsMod & 0xfffffffb);
		__flagsMod = (short) (__flagsMod & 0xfffffff7);
		__flagsMod = (short) (__flagsMod & 0xffffffef);
		__flagsMod = (short) (__flagsMod & 0xffffffdf);
		__flagsMod = (short) (__flagsMod & 0xffffffbf);
		__flagsMod = (short) (__flagsMod & 0xffffff7f);
		__flagsMod = (short) (__flagsMod & 0xfffffeff);
	}

    /** Set the modified flags. */
	protected void setModifiedFlags() {
		__flagsMod = (short) (__flagsMod | 0x00000001);
		__flagsMod = (short) (__flagsMod | 0x00000002);
		__flagsMod = (short) (__flagsMod | 0x00000004);
		__flagsMod = (short) (__flagsMod | 0x00000008);
		__flagsMod = (short) (__flagsMod | 0x00000010);
		__flagsMod = (short) (__flagsMod | 0x00000020);
		__flagsMod = (short) (__flagsMod | 0x00000040);
		__flagsMod = (short) (__flagsMod | 0x00000080);
		__flagsMod = (short) (__flagsMod | 0x00000100);
	}

	/** null indicator flags of the properties */
	private     short  __flagsNul = -1;

	/**
	 * Insert with the connection _connection the current values.
	 *
	 * @param _connection the connection to be used by the insert statement
	 * @return always true
	 * @throws SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(9 * 16);
		StringBuffer strValues = new StringBuffer(9 * 3);
		//to compute the next column to be inserted
		char cFirstTime = ' ';
		if ((__flagsMod & 0x00000002)==0) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & 0x00000040)==0) {
			setFecHorCreacion(new Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & 0x00000001)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("COD_CAMPO");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000002)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000004)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000010)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("DES_CAMPO");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000020)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("OBLIGATORIO");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000040)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("FEC_HOR_CREACION");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000080)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("PROGRAMA_ACT");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000100)!=0) {
			strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("ID_PETR_CONFIGURACION");strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		//the optimistLock column always have been added
		strColumns.append(cFirstTime); strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(30 + 16 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PETR_CFG_CAMPOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps=null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & 0x00000001)!=0) {
				if ((__flagsNul & 0x00000001)!=0) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,codCampo);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000002)!=0) {
				if ((__flagsNul & 0x00000002)!=0) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000004)!=0) {
				if ((__flagsNul & 0x00000004)!=0) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000010)!=0) {
				if ((__flagsNul & 0x00000010)!=0) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,desCampo);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000020)!=0) {
				if ((__flagsNul & 0x00000020)!=0) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					if (obligatorio) {
						ps.setInt(iIndex,1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000040)!=0) {
				if ((__flagsNul & 0x00000040)!=0) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000080)!=0) {
				if ((__flagsNul & 0x00000080)!=0) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,programaAct);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000100)!=0) {
				if ((__flagsNul & 0x00000100)!=0) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idPetrConfiguracion);
				}
				iIndex++;
			}
			//the optimistlock column always have to be inserted
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert with the connection _connection the current values.
	 * There is always one insert for all columns.
	 *
	 * @param _connection the connection to be used by the insertall statement
	 * @return always true
	 * @throws SQLException.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps=null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x00000001)!=0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codCampo);
			}
			iIndex++;
			if ((__flagsNul & 0x00000002)!=0) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000004)!=0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
			if ((__flagsNul & 0x00000010)!=0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,desCampo);
			}
			iIndex++;
			if ((__flagsNul & 0x00000020)!=0) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex,(obligatorio ? 1 : 0));
			}
			iIndex++;
			if ((__flagsNul & 0x00000040)!=0) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000080)!=0) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,programaAct);
			}
			iIndex++;
			if ((__flagsNul & 0x00000100)!=0) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idPetrConfiguracion);
			}
			iIndex++;
			//the optimistLock column always have to be inserted
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update with the connection _connection the current values.
	 * Only the modified columns are updated.
	 *
	 * @param _connection the connection to be used by the update statement
	 * @return always true if row was correctly updated
	 * @throws SQLException.
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer((9 * 16) + 18);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if ((__flagsMod & 0x00000002)==0) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & 0x00000001)!=0) {
			strSet.append(cFirstTime); strSet.append("COD_CAMPO");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000002)!=0) {
			strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000004)!=0) {
			strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000010)!=0) {
			strSet.append(cFirstTime); strSet.append("DES_CAMPO");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000020)!=0) {
			strSet.append(cFirstTime); strSet.append("OBLIGATORIO");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000040)!=0) {
			strSet.append(cFirstTime); strSet.append("FEC_HOR_CREACION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000080)!=0) {
			strSet.append(cFirstTime); strSet.append("PROGRAMA_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000100)!=0) {
			strSet.append(cFirstTime); strSet.append("ID_PETR_CONFIGURACION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		//the optimistLock column always have been added
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(42 * 2 + strSet.length());
			strSentence.append("UPDATE CENOPE_PETR_CFG_CAMPOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PETR_CONFIGURACION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex = 1;
			try {
				psUpdate  = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x00000001)!=0) {
					if ((__flagsNul & 0x00000001)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codCampo);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000002)!=0) {
					if ((__flagsNul & 0x00000002)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000004)!=0) {
					if ((__flagsNul & 0x00000004)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codUsuarioAct);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000010)!=0) {
					if ((__flagsNul & 0x00000010)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,desCampo);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000020)!=0) {
					if ((__flagsNul & 0x00000020)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						if (obligatorio) {
							psUpdate.setInt(iIndex,1);
						} else {
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000040)!=0) {
					if ((__flagsNul & 0x00000040)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000080)!=0) {
					if ((__flagsNul & 0x00000080)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,programaAct);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000100)!=0) {
					if ((__flagsNul & 0x00000100)!=0) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idPetrConfiguracion);
					}
					iIndex++;
				}
				//the optimistlock column always have to be inserted
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				//the pk must be used to check the optimistic lock
				psUpdate.setLong(iIndex,idPetrConfiguracion);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_CFG_CAMPOS");
				}
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete with the connection _connection the current values.
	 *
	 * @param _connection the connection to be used by the delete statement
	 * @return true if the row was correctly deleted.
	 * @throws SQLException.
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPetrConfiguracion);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_CFG_CAMPOS");
			}
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Factory method to read and return a CenopePetrCfgCampos instance
	 * based on primary key values
	 * @param _connection the connection to be used
	 * @param _idPetrConfiguracion the key value
	 * @return the instance read, or null if no row matches the key
	 * @throws SQLException, retrieving data in the database
	 */
	public static CenopePetrCfgCampos read(Connection _connection, long _idPetrConfiguracion) throws SQLException {
		CenopePetrCfgCampos refCenopePetrCfgCampos = new CenopePetrCfgCampos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idPetrConfiguracion);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePetrCfgCampos.loadResultSet(rs);
		} else {
			refCenopePetrCfgCampos = null;
		}
		ps.close();
		return refCenopePetrCfgCampos;
	}

	/**
	 * load the resultset into the object values.
	 *
	 * @param rs the ResultSet instance with values to load
	 * @throws SQLException, retrieving data in the database
	 */
	public void loadResultSet(ResultSet rs) throws SQLException {
		codCampo = rs.getString("COD_CAMPO");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000001) : (__flagsNul & 0xfffffffe));
		if (rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000002) : (__flagsNul & 0xfffffffd));
		codUsuarioAct = rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000004) : (__flagsNul & 0xfffffffb));
		optimistLock = rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000008) : (__flagsNul & 0xfffffff7));
		desCampo = rs.getString("DES_CAMPO");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000010) : (__flagsNul & 0xffffffef));
		obligatorio = rs.getBoolean("OBLIGATORIO");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000020) : (__flagsNul & 0xffffffdf));
		if (rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new Date(rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000040) : (__flagsNul & 0xffffffbf));
		programaAct = rs.getString("PROGRAMA_ACT");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000080) : (__flagsNul & 0xffffff7f));
		idPetrConfiguracion = rs.getLong("ID_PETR_CONFIGURACION");
		__flagsNul = (short) (rs.wasNull() ? (__flagsNul | 0x00000100) : (__flagsNul & 0xfffffeff));
		resetModifiedFlags();
	}

	/**
	 * Find all CENOPE_PETR_CFG_CAMPOSs that match de SQL where argument.
	 * This factory method returns is a JVM managed Vector. With big result sets
	 * memory will be consumed.
	 * @param _connection the connection with the database to be used
	 * @param _where the SQL where whereClause (without the where keyword)
	 * @param _sort the sort order
	 * @return collection with all CENOPE_PETR_CFG_CAMPOSs that match the criteria
	 * represented by the SQL sentence and the where parameter.
	 * Every element of the collection is a "CenopePetrCfgCampos"
	 * @throws SQLException, retrieving data in the database.
	 * @see com.cydenex.ocen.operacion.persistence.CenopePetrCfgCampos.SQLIterator
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PETR_CFG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePetrCfgCamposes = new Vector();
		while (ls_rs.next()) {
			CenopePetrCfgCampos myCenopePetrCfgCampos = new CenopePetrCfgCampos();
			myCenopePetrCfgCampos.loadResultSet(ls_rs);
			myCenopePetrCfgCamposes.addElement(myCenopePetrCfgCampos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePetrCfgCamposes;
	}

	/**
	 * Find all CENOPE_PETR_CFG_CAMPOSs that match de SQL where argument.
	 * This factory method returns is a JVM managed ISQLIterator. The ISQLIterator
	 * is built from the resultset without closing the result set and before fetch
	 * the first rows.
	 *
	 * @param _connection the connection with the database to be used.
	 * @param _where the SQL where whereClause (without the where keyword)
	 * @param _sort the sort order
	 * @return collectioncollection with all CENOPE_PETR_CFG_CAMPOSs that
	 * match the criteria represented by the SQL sentence and the where
	 * parameter. Every element of the collection is a "CenopePetrCfgCampos"
	 * @throws SQLException, retrieving data in the database.
	 * @see isf.persistence.ISQLIterator
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PETR_CFG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePetrCfgCamposes = new SQLIterator(ls_rs);
		return itCenopePetrCfgCamposes;
	}

	/**
	 * Count the results for the criteria __where.
	 *
	 * @param _connection the connection with the database to be used
	 * @param _where The criteria
	 * @return return a long with mumber de CENOPE_PETR_CFG_CAMPOSs
	 * that satisfy the SQL sentence and the where parameter.
	 * @throws SQLException, retrieving data in the database.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_CFG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Calculate the sum for the _columnName in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @return the sum of all the _columnName value
	 */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PETR_CFG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Calculate the function for the _columnName in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @param _columnName the column name to be calculated
	 * @param _function function to apply to the column name
	 * @return Object with value  of applying the function applied to the column name,
	 * Double if the column name is numeric
	 * Date if the column name is Date or DateTime
	 * Object if the data is of another type
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException { 
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PETR_CFG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Calculate the max for the _columnName in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @param _columnName the column name to be calculated
	 * @return Object with value  of applying the max function applied to the column name,
	 * Double if the column name is numeric
	 * Date if the column name is Date or DateTime
	 * Object if the data is of another type
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException { 
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Calculate the min for the _columnName in the criteria _where with
	 * the connection _connection.
	 *
	 * @param _connection The connection
	 * @param _where The criteria
	 * @param _columnName the column name to be calculated
	 * @return Object with value  of applying the min function applied to the column name,
	 * Double if the column name is numeric
	 * Date if the column name is Date or DateTime
	 * Object if the data is of another type
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException { 
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * next id of CENOPE_PETR_CFG_CAMPOS primary key.
	 *
	 * @param _connection the connection with the database to be used
	 * @exception SQLException, retrieving data in the database.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPetrConfiguracion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PETR_CFG_CAMPOS",getClass().getName(),_connection));
	}

	/**
	 * next id of CENOPE_PETR_CFG_CAMPOS primary key.
	 * This version obtain de connection from the connection pool
	 *
	 * @exception SQLException, retrieving data in the database.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/** The JVM managed Iterator to retrieve CenopePetrCfgCampos */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {

		ResultSet rs;
		boolean ne;

		/**
		 * Constructor from the ResultSet that generate a JVM managed Iterator
		 * to reduce the amount of memory to retrieve CenopePetrCfgCampos
		 * from the ResultSet.
		 *
		 * @param _rs the result set to be iterated
		 * @exception SQLException, retrieving data in the database.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * return true if ResultSet has  more elements.
		 *
		 * @return true if ResultSet has more elements.
		 * @exception SQLException, retrieving data in the database.
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * next get the next fetched CenopePetrCfgCampos from the ResultSet
		 * @return Object that is the first element of the Iterator collection
		 * @exception SQLException, retrieving data in the database.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePetrCfgCampos myCenopePetrCfgCampos = new CenopePetrCfgCampos();
				myCenopePetrCfgCampos.loadResultSet(rs);
				ne = rs.next();
				return myCenopePetrCfgCampos;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * close the underline JDBC ResultSet and its JDBC Statement.
		 * @exception SQLException, retrieving data in the database.
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	} // inner class SQLIterator
 }
