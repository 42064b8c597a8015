/*
 * Maps one row of CENOPE_PETR_CFG_ESTADO_APUNTE to a bean and holds the JDBC code that reads,
 * inserts, updates, deletes, searches and aggregates that table. Every accessor and SQL method
 * shares two bit masks: __flagsNul marks which columns hold SQL NULL, and __flagsMod marks which
 * columns were set since the last load or write. insert and update build their column lists from
 * __flagsMod and bind NULL or a value according to __flagsNul, then clear __flagsMod.
 * loadResultSet fills the fields and the null mask from a row. OPTIMIST_LOCK carries a version
 * that update advances and that update and delete must match against the stored row.
 */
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The persistent class for the CENOPE_PETR_CFG_ESTADO_APUNTE table.
 * 
 */
public class CenopePetrCfgEstadoApunte {

	/**
	 * Column order here is the binding order insertAll follows, with eight placeholders and
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_CFG_ESTADO_APUNTE(ID_EST_AP,ESTADO,GRUPO,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the version still match the stored row, so a row that
	 * another writer changed is left alone.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_CFG_ESTADO_APUNTE WHERE ID_EST_AP=? AND OPTIMIST_LOCK=?";
	/**
	 * Key lookup used by read; SELECT * lets loadResultSet pick columns by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_CFG_ESTADO_APUNTE WHERE ID_EST_AP=?";

	private long idEstAp;

	private long estado;

	private String grupo;

	private Date fecHorAct;

	private String codUsuarioAct;

	/**
	 * Row version. update cycles it through 1..99, and update and delete compare it with the
	 * stored OPTIMIST_LOCK.
	 */
	private long optimistLock;

	private Date fecHorCreacion;

	private String programaAct;

	//Variables for nullity
	private byte __flagsNul = (byte) -1;
	/**
	 * One bit per column, used the same way in both masks: 0x01 ID_EST_AP, 0x02 ESTADO, 0x04
	 * GRUPO, 0x08 FEC_HOR_ACT, 0x10 COD_USUARIO_ACT, 0x20 OPTIMIST_LOCK, 0x40 FEC_HOR_CREACION,
	 * 0x80 PROGRAMA_ACT. __flagsNul starts at -1, so all eight columns start as null, and
	 * __flagsMod starts at 0, so none starts as modified.
	 */
	private byte __flagsMod =  0 ;

	/**
	 * Gives a bean with every column null and none marked modified, ready for loadResultSet or for
	 * setters followed by insert.
	 */
	public CenopePetrCfgEstadoApunte() {
	}


	/**
	 * Return the idEstAp.
	 *
	 * @return long Return the idEstAp.
	 */
	public long getIdEstAp(){
		return this.idEstAp;
	}

	/**
	 * Set the idEstAp.
	 *
	 * @param _idEstAp The idEstAp to set.
	 */
	public void setIdEstAp(long _idEstAp){
		this.idEstAp = _idEstAp;
		// Setting bit 0x01 makes insert and update include ID_EST_AP. Clearing the null bit is
		// unconditional, because a primitive argument can never be null.
		this.__flagsMod |= 0x01;
		this.__flagsNul &= ~0x01;
	}

	/**
	 * Set the idEstAp to null.
	 *
	 */
	public void setNullIdEstAp(){
		// The field is zeroed, but the null bit set below makes insert and update bind SQL NULL,
		// so the 0 is never written.
		this.idEstAp = 0L;
		this.__flagsMod |= 0x01;
		this.__flagsNul |= 0x01;
	}

	/**
	 * Sums ID_EST_AP over the rows matching the optional WHERE text by way of sumByCriteria.
	 */
	public static double sumIdEstAp(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_EST_AP");
	}




	/**
	 * Check if the idEstAp is null.
	 *
	 * @return boolean Return true if the idEstAp is null.
	 */
	public boolean isNullIdEstAp(){
		// Reports the null bit, not the value: a stored 0 and a NULL column both read as 0 from
		// getIdEstAp.
		return (this.__flagsNul & 0x01) != 0;
	}

	/**
	 * Return the estado.
	 *
	 * @return long Return the estado.
	 */
	public long getEstado(){
		return this.estado;
	}

	/**
	 * Set the estado.
	 *
	 * @param _estado The estado to set.
	 */
	public void setEstado(long _estado){
		this.estado = _estado;
		this.__flagsMod |= 0x02;
		this.__flagsNul &= ~0x02;
	}

	/**
	 * Set the estado to null.
	 *
	 */
	public void setNullEstado(){
		this.estado = 0L;
		this.__flagsMod |= 0x02;
		this.__flagsNul |= 0x02;
	}

	/**
	 * Sums ESTADO over matching rows through sumByCriteria; with no matching rows the result is 0.
	 */
	public static double sumEstado(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ESTADO");
	}




	/**
	 * Check if the estado is null.
	 *
	 * @return boolean Return true if the estado is null.
	 */
	public boolean isNullEstado(){
		// Distinguishes a NULL ESTADO from a stored 0, which getEstado cannot do.
		return (this.__flagsNul & 0x02) != 0;
	}

	/**
	 * Return the grupo.
	 *
	 * @return String Return the grupo.
	 */
	public String getGrupo(){

        		// Both a null field and the literal text "null" come back as an empty string, so
        		// callers never get null here; isNullGrupo tells a real NULL apart.
        		if(grupo == null){
        			return "";
        		}
        		else{
        			if(grupo.equals("null")){
        				return "";
        			}
        			else{
        				return this.grupo;
        			}
        		}
        	
	}

	/**
	 * Set the grupo.
	 *
	 * @param _grupo The grupo to set.
	 */
	public void setGrupo(String _grupo){
		this.grupo = _grupo;
		this.__flagsMod |= 0x04;
		// A null argument sets the null bit, so setGrupo(null) and setNullGrupo end in the same
		// state.
		this.__flagsNul = (byte) (_grupo == null ? this.__flagsNul | 0x04 : this.__flagsNul & ~0x04);
	}

	/**
	 * Set the grupo to null.
	 *
	 */
	public void setNullGrupo(){
		this.grupo = null;
		this.__flagsMod |= 0x04;
		this.__flagsNul |= 0x04;
	}




	/**
	 * Check if the grupo is null.
	 *
	 * @return boolean Return true if the grupo is null.
	 */
	public boolean isNullGrupo(){
		return (this.__flagsNul & 0x04) != 0;
	}

	/**
	 * Return the fecHorAct.
	 *
	 * @return Date Return the fecHorAct.
	 */
	public Date getFecHorAct(){
		return this.fecHorAct;
	}

	/**
	 * Set the fecHorAct.
	 *
	 * @param _fecHorAct The fecHorAct to set.
	 */
	public void setFecHorAct(Date _fecHorAct){
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 0x08;
		// A null date sets the null bit, so insert and update bind SQL NULL instead of calling
		// getTime on a null reference.
		this.__flagsNul = (byte) (_fecHorAct == null ? this.__flagsNul | 0x08 : this.__flagsNul & ~0x08);
	}

	/**
	 * Set the fecHorAct with param for extension.
	 *
	 * @param _fecHorAct The fecHorAct to set.
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		// Same effect as setFecHorAct: assigns the date, marks bit 0x08 modified and sets or
		// clears the null bit.
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 0x08;
		this.__flagsNul = (byte) (_fecHorAct == null ? this.__flagsNul | 0x08 : this.__flagsNul & ~0x08);
	}

	/**
	 * Set the fecHorAct to null.
	 *
	 */
	public void setNullFecHorAct(){
		this.fecHorAct = null;
		this.__flagsMod |= 0x08;
		this.__flagsNul |= 0x08;
	}



	/**
	 * Check if the fecHorAct is null.
	 *
	 * @return boolean Return true if the fecHorAct is null.
	 */
	public boolean isNullFecHorAct(){
		return (this.__flagsNul & 0x08) != 0;
	}

	/**
	 * Return the codUsuarioAct.
	 *
	 * @return String Return the codUsuarioAct.
	 */
	public String getCodUsuarioAct(){

        		// As with grupo, null and the text "null" both become an empty string.
        		if(codUsuarioAct == null){
        			return "";
        		}
        		else{
        			if(codUsuarioAct.equals("null")){
        				return "";
        			}
        			else{
        				return this.codUsuarioAct;
        			}
        		}
        	
	}

	/**
	 * Set the codUsuarioAct.
	 *
	 * @param _codUsuarioAct The codUsuarioAct to set.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct){
		this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod |= 0x10;
		// Null argument sets bit 0x10 in the null mask; any other string, including "", clears it.
		this.__flagsNul = (byte) (_codUsuarioAct == null ? this.__flagsNul | 0x10 : this.__flagsNul & ~0x10);
	}

	/**
	 * Set the codUsuarioAct to null.
	 *
	 */
	public void setNullCodUsuarioAct(){
		this.codUsuarioAct = null;
		this.__flagsMod |= 0x10;
		this.__flagsNul |= 0x10;
	}



	/**
	 * Check if the codUsuarioAct is null.
	 *
	 * @return boolean Return true if the codUsuarioAct is null.
	 */
	public boolean isNullCodUsuarioAct(){
		return (this.__flagsNul & 0x10) != 0;
	}

	/**
	 * Return the optimistLock.
	 *
	 * @return long Return the optimistLock.
	 */
	public long getOptimistLock(){
		return this.optimistLock;
	}

	/**
	 * Set the optimistLock.
	 *
	 * @param _optimistLock The optimistLock to set.
	 */
	public void setOptimistLock(long _optimistLock){
		// Marks 0x20 modified, but insert, insertAll and update never read bit 0x20; they always
		// write OPTIMIST_LOCK with their own value.
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 0x20;
		this.__flagsNul &= ~0x20;
	}

	/**
	 * Set the optimistLock to null.
	 *
	 */
	public void setNullOptimistLock(){
		// Zeroes the lock and flags it null. update would then bind 0 in its WHERE clause, which
		// matches only a stored 0.
		this.optimistLock = 0L;
		this.__flagsMod |= 0x20;
		this.__flagsNul |= 0x20;
	}

	/**
	 * Sums OPTIMIST_LOCK over matching rows via sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}




	/**
	 * Check if the optimistLock is null.
	 *
	 * @return boolean Return true if the optimistLock is null.
	 */
	public boolean isNullOptimistLock(){
		return (this.__flagsNul & 0x20) != 0;
	}

	/**
	 * Return the fecHorCreacion.
	 *
	 * @return Date Return the fecHorCreacion.
	 */
	public Date getFecHorCreacion(){
		return this.fecHorCreacion;
	}

	/**
	 * Set the fecHorCreacion.
	 *
	 * @param _fecHorCreacion The fecHorCreacion to set.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion){
		this.fecHorCreacion = _fecHorCreacion;
		this.__flagsMod |= 0x40;
		// Null argument sets bit 0x40, so insert binds NULL for FEC_HOR_CREACION.
		this.__flagsNul = (byte) (_fecHorCreacion == null ? this.__flagsNul | 0x40 : this.__flagsNul & ~0x40);
	}

	/**
	 * Set the fecHorCreacion with param for extension.
	 *
	 * @param _fecHorCreacion The fecHorCreacion to set.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion){
		// Identical in effect to setFecHorCreacion.
		this.fecHorCreacion = _fecHorCreacion;
		this.__flagsMod |= 0x40;
		this.__flagsNul = (byte) (_fecHorCreacion == null ? this.__flagsNul | 0x40 : this.__flagsNul & ~0x40);
	}

	/**
	 * Set the fecHorCreacion to null.
	 *
	 */
	public void setNullFecHorCreacion(){
		this.fecHorCreacion = null;
		this.__flagsMod |= 0x40;
		this.__flagsNul |= 0x40;
	}



	/**
	 * Check if the fecHorCreacion is null.
	 *
	 * @return boolean Return true if the fecHorCreacion is null.
	 */
	public boolean isNullFecHorCreacion(){
		return (this.__flagsNul & 0x40) != 0;
	}

	/**
	 * Return the programaAct.
	 *
	 * @return String Return the programaAct.
	 */
	public String getProgramaAct(){

        		// Null and the text "null" both read as an empty string; isNullProgramaAct reports
        		// the real null state.
        		if(programaAct == null){
        			return "";
        		}
        		else{
        			if(programaAct.equals("null")){
        				return "";
        			}
        			else{
        				return this.programaAct;
        			}
        		}
        	
	}

	/**
	 * Set the programaAct.
	 *
	 * @param _programaAct The programaAct to set.
	 */
	public void setProgramaAct(String _programaAct){
		this.programaAct = _programaAct;
		this.__flagsMod |= 0x80;
		this.__flagsNul = (byte) (_programaAct == null ? this.__flagsNul | 0x80 : this.__flagsNul & ~0x80);
	}

	/**
	 * Set the programaAct to null.
	 *
	 */
	public void setNullProgramaAct(){
		this.programaAct = null;
		this.__flagsMod |= 0x80;
		this.__flagsNul |= 0x80;
	}



	/**
	 * Check if the programaAct is null.
	 *
	 * @return boolean Return true if the programaAct is null.
	 */
	public boolean isNullProgramaAct(){
		return (this.__flagsNul & 0x80) != 0;
	}

	/**
	 * Copy the Beans object.
	 *
	 * @return CenopePetrCfgEstadoApunte Copy of this CenopePetrCfgEstadoApunte.
	 */
	public CenopePetrCfgEstadoApunte copy() {
		// Rebuilds a new bean column by column through its setters, so every column of the copy is
		// marked modified whatever the source's __flagsMod held. Dates are passed as the same Date
		// objects.
		CenopePetrCfgEstadoApunte newObj = new CenopePetrCfgEstadoApunte();

		if((this.__flagsNul & 0x01) != 0){
			newObj.setNullIdEstAp();
		}
		else{
			newObj.setIdEstAp(getIdEstAp());
		}

		if((this.__flagsNul & 0x02) != 0){
			newObj.setNullEstado();
		}
		else{
			newObj.setEstado(getEstado());
		}

		if((this.__flagsNul & 0x04) != 0){
			newObj.setNullGrupo();
		}
		else{
			// Goes through getGrupo, so a stored text "null" arrives in the copy as an empty
			// string with its null bit clear.
			newObj.setGrupo(getGrupo());
		}

		if((this.__flagsNul & 0x08) != 0){
			newObj.setNullFecHorAct();
		}
		else{
			newObj.setFecHorAct(getFecHorAct());
		}

		if((this.__flagsNul & 0x10) != 0){
			newObj.setNullCodUsuarioAct();
		}
		else{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if((this.__flagsNul & 0x20) != 0){
			newObj.setNullOptimistLock();
		}
		else{
			newObj.setOptimistLock(getOptimistLock());
		}

		if((this.__flagsNul & 0x40) != 0){
			newObj.setNullFecHorCreacion();
		}
		else{
			newObj.setFecHorCreacion(getFecHorCreacion());
		}

		if((this.__flagsNul & 0x80) != 0){
			newObj.setNullProgramaAct();
		}
		else{
			newObj.setProgramaAct(getProgramaAct());
		}

		return newObj;
	}

	/**
	 * Clears all eight modified bits, leaving __flagsMod at 0; called after a successful write and
	 * after loading a row.
	 */
	protected void resetModifiedFlags() {
		this.__flagsMod &= ~0x01;
		this.__flagsMod &= ~0x02;
		this.__flagsMod &= ~0x04;
		this.__flagsMod &= ~0x08;
		this.__flagsMod &= ~0x10;
		this.__flagsMod &= ~0x20;
		this.__flagsMod &= ~0x40;
		this.__flagsMod &= ~0x80;
	}

	/**
	 * Marks every column modified so the next insert writes all of them; delete calls this after
	 * removing the row.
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
	}

	/**
	 * Writes a row holding only the columns marked in __flagsMod, plus OPTIMIST_LOCK, which is
	 * always written as 1. Columns left unmarked are omitted from the statement, so the database
	 * fills them itself.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		 StringBuffer strColumns = new StringBuffer(111);
		 StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		// Unless the caller set them, both timestamps are filled with the current time. This also
		// marks them modified, so the checks below always include them.
		if((this.__flagsMod & 8) == 0){
			setFecHorAct( new Date( System.currentTimeMillis() ) );
		}
		if((this.__flagsMod & 64) == 0){
			setFecHorCreacion( new Date( System.currentTimeMillis() ) );
		}
		 // The separator starts as a space and turns into a comma after the first column. Example:
		 // with only ID_EST_AP and ESTADO set, the columns become
		 // "ID_EST_AP","ESTADO","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK" (each name
		 // quoted) and the values become five ? marks.
		 if((this.__flagsMod & 1)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("ID_EST_AP");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 if((this.__flagsMod & 2)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("ESTADO");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 if((this.__flagsMod & 4)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("GRUPO");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 if((this.__flagsMod & 8)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("FEC_HOR_ACT");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 if((this.__flagsMod & 16)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("COD_USUARIO_ACT");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 if((this.__flagsMod & 64)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("FEC_HOR_CREACION");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 if((this.__flagsMod & 128)!=0){
				 strColumns.append(cFirstTime);
				 strColumns.append('"');
				 strColumns.append("PROGRAMA_ACT");
				 strColumns.append('"');
				 strValues.append(cFirstTime);
				 strValues.append('?');
				 cFirstTime = ',';
		 }
		 // OPTIMIST_LOCK is appended whatever its flags are, so the statement always has at least
		 // one column.
		 strColumns.append(cFirstTime);
		 strColumns.append('"');
		 strColumns.append("OPTIMIST_LOCK");
		 strColumns.append('"');
		 strValues.append(cFirstTime);
		 strValues.append('?');
		 cFirstTime = ',';
		 // 53 covers the fixed INSERT text around the two lists; the buffer still grows if the
		 // estimate is short.
		 StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		  strSentence.append("INSERT INTO CENOPE_PETR_CFG_ESTADO_APUNTE(");
		  strSentence.append(strColumns);
		  strSentence.append(") VALUES (");
		  strSentence.append(strValues);
		  strSentence.append(")");
		  PreparedStatement ps = null;
		  int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			 // Placeholders are bound in the same order and under the same conditions as the
			 // column list above. Changing one loop without the other shifts every later index.
			 if((this.__flagsMod & 1)!=0){
				 if((this.__flagsNul & 0x01) != 0){
					 ps.setNull(iIndex++, Types.NUMERIC);
				 }
				 else{
					 ps.setLong(iIndex++, idEstAp);
				 }
			 }
			 if((this.__flagsMod & 2)!=0){
				 if((this.__flagsNul & 0x02) != 0){
					 ps.setNull(iIndex++, Types.NUMERIC);
				 }
				 else{
					 ps.setLong(iIndex++, estado);
				 }
			 }
			 if((this.__flagsMod & 4)!=0){
				 if((this.__flagsNul & 0x04) != 0){
					 ps.setNull(iIndex++, Types.VARCHAR);
				 }
				 else{
					 ps.setString(iIndex++, grupo);
				 }
			 }
			 if((this.__flagsMod & 8)!=0){
				 if((this.__flagsNul & 0x08) != 0){
					 ps.setNull(iIndex++, Types.DATE);
				 }
				 else{
					 // Binding as a Timestamp built from the Date's millis sends the time of day
					 // as well as the date.
					 ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
				 }
			 }
			 if((this.__flagsMod & 16)!=0){
				 if((this.__flagsNul & 0x10) != 0){
					 ps.setNull(iIndex++, Types.VARCHAR);
				 }
				 else{
					 ps.setString(iIndex++, codUsuarioAct);
				 }
			 }
			 if((this.__flagsMod & 64)!=0){
				 if((this.__flagsNul & 0x40) != 0){
					 ps.setNull(iIndex++, Types.DATE);
				 }
				 else{
					 ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorCreacion.getTime()));
				 }
			 }
			 if((this.__flagsMod & 128)!=0){
				 if((this.__flagsNul & 0x80) != 0){
					 ps.setNull(iIndex++, Types.VARCHAR);
				 }
				 else{
					 ps.setString(iIndex++, programaAct);
				 }
			 }
			 // A new row always starts at version 1, and the bean is given the same value so that
			 // a following update or delete matches it.
			 ps.setLong(iIndex++, 1L);
			setOptimistLock(1L);
			
			ps.executeUpdate();

		}finally {
					if(ps != null){
						ps.close();
					}
		}
		// Runs only when executeUpdate returned normally; after an exception the bean keeps its
		// modified flags.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Unlike insert, writes all eight columns regardless of __flagsMod and fills in no timestamps.
	 * A null date therefore goes in as NULL instead of the current time.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		 PreparedStatement ps = null;
		 int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Each column binds NULL when its null bit is set. With the bean's default state every
			// column is null, so the row would be all NULL apart from OPTIMIST_LOCK.
			if((this.__flagsNul & 0x01) != 0){
				ps.setNull(iIndex++, Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex++, idEstAp);
			}
			if((this.__flagsNul & 0x02) != 0){
				ps.setNull(iIndex++, Types.NUMERIC);
			}
			else{
				ps.setLong(iIndex++, estado);
			}
			if((this.__flagsNul & 0x04) != 0){
				ps.setNull(iIndex++, Types.VARCHAR);
			}
			else{
				ps.setString(iIndex++, grupo);
			}
			if((this.__flagsNul & 0x08) != 0){
				ps.setNull(iIndex++, Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			if((this.__flagsNul & 0x10) != 0){
				ps.setNull(iIndex++, Types.VARCHAR);
			}
			else{
				ps.setString(iIndex++, codUsuarioAct);
			}
			if((this.__flagsNul & 0x40) != 0){
				ps.setNull(iIndex++, Types.DATE);
			}
			else{
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			if((this.__flagsNul & 0x80) != 0){
				ps.setNull(iIndex++, Types.VARCHAR);
			}
			else{
				ps.setString(iIndex++, programaAct);
			}
			// The OPTIMIST_LOCK placeholder always gets 1, ignoring the field's current value and
			// its null bit.
			ps.setLong(iIndex++, 1L);
			setOptimistLock(1L);
			
			ps.executeUpdate();

		}finally {
					if(ps != null){
						ps.close();
					}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only the modified columns plus a new version, matching the row by key and by the
	 * version held in memory. If no row matches, it throws and the bean is left unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		 StringBuffer strSet = new StringBuffer(127);
		 char cFirstTime = ' '; 
		 boolean hasColumnToUpdate = false;
		 long lNextOptimistLock = 1L;
		// Stamps FEC_HOR_ACT with the current time unless the caller set it. This marks bit 0x08,
		// so at least one column is always in the SET list.
		if((this.__flagsMod & 8) == 0){
			setFecHorAct( new Date( System.currentTimeMillis() ) );
		}
		 // SET entries are unquoted name=? pairs built in the fixed column order, starting with a
		 // space and separated by commas afterwards.
		 if((this.__flagsMod & 1)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("ID_EST_AP");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 if((this.__flagsMod & 2)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("ESTADO");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 if((this.__flagsMod & 4)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("GRUPO");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 if((this.__flagsMod & 8)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("FEC_HOR_ACT");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 if((this.__flagsMod & 16)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("COD_USUARIO_ACT");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 if((this.__flagsMod & 64)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("FEC_HOR_CREACION");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 if((this.__flagsMod & 128)!=0){
				 strSet.append(cFirstTime);
				 strSet.append("PROGRAMA_ACT");
				 strSet.append("=?");
				 cFirstTime = ',';
				 hasColumnToUpdate = true;
		 }
		 // The version column is always added after the others, so the SET list never ends in a
		 // separator.
		 strSet.append(cFirstTime);
		 strSet.append("OPTIMIST_LOCK");
		 strSet.append("=?");
		 // Always true here because of the timestamp step above. If that step is removed, a bean
		 // with nothing modified skips the statement yet still returns true.
		 if(hasColumnToUpdate) {
			  StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			  strSentence.append("UPDATE CENOPE_PETR_CFG_ESTADO_APUNTE SET ");
			  strSentence.append(strSet);
			  strSentence.append(" WHERE ID_EST_AP=? AND OPTIMIST_LOCK=?");
			  PreparedStatement psUpdate = null;
			  int iIndex = 1;
		try{
			 psUpdate = _connection.prepareStatement(strSentence.toString());
			 // Binding mirrors the SET list's order and conditions. After these come the new
			 // version, then the key and the old version for the WHERE clause.
			 if((this.__flagsMod & 1)!=0){
				 if((this.__flagsNul & 0x01) != 0){
					 psUpdate.setNull(iIndex++, Types.NUMERIC);
				 }
				 else{
					 psUpdate.setLong(iIndex++, idEstAp);
				 }
			 }
			 if((this.__flagsMod & 2)!=0){
				 if((this.__flagsNul & 0x02) != 0){
					 psUpdate.setNull(iIndex++, Types.NUMERIC);
				 }
				 else{
					 psUpdate.setLong(iIndex++, estado);
				 }
			 }
			 if((this.__flagsMod & 4)!=0){
				 if((this.__flagsNul & 0x04) != 0){
					 psUpdate.setNull(iIndex++, Types.VARCHAR);
				 }
				 else{
					 psUpdate.setString(iIndex++, grupo);
				 }
			 }
			 if((this.__flagsMod & 8)!=0){
				 if((this.__flagsNul & 0x08) != 0){
					 psUpdate.setNull(iIndex++, Types.DATE);
				 }
				 else{
					 psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
				 }
			 }
			 if((this.__flagsMod & 16)!=0){
				 if((this.__flagsNul & 0x10) != 0){
					 psUpdate.setNull(iIndex++, Types.VARCHAR);
				 }
				 else{
					 psUpdate.setString(iIndex++, codUsuarioAct);
				 }
			 }
			 if((this.__flagsMod & 64)!=0){
				 if((this.__flagsNul & 0x40) != 0){
					 psUpdate.setNull(iIndex++, Types.DATE);
				 }
				 else{
					 psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorCreacion.getTime()));
				 }
			 }
			 if((this.__flagsMod & 128)!=0){
				 if((this.__flagsNul & 0x80) != 0){
					 psUpdate.setNull(iIndex++, Types.VARCHAR);
				 }
				 else{
					 psUpdate.setString(iIndex++, programaAct);
				 }
			 }
			// The version cycles within 1..99. Example: a lock of 5 writes 6, while 99 (or
			// anything larger) wraps to 1.
			if(optimistLock <99){
				 lNextOptimistLock = this.optimistLock + 1;
			}
			else{
				 lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex++, lNextOptimistLock);
			// The WHERE clause uses the in-memory idEstAp and the version from before this update.
			// A version changed by someone else since the last read makes the match fail.
			psUpdate.setLong(iIndex++, idEstAp);
			psUpdate.setLong(iIndex++, optimistLock);
			// Zero rows means the key is gone or the version moved on; the exception leaves
			// optimistLock and the modified flags untouched.
			if(psUpdate.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_CFG_ESTADO_APUNTE");
			}

		}finally {
					if(psUpdate != null){
						psUpdate.close();
					}
		}
		// The new version is adopted only after the row was written, keeping the bean's lock equal
		// to the stored one for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if both key and version still match; otherwise it throws
	 * GcgcCorruptedRegisterException and nothing is changed in the bean.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		 PreparedStatement ps = null;
		 int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, idEstAp);
			ps.setLong(iIndex++, optimistLock);
			if(ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_CFG_ESTADO_APUNTE");
			}

		}finally {
					if(ps != null){
						ps.close();
					}
		}
		// Marks every column modified so that calling insert on this bean afterwards writes back
		// all of its values.
		setModifiedFlags();
		return true;
	}

	/**
	 * Loads one row by key, or returns null when no row has that key.
	 */
	public static CenopePetrCfgEstadoApunte  read(Connection _connection, long _idEstAp) throws SQLException{
		CenopePetrCfgEstadoApunte  refCenopePetrCfgEstadoApunte = new CenopePetrCfgEstadoApunte ();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idEstAp);
		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			refCenopePetrCfgEstadoApunte.loadResultSet(rs);
		}
		else{
			refCenopePetrCfgEstadoApunte = null;
		}
		// Closing the statement also closes its result set, as JDBC requires.
		ps.close();
		return refCenopePetrCfgEstadoApunte;
	}

	/**
	 * Copies every column of the cursor's current row into this bean, taking each null bit from
	 * wasNull right after the read, then clears the modified flags so a following update writes
	 * only later changes.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		this.idEstAp = _rs.getLong("ID_EST_AP");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x01 : this.__flagsNul & ~0x01);
		this.estado = _rs.getLong("ESTADO");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x02 : this.__flagsNul & ~0x02);
		this.grupo = _rs.getString("GRUPO");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x04 : this.__flagsNul & ~0x04);
		// The date column is read a second time inside the branch, and the bean keeps a
		// java.sql.Date built from its millis.
		if(_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else{
			this.fecHorAct = null;
		}
		// wasNull refers to the most recent getDate on FEC_HOR_ACT, so a NULL column sets bit 0x08
		// and a present one clears it.
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x08 : this.__flagsNul & ~0x08);
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x10 : this.__flagsNul & ~0x10);
		// A NULL lock reads as 0 and sets bit 0x20; update would then bind 0 as the version to
		// match.
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x20 : this.__flagsNul & ~0x20);
		if(_rs.getDate("FEC_HOR_CREACION") != null) {
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else{
			this.fecHorCreacion = null;
		}
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x40 : this.__flagsNul & ~0x40);
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x80 : this.__flagsNul & ~0x80);
		// A freshly loaded bean starts with no pending changes.
		resetModifiedFlags();
	}

	/**
	 * Returns a Vector holding one fully loaded bean per matching row, empty when none match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PETR_CFG_ESTADO_APUNTE ";
		// _where and _sort go into the SQL text verbatim, without WHERE or ORDER BY keywords of
		// their own. Null or blank values drop the clause.
		if( _where != null && _where.trim().length() > 0 ){
			query += "WHERE " + _where + " ";
		}
		if( _sort != null && _sort.trim().length() > 0 ){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopePetrCfgEstadoApuntees = new Vector();

		
		while ( ls_rs.next() ){
			CenopePetrCfgEstadoApunte  myCenopePetrCfgEstadoApunte = new CenopePetrCfgEstadoApunte ();
			myCenopePetrCfgEstadoApunte.loadResultSet(ls_rs);
			myCenopePetrCfgEstadoApuntees.addElement( myCenopePetrCfgEstadoApunte );
		}
		// Both the result set and the statement are closed before returning, so the Vector holds
		// detached beans.
		ls_rs.close();
		myStatement.close();
		return myCenopePetrCfgEstadoApuntees;
	}

	/**
	 * Same query as search, but rows are turned into beans one at a time as the caller iterates.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PETR_CFG_ESTADO_APUNTE ";
		if( _where != null && _where.trim().length() > 0 ){
			query += "WHERE " + _where + " ";
		}
		if( _sort != null && _sort.trim().length() > 0 ){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		// The iterator takes ownership of the open result set and its statement; the caller must
		// call close on it to release them.
		ISQLIterator itCenopePetrCfgEstadoApuntees = new SQLIterator(ls_rs);
		return itCenopePetrCfgEstadoApuntees;
	}

	/**
	 * Counts the rows matching the optional WHERE text, with 0 when nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_CFG_ESTADO_APUNTE ";
		if( _where != null && _where.trim().length() > 0 ){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		// COUNT(*) always yields exactly one row, so the result of next need not be checked.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Builds SUM over the given column name, which, like _where, is pasted into the SQL text.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		double ld_sumatory = 0;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_CFG_ESTADO_APUNTE ";
		if( _where != null && _where.trim().length() > 0 ){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no rows is SQL NULL, which getDouble returns as 0. So "no rows" and "rows
		// summing to zero" both give 0.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs any one-argument aggregate over a column and returns its value. Numeric results come
	 * back as Double and timestamps as java.sql.Date; other types pass through as the driver
	 * returned them.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_CFG_ESTADO_APUNTE ";
		if( _where != null && _where.trim().length() > 0 ){
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// With no result row the method returns null; an aggregate over no rows also comes back as
		// null through getObject.
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				// Example: a MAX of 7 returned as BigDecimal becomes the Double 7.0.
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * MAX through functionByCriteria; the column name is given by the caller.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * MIN through functionByCriteria; the result type depends on the column, as described there.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next key from the sequence CENOPE_SEQ_PETR_CFG_ESTADO_APU on the given connection
	 * and stores it through setIdEstAp, so the key is marked modified and included by insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdEstAp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence ( "CENOPE_SEQ_PETR_CFG_ESTADO_APU",
																		   						  this.getClass().getName(),
																		   						  _connection ));
	}

	/**
	 * Borrows a pooled connection just for the sequence call. The finally block hands it back to
	 * the pool even when the generator throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if(conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
	
	/**
	 * Lazy row-to-bean iterator over an open result set, which always looks one row ahead.
	 */
	protected static class SQLIterator implements ISQLIterator {
  		ResultSet rs;
  		boolean ne;
  		public SQLIterator(ResultSet _rs) throws SQLException {
  			rs = _rs;
  			// Moves to the first row at construction, so ne tells whether a row is waiting before
  			// next is ever called.
  			ne = rs.next();
  		}
  		public boolean hasNext() throws SQLException {
  			return ne;
  		}
 
  		/**
  		 * Builds a bean from the waiting row, then advances the cursor to refresh ne. With no row
  		 * left it throws NoSuchElementException.
  		 */
  		public Object next() throws SQLException { 
  			if(hasNext()) {
  				CenopePetrCfgEstadoApunte  myCenopePetrCfgEstadoApunte = new CenopePetrCfgEstadoApunte ();
  				myCenopePetrCfgEstadoApunte.loadResultSet(rs);
  				ne = rs.next();
  				return myCenopePetrCfgEstadoApunte;
  			}
  			else {
  				throw new NoSuchElementException();
  			}
  		}

  		/**
  		 * Closes the result set and then the statement that produced it; searchIterator callers
  		 * must call this to release both.
  		 */
  		public void close() throws SQLException {
  			Statement st = rs.getStatement();
  			rs.close();
  			st.close();
  		}
  	}
}
