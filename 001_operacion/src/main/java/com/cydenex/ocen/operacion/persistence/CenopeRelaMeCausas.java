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

/**
 * CenopeRelaMeCausas Data Access Object (DAO)<br>
 * Table CENOPE_RELA_ME_CAUSAS OCEN<br>
 */
public class CenopeRelaMeCausas{

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_ME_CAUSAS("+
		"ID_ME_CAUSAS,COD_TIPO_CAUSA,DESC_CAUSA,COD_TIPO_PRODUCCION,"+
		"CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_ME_CAUSAS WHERE ID_ME_CAUSAS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_ME_CAUSAS WHERE ID_ME_CAUSAS=?";
	
	/**
	 * ID_ME_CAUSAS
	 */
	private long idMeCausas;

	/**
	 * COD_TIPO_CAUSA
	 */
	private String codTipoCausa;

	/**
	 * DESC_CAUSA
	 */
	private String descCausa;

	/**
	 * COD_TIPO_PRODUCCION
	 */
	private String codTipoProduccion;

	/**
	 * CREATE_DATE
	 */
	private java.sql.Date createDate;

	/**
	 * UPDATE_DATE
	 */
	private java.sql.Date updateDate;

	/**
	 * UPDATE_USER
	 */
	private String updateUser;

	/**
	 * UPDATE_PROGRAM
	 */
	private String updateProgram;

	/**
	 * OPTIMIST_LOCK
	 */
	private long optimistLock;

	
	/* ********************** ACCESOR STORAGE FOR COLUMN "ID_ME_CAUSAS" */
	/**
	 * Gets the long value for idMeCausas
	 *
	 * @return long containing the idMeCausas
	 */
	public long getIdMeCausas() {
		return idMeCausas;
	}
	

	/**
	 * Set long value for idMeCausas
	 *
	 * @param _idMeCausas long containing the idMeCausas
	 */
	public void setIdMeCausas(long _idMeCausas) {
		this.idMeCausas = _idMeCausas;
		this.__flagsMod |= 0x01;
		this.__flagsNul &= 0xFFFE;
	}


	/**
	 * Set null value for idMeCausas
	 */
	public void setNullIdMeCausas() {
		this.idMeCausas = 0;
		this.__flagsMod |= 0x01;
		this.__flagsNul |= 0x01;
	}


	public static double sumIdMeCausas( Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ME_CAUSAS");
	}

	/**
	 * Gets the boolean indicating null idMeCausas.
	 *
	 * @return boolean true if idMeCausas is null.
	 */
	public boolean isNullIdMeCausas() {
		return (this.__flagsNul & 0x01) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "COD_TIPO_CAUSA" */
	/**
	 * Gets the String value for codTipoCausa
	 *
	 * @return String containing the codTipoCausa
	 */
	public String getCodTipoCausa() {
		if ( this.codTipoCausa == null )
			return "";
		if ( this.codTipoCausa.equals("null") )
			return "";
		return this.codTipoCausa;
	}
	

	/**
	 * Set String value for codTipoCausa
	 *
	 * @param _codTipoCausa String containing the codTipoCausa
	 */
	public void setCodTipoCausa(String _codTipoCausa) {
		this.codTipoCausa = _codTipoCausa;
		this.__flagsMod |= 0x02;
		this.__flagsNul =  (this.codTipoCausa == null) ? (short)(this.__flagsNul | 0x02) : (short)(this.__flagsNul & 0xFFFD);
	}


	/**
	 * Set null value for codTipoCausa
	 */
	public void setNullCodTipoCausa() {
		this.codTipoCausa = null;
		this.__flagsMod |= 0x02;
		this.__flagsNul |= 0x02;
	}


	/**
	 * Gets the boolean indicating null codTipoCausa.
	 *
	 * @return boolean true if codTipoCausa is null.
	 */
	public boolean isNullCodTipoCausa() {
		return (this.__flagsNul & 0x02) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "DESC_CAUSA" */
	/**
	 * Gets the String value for descCausa
	 *
	 * @return String containing the descCausa
	 */
	public String getDescCausa() {
		if ( this.descCausa == null )
			return "";
		if ( this.descCausa.equals("null") )
			return "";
		return this.descCausa;
	}
	

	/**
	 * Set String value for descCausa
	 *
	 * @param _descCausa String containing the descCausa
	 */
	public void setDescCausa(String _descCausa) {
		this.descCausa = _descCausa;
		this.__flagsMod |= 0x04;
		this.__flagsNul =  (this.descCausa == null) ? (short)(this.__flagsNul | 0x04) : (short)(this.__flagsNul & 0xFFFB);
	}


	/**
	 * Set null value for descCausa
	 */
	public void setNullDescCausa() {
		this.descCausa = null;
		this.__flagsMod |= 0x04;
		this.__flagsNul |= 0x04;
	}


	/**
	 * Gets the boolean indicating null descCausa.
	 *
	 * @return boolean true if descCausa is null.
	 */
	public boolean isNullDescCausa() {
		return (this.__flagsNul & 0x04) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "COD_TIPO_PRODUCCION" */
	/**
	 * Gets the String value for codTipoProduccion
	 *
	 * @return String containing the codTipoProduccion
	 */
	public String getCodTipoProduccion() {
		if ( this.codTipoProduccion == null )
			return "";
		if ( this.codTipoProduccion.equals("null") )
			return "";
		return this.codTipoProduccion;
	}
	

	/**
	 * Set String value for codTipoProduccion
	 *
	 * @param _codTipoProduccion String containing the codTipoProduccion
	 */
	public void setCodTipoProduccion(String _codTipoProduccion) {
		this.codTipoProduccion = _codTipoProduccion;
		this.__flagsMod |= 0x08;
		this.__flagsNul =  (this.codTipoProduccion == null) ? (short)(this.__flagsNul | 0x08) : (short)(this.__flagsNul & 0xFFF7);
	}


	/**
	 * Set null value for codTipoProduccion
	 */
	public void setNullCodTipoProduccion() {
		this.codTipoProduccion = null;
		this.__flagsMod |= 0x08;
		this.__flagsNul |= 0x08;
	}


	/**
	 * Gets the boolean indicating null codTipoProduccion.
	 *
	 * @return boolean true if codTipoProduccion is null.
	 */
	public boolean isNullCodTipoProduccion() {
		return (this.__flagsNul & 0x08) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "CREATE_DATE" */
	/**
	 * Gets the java.sql.Date value for createDate
	 *
	 * @return java.sql.Date containing the createDate
	 */
	public java.sql.Date getCreateDate() {
		return this.createDate;
	}
	

	/**
	 * Set java.sql.Date value for createDate, without the time part
	 *
	 * @param _createDate java.sql.Date containing the createDate
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.__flagsMod |= 0x10;
		this.__flagsNul =  (this.createDate == null) ? (short)(this.__flagsNul | 0x10) : (short)(this.__flagsNul & 0xFFEF);
	}


	/**
	 * Set java.sql.Date value for createDate, keeping the time part
	 *
	 * @param _createDate java.sql.Date containing the createDate
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
		this.createDate = _createDate;
		this.__flagsMod |= 0x10;
		this.__flagsNul =  (this.createDate == null) ? (short)(this.__flagsNul | 0x10) : (short)(this.__flagsNul & 0xFFEF);
	}


	/**
	 * Set null value for createDate
	 */
	public void setNullCreateDate() {
		this.createDate = null;
		this.__flagsMod |= 0x10;
		this.__flagsNul |= 0x10;
	}


	/**
	 * Gets the boolean indicating null createDate.
	 *
	 * @return boolean true if createDate is null.
	 */
	public boolean isNullCreateDate() {
		return (this.__flagsNul & 0x10) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "UPDATE_DATE" */
	/**
	 * Gets the java.sql.Date value for updateDate
	 *
	 * @return java.sql.Date containing the updateDate
	 */
	public java.sql.Date getUpdateDate() {
		return this.updateDate;
	}
	

	/**
	 * Set java.sql.Date value for updateDate, without the time part
	 *
	 * @param _updateDate java.sql.Date containing the updateDate
	 */
	public void setUpdateDate(java.sql.Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.__flagsMod |= 0x20;
		this.__flagsNul =  (this.updateDate == null) ? (short)(this.__flagsNul | 0x20) : (short)(this.__flagsNul & 0xFFDF);
	}


	/**
	 * Set java.sql.Date value for updateDate, keeping the time part
	 *
	 * @param _updateDate java.sql.Date containing the updateDate
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		this.updateDate = _updateDate;
		this.__flagsMod |= 0x20;
		this.__flagsNul =  (this.updateDate == null) ? (short)(this.__flagsNul | 0x20) : (short)(this.__flagsNul & 0xFFDF);
	}


	/**
	 * Set null value for updateDate
	 */
	public void setNullUpdateDate() {
		this.updateDate = null;
		this.__flagsMod |= 0x20;
		this.__flagsNul |= 0x20;
	}


	/**
	 * Gets the boolean indicating null updateDate.
	 *
	 * @return boolean true if updateDate is null.
	 */
	public boolean isNullUpdateDate() {
		return (this.__flagsNul & 0x20) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "UPDATE_USER" */
	/**
	 * Gets the String value for updateUser
	 *
	 * @return String containing the updateUser
	 */
	public String getUpdateUser() {
		if ( this.updateUser == null )
			return "";
		if ( this.updateUser.equals("null") )
			return "";
		return this.updateUser;
	}
	

	/**
	 * Set String value for updateUser
	 *
	 * @param _updateUser String containing the updateUser
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.__flagsMod |= 0x40;
		this.__flagsNul =  (this.updateUser == null) ? (short)(this.__flagsNul | 0x40) : (short)(this.__flagsNul & 0xFFBF);
	}


	/**
	 * Set null value for updateUser
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.__flagsMod |= 0x40;
		this.__flagsNul |= 0x40;
	}


	/**
	 * Gets the boolean indicating null updateUser.
	 *
	 * @return boolean true if updateUser is null.
	 */
	public boolean isNullUpdateUser() {
		return (this.__flagsNul & 0x40) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "UPDATE_PROGRAM" */
	/**
	 * Gets the String value for updateProgram
	 *
	 * @return String containing the updateProgram
	 */
	public String getUpdateProgram() {
		if ( this.updateProgram == null )
			return "";
		if ( this.updateProgram.equals("null") )
			return "";
		return this.updateProgram;
	}
	

	/**
	 * Set String value for updateProgram
	 *
	 * @param _updateProgram String containing the updateProgram
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.__flagsMod |= 0x80;
		this.__flagsNul =  (this.updateProgram == null) ? (short)(this.__flagsNul | 0x80) : (short)(this.__flagsNul & 0xFF7F);
	}


	/**
	 * Set null value for updateProgram
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.__flagsMod |= 0x80;
		this.__flagsNul |= 0x80;
	}


	/**
	 * Gets the boolean indicating null updateProgram.
	 *
	 * @return boolean true if updateProgram is null.
	 */
	public boolean isNullUpdateProgram() {
		return (this.__flagsNul & 0x80) != 0 ;
	}


	/* ********************** ACCESOR STORAGE FOR COLUMN "OPTIMIST_LOCK" */
	/**
	 * Gets the long value for optimistLock
	 *
	 * @return long containing the optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	

	/**
	 * Set long value for optimistLock
	 *
	 * @param _optimistLock long containing the optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 0x100;
		this.__flagsNul &= 0xFEFF;
	}


	/**
	 * Set null value for optimistLock
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.__flagsMod |= 0x100;
		this.__flagsNul |= 0x100;
	}


	public static double sumOptimistLock( Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Gets the boolean indicating null optimistLock.
	 *
	 * @return boolean true if optimistLock is null.
	 */
	public boolean isNullOptimistLock() {
		return (this.__flagsNul & 0x100) != 0 ;
	}


	/* Flags for null columns */
	private short __flagsNul = -1;

	/* Flags for modified columns */
	private short __flagsMod = 0;

	/**
	 * Creates a copy of this object
	 */
	public CenopeRelaMeCausas copy() {
		CenopeRelaMeCausas newObj = new CenopeRelaMeCausas();
		if ( (this.__flagsNul & 0x01) != 0 ) {
			newObj.setNullIdMeCausas();
		}
		else {
			newObj.setIdMeCausas(this.getIdMeCausas());
		}
		if ( (this.__flagsNul & 0x02) != 0 ) {
			newObj.setNullCodTipoCausa();
		}
		else {
			newObj.setCodTipoCausa(this.getCodTipoCausa());
		}
		if ( (this.__flagsNul & 0x04) != 0 ) {
			newObj.setNullDescCausa();
		}
		else {
			newObj.setDescCausa(this.getDescCausa());
		}
		if ( (this.__flagsNul & 0x08) != 0 ) {
			newObj.setNullCodTipoProduccion();
		}
		else {
			newObj.setCodTipoProduccion(this.getCodTipoProduccion());
		}
		if ( (this.__flagsNul & 0x10) != 0 ) {
			newObj.setNullCreateDate();
		}
		else {
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if ( (this.__flagsNul & 0x20) != 0 ) {
			newObj.setNullUpdateDate();
		}
		else {
			newObj.setUpdateDateExtended(this.getUpdateDate());
		}
		if ( (this.__flagsNul & 0x40) != 0 ) {
			newObj.setNullUpdateUser();
		}
		else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if ( (this.__flagsNul & 0x80) != 0 ) {
			newObj.setNullUpdateProgram();
		}
		else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if ( (this.__flagsNul & 0x100) != 0 ) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}


	/**
	 * Resets the modification flag for every column
	 */ 
	protected void resetModifiedFlags() {
		this.__flagsMod &= 0xFFFE;
		this.__flagsMod &= 0xFFFD;
		this.__flagsMod &= 0xFFFB;
		this.__flagsMod &= 0xFFF7;
		this.__flagsMod &= 0xFFEF;
		this.__flagsMod &= 0xFFDF;
		this.__flagsMod &= 0xFFBF;
		this.__flagsMod &= 0xFF7F;
		this.__flagsMod &= 0xFEFF;
	}


	/**
	 * Sets all the modification flags for every column
	 */
	protected void setModifiedFlags() {
		this.__flagsMod |= 0x01;
		this.__flagsMod |= 0x02;
		this.__flagsMod |= 0x04;
		this.__flagsMod |= 0x08;
		this.__flagsMod |= 0x10;
		this.__flagsMod |= 0x20;
		this.__flagsMod |= 0x40;
		this.__flagsMod |= 0x80;
		this.__flagsMod |= 0x100;
	}


	/**
	 * Insert the modified columns in CENOPE_RELA_ME_CAUSAS table
	 *
	 */
	public boolean insert(Connection _connection) throws SQLException  {
		StringBuffer strColumns = new StringBuffer(142);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';

		if ( ( this.__flagsMod & 0x01 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ME_CAUSAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x02 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x04 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x08 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_PRODUCCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x10 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x20 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x40 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( ( this.__flagsMod & 0x80 ) != 0 ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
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
		StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_ME_CAUSAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			
			if ( ( this.__flagsMod & 0x01 ) != 0 ) {
				if ( (this.__flagsNul & 0x01) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				}
				else {
					ps.setLong( iIndex, this.idMeCausas);
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x02 ) != 0 ) {
				if ( (this.__flagsNul & 0x02) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else {
					ps.setString( iIndex, this.codTipoCausa);
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x04 ) != 0 ) {
				if ( (this.__flagsNul & 0x04) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else {
					ps.setString( iIndex, this.descCausa);
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x08 ) != 0 ) {
				if ( (this.__flagsNul & 0x08) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else {
					ps.setString( iIndex, this.codTipoProduccion);
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x10 ) != 0 ) {
				if ( (this.__flagsNul & 0x10) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				}
				else {
					ps.setTimestamp( iIndex, new java.sql.Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x20 ) != 0 ) {
				if ( (this.__flagsNul & 0x20) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				}
				else {
					ps.setTimestamp( iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x40 ) != 0 ) {
				if ( (this.__flagsNul & 0x40) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else {
					ps.setString( iIndex, this.updateUser);
				}
				iIndex++;
			}

			if ( ( this.__flagsMod & 0x80 ) != 0 ) {
				if ( (this.__flagsNul & 0x80) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				}
				else {
					ps.setString( iIndex, this.updateProgram);
				}
				iIndex++;
			}
			ps.setLong( iIndex, 1 );
			this.setOptimistLock(1);

			ps.executeUpdate();
        }
		finally {
           if (ps != null){
              ps.close();
           }
        }
		
		resetModifiedFlags();
		return true;
	}


	/**
	 * Insert <b>all</b> the columns in CENOPE_RELA_ME_CAUSAS table
	 *
	 */
	public boolean insertAll(Connection _connection) throws SQLException  {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if ( (this.__flagsNul & 0x01) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			}
			else {
				ps.setLong( iIndex, this.idMeCausas);
			}
			iIndex++;

			if ( (this.__flagsNul & 0x02) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else {
				ps.setString( iIndex, this.codTipoCausa);
			}
			iIndex++;

			if ( (this.__flagsNul & 0x04) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else {
				ps.setString( iIndex, this.descCausa);
			}
			iIndex++;

			if ( (this.__flagsNul & 0x08) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else {
				ps.setString( iIndex, this.codTipoProduccion);
			}
			iIndex++;

			if ( (this.__flagsNul & 0x10) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.DATE );
			}
			else {
				ps.setTimestamp( iIndex, new java.sql.Timestamp(this.createDate.getTime()));
			}
			iIndex++;

			if ( (this.__flagsNul & 0x20) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.DATE );
			}
			else {
				ps.setTimestamp( iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
			}
			iIndex++;

			if ( (this.__flagsNul & 0x40) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else {
				ps.setString( iIndex, this.updateUser);
			}
			iIndex++;

			if ( (this.__flagsNul & 0x80) != 0 ) {
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			}
			else {
				ps.setString( iIndex, this.updateProgram);
			}
			iIndex++;
			ps.setLong( iIndex, 1 );
			this.setOptimistLock(1);

			ps.executeUpdate();
        }
		finally {
           if (ps != null){
              ps.close();
           }
        }
		
		resetModifiedFlags();
		return true;
	}


	/**
	 * Updates all the modified columns from CENOPE_RELA_ME_CAUSAS table
	 *
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		
		StringBuffer strSet = new StringBuffer(160);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		long lNextOptimistLock = 1l;
		if ( ( this.__flagsMod & 0x01 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("ID_ME_CAUSAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x02 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x04 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("DESC_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x08 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_PRODUCCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x10 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x20 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x40 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( ( this.__flagsMod & 0x80 ) != 0 ) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(74+strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_ME_CAUSAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ME_CAUSAS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				

				if ( ( this.__flagsMod & 0x01 ) != 0 ) {
					if ( (this.__flagsNul & 0x01) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					}
					else {
						psUpdate.setLong( iIndex, this.idMeCausas);
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x02 ) != 0 ) {
					if ( (this.__flagsNul & 0x02) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else {
						psUpdate.setString( iIndex, this.codTipoCausa);
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x04 ) != 0 ) {
					if ( (this.__flagsNul & 0x04) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else {
						psUpdate.setString( iIndex, this.descCausa);
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x08 ) != 0 ) {
					if ( (this.__flagsNul & 0x08) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else {
						psUpdate.setString( iIndex, this.codTipoProduccion);
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x10 ) != 0 ) {
					if ( (this.__flagsNul & 0x10) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					}
					else {
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x20 ) != 0 ) {
					if ( (this.__flagsNul & 0x20) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					}
					else {
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x40 ) != 0 ) {
					if ( (this.__flagsNul & 0x40) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else {
						psUpdate.setString( iIndex, this.updateUser);
					}
					iIndex++;
				}

				if ( ( this.__flagsMod & 0x80 ) != 0 ) {
					if ( (this.__flagsNul & 0x80) != 0 ) {
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					}
					else {
						psUpdate.setString( iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (this.optimistLock < 99l) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong( iIndex, this.idMeCausas);
				iIndex++;
				psUpdate.setLong( iIndex, this.optimistLock);

				if ( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ME_CAUSAS");
				}

			}
			finally {
               if (psUpdate != null){
                  psUpdate.close();
               }
            }
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Deletes a row from CENOPE_RELA_ME_CAUSAS table
	 *
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			
			ps.setLong(iIndex, this.idMeCausas);
			iIndex++;
            ps.setLong(iIndex, this.optimistLock);

 
			if ( ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_ME_CAUSAS");
            }
           
        }
		finally {
           if (ps != null){
              ps.close();
           }
		}
		 
		this.setModifiedFlags();


		return true;
	}


	/**
	 * Reads a row from CENOPE_RELA_ME_CAUSAS table
	 *
	 */
	public static CenopeRelaMeCausas read(Connection _connection, long _idMeCausas) throws SQLException{
		CenopeRelaMeCausas refCenopeRelaMeCausas = new CenopeRelaMeCausas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		
		ps.setLong(iIndex, _idMeCausas);
		iIndex++;
        
		ResultSet rs = ps.executeQuery();
		if ( rs.next() ) {
			refCenopeRelaMeCausas.loadResultSet(rs);
		} 
		else {
			refCenopeRelaMeCausas = null;
		}
		ps.close();
		return refCenopeRelaMeCausas;
	}


	/**
	 * Load an object in the resultSet
	 *
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		this.idMeCausas = _rs.getLong("ID_ME_CAUSAS");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x01) : (short)(this.__flagsNul & 0xFFFE);
		this.codTipoCausa = _rs.getString("COD_TIPO_CAUSA");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x02) : (short)(this.__flagsNul & 0xFFFD);
		this.descCausa = _rs.getString("DESC_CAUSA");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x04) : (short)(this.__flagsNul & 0xFFFB);
		this.codTipoProduccion = _rs.getString("COD_TIPO_PRODUCCION");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x08) : (short)(this.__flagsNul & 0xFFF7);
		this.createDate = (_rs.getDate("CREATE_DATE")!=null)?new java.sql.Date(_rs.getDate("CREATE_DATE").getTime()):null;
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x10) : (short)(this.__flagsNul & 0xFFEF);
		this.updateDate = (_rs.getDate("UPDATE_DATE")!=null)?new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime()):null;
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x20) : (short)(this.__flagsNul & 0xFFDF);
		this.updateUser = _rs.getString("UPDATE_USER");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x40) : (short)(this.__flagsNul & 0xFFBF);
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x80) : (short)(this.__flagsNul & 0xFF7F);
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul =  (_rs.wasNull()) ? (short)(this.__flagsNul | 0x100) : (short)(this.__flagsNul & 0xFEFF);
		resetModifiedFlags();
	}


	/**
	 * Gets a vector of CenopeRelaMeCausas objects, given a 'where' and 'order' statement.
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @param _sort String containing the ORDER BY SQL clause
	 * @return Vector a Vector of CenopeRelaMeCausas objects.
	 */
	 public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{		

		String query = "SELECT * FROM CENOPE_RELA_ME_CAUSAS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeRelaMeCausases = new Vector();

		while (ls_rs.next()) {
			CenopeRelaMeCausas myCenopeRelaMeCausas = new CenopeRelaMeCausas();
			myCenopeRelaMeCausas.loadResultSet(ls_rs);
			myCenopeRelaMeCausases.addElement(myCenopeRelaMeCausas);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaMeCausases;
	}


	/**
	 * Gets an iterator of CenopeRelaMeCausas objects, given a 'where' and 'order' statement.
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @param _sort String containing the ORDER BY SQL clause
	 * @return ISQLIterator an Iterator of CenopeRelaMeCausas objects.
	 */
	 public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{		

		String query = "SELECT * FROM CENOPE_RELA_ME_CAUSAS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaMeCausases = new SQLIterator( ls_rs ) ;
		return itCenopeRelaMeCausases;
	}


	/**
	 * Gets the count of CENOPE_RELA_ME_CAUSAS
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @return long identifying the number of rows in the resulting search
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_ME_CAUSAS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Gets a double that represents the sum of the - columnName - values in CENOPE_RELA_ME_CAUSAS.
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @param _columnName String identifying the column name to be aggregate.
	 * @return double that represents the sum of the obtained values.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_ME_CAUSAS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	
	/**
	 * Gets the value of column in CENOPE_RELA_ME_CAUSAS using a function.
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @param _columnName String identifying the column name to be aggregate.
	 * @param _function String containing the function.
	 * @return Object that represents the chosen calculation.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_ME_CAUSAS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof BigDecimal )
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if ( obj_result instanceof Timestamp )
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**
	 * Gets the maximum value of column in CENOPE_RELA_ME_CAUSAS.
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @param _columnName String identifying the column name to be aggregate.
	 * @return Object that represents the maximum of the obtained values.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	
	/**
	 * Gets the minimum value of column in CENOPE_RELA_ME_CAUSAS.
	 *
	 * @param _connection Connection used for accessing the database.
	 * @param _where String containing the WHERE SQL clause.
	 * @param _columnName String identifying the column name to be aggregate.
	 * @return Object that represents the minimum of the obtained values.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Obtains the next value for ID_ME_CAUSAS and configures the object with the value;
	 * @param _connection Connection used for accessing the database.
	 * @throws SQLException
	 */	
	public void newId(Connection _connection) throws SQLException {
		this.setIdMeCausas(SequenceGeneratorManager.getInstance().
				getDefaultGenerator().
				getSequence("CENOPE_SEQ_RELA_ME_CAUSAS", this.getClass().getName(), _connection));
	}


	/**
	 * Obtains the next value for ID_ME_CAUSAS, using a separate connection, and configures the object with the value
	 * @throws SQLException
	 */
	public void newId() throws SQLException {
		
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if ( conn != null )
				refPool.freeConnection(conn);
		}		
	}


	/**
	 * Query Iterator
	 *
	 */
	protected static class SQLIterator implements ISQLIterator {
  		ResultSet rs;
  		boolean ne;
  		
  		public SQLIterator( ResultSet _rs ) throws SQLException {
			this.rs = _rs;
  			this.ne = rs.next();
   	    }

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException{
			if ( this.hasNext() ) {
		  		CenopeRelaMeCausas myCenopeRelaMeCausas = new CenopeRelaMeCausas();
		  		myCenopeRelaMeCausas.loadResultSet(rs);
		  		ne = rs.next();
			  	return myCenopeRelaMeCausas;
			}
			else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Close the open ResultSet
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
