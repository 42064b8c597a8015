/*
 * Maps one row of table CENOPE_COMUN_PARAMETROS to a mutable Java object and provides the SQL to
 * insert, update, delete, read and query such rows over a caller-supplied JDBC connection. Two bit
 * masks drive every write: one records which columns currently hold SQL NULL and the other which
 * columns changed since the last load or save. The single-row operations use those masks to choose
 * the columns and bind the parameters, and they keep an OPTIMIST_LOCK counter that update and
 * delete require to still match the stored row. Static helpers run SELECT, COUNT, SUM, MIN and MAX
 * queries with caller-written WHERE and ORDER BY text and turn each result row into a new instance
 * through loadResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeComunParametros {
	/**
	 * Fixed-order statement used by insertAll, whose nine placeholders are bound in exactly this
	 * column order, ending with OPTIMIST_LOCK.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_PARAMETROS(ID_COMUN_PARAMETROS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_COMUN_MODULOS,COD_PARAMETRO,DES_PARAMETRO1,DES_PARAMETRO2,DES_PARAMETRO3,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock value match, so a row changed by someone else
	 * since it was read is left alone.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_PARAMETROS WHERE ID_COMUN_PARAMETROS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_PARAMETROS WHERE ID_COMUN_PARAMETROS=?";

	private long idComunParametros;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private long idComunModulos;
	private String codParametro;
	private String desParametro1;
	private String desParametro2;
	private String desParametro3;
	/**
	 * One bit per column marks it as SQL NULL: 1 id, 2 user code, 4 date, 8 lock, 16 module id, 32
	 * parameter code, 64/128/256 the three descriptions; starting at -1 sets every bit, so a new
	 * object has every column NULL.
	 */
	private short __flagsNul = (short)-1;
	/**
	 * Same bit layout as the NULL mask, but marking columns changed since the last load or save;
	 * insert and update write only the columns whose bit is set here.
	 */
	private short __flagsMod = (short)0;

	public long getIdComunParametros(){
		return idComunParametros;
	}

	public void setIdComunParametros(long _idComunParametros){
		this.idComunParametros = _idComunParametros;
		this.__flagsMod |= 1;
		// 65534 is every low 16 bit except bit 1, so this clears only the id's NULL bit; the
		// compound assignment narrows the result back to short.
		this.__flagsNul &= 65534;
	}

	public void setNullIdComunParametros(){
		// The primitive field cannot hold NULL, so 0 is stored and the NULL bit is what insert and
		// update check to send SQL NULL.
		this.idComunParametros = 0l;
		this.__flagsMod |= 1;
		this.__flagsNul |= 1;
	}

	public static double sumIdComunParametros(Connection _connection, String _where) throws java.sql.SQLException{
		// Passes the column name to sumByCriteria, so the result is the SUM over the rows matching
		// the WHERE text.
		return sumByCriteria(_connection,_where,"ID_COMUN_PARAMETROS");
	}

	public boolean isNullIdComunParametros(){
		return (this.__flagsNul & 1 ) != 0;
	}

	public String getCodUsuarioAct(){
		// A null field and the literal text "null" both read back as an empty string;
		// isNullCodUsuarioAct reports the NULL bit instead, so the two can disagree.
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct){
		this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod |= 2;
		// The NULL bit follows the argument: passing null sets bit 2, any other string clears it.
		this.__flagsNul = (short) ((_codUsuarioAct == null) ? (this.__flagsNul | 2) : (this.__flagsNul & 65533));
	}

	public void setNullCodUsuarioAct(){
		this.codUsuarioAct = null;
		this.__flagsMod |= 2;
		this.__flagsNul |= 2;
	}

	public boolean isNullCodUsuarioAct(){
		return (this.__flagsNul & 2 ) != 0;
	}

	public Date getFecHorAct(){
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct){
		// The value first goes through SQLLanguageHelper.simpleDateWithoutTime, and the NULL bit
		// is taken from what that returns, not from the argument.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.__flagsMod |= 4;
		this.__flagsNul = (short) ((this.fecHorAct == null) ? (this.__flagsNul | 4) : (this.__flagsNul & 65531));
	}

	public void setFecHorActExtended(Date _fecHorAct){
		// Stores the date exactly as given, with no call to the helper; copy uses this variant so
		// the source value is kept as is.
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 4;
		this.__flagsNul = (short) ((this.fecHorAct == null) ? (this.__flagsNul | 4) : (this.__flagsNul & 65531));
	}


	public void setNullFecHorAct(){
		this.fecHorAct = null;
		this.__flagsMod |= 4;
		this.__flagsNul |= 4;
	}

	public boolean isNullFecHorAct(){
		return (this.__flagsNul & 4 ) != 0;
	}

	public long getOptimistLock(){
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock){
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 8;
		this.__flagsNul &= 65527;
	}

	public void setNullOptimistLock(){
		this.optimistLock = 0l;
		this.__flagsMod |= 8;
		this.__flagsNul |= 8;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return (this.__flagsNul & 8 ) != 0;
	}

	public long getIdComunModulos(){
		return idComunModulos;
	}

	public void setIdComunModulos(long _idComunModulos){
		this.idComunModulos = _idComunModulos;
		this.__flagsMod |= 16;
		this.__flagsNul &= 65519;
	}

	public void setNullIdComunModulos(){
		this.idComunModulos = 0l;
		this.__flagsMod |= 16;
		this.__flagsNul |= 16;
	}

	public static double sumIdComunModulos(Connection _connection, String _where) throws java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_COMUN_MODULOS");
	}

	public boolean isNullIdComunModulos(){
		return (this.__flagsNul & 16 ) != 0;
	}

	public String getCodParametro(){
		if (this.codParametro == null)
			return "";
		if (this.codParametro.equals("null"))
			return "";
		return this.codParametro;
	}

	public void setCodParametro(String _codParametro){
		this.codParametro = _codParametro;
		this.__flagsMod |= 32;
		this.__flagsNul = (short) ((_codParametro == null) ? (this.__flagsNul | 32) : (this.__flagsNul & 65503));
	}

	public void setNullCodParametro(){
		this.codParametro = null;
		this.__flagsMod |= 32;
		this.__flagsNul |= 32;
	}

	public boolean isNullCodParametro(){
		return (this.__flagsNul & 32 ) != 0;
	}

	public String getDesParametro1(){
		if (this.desParametro1 == null)
			return "";
		if (this.desParametro1.equals("null"))
			return "";
		return this.desParametro1;
	}

	public void setDesParametro1(String _desParametro1){
		this.desParametro1 = _desParametro1;
		this.__flagsMod |= 64;
		this.__flagsNul = (short) ((_desParametro1 == null) ? (this.__flagsNul | 64) : (this.__flagsNul & 65471));
	}

	public void setNullDesParametro1(){
		this.desParametro1 = null;
		this.__flagsMod |= 64;
		this.__flagsNul |= 64;
	}

	public boolean isNullDesParametro1(){
		return (this.__flagsNul & 64 ) != 0;
	}

	public String getDesParametro2(){
		if (this.desParametro2 == null)
			return "";
		if (this.desParametro2.equals("null"))
			return "";
		return this.desParametro2;
	}

	public void setDesParametro2(String _desParametro2){
		this.desParametro2 = _desParametro2;
		this.__flagsMod |= 128;
		this.__flagsNul = (short) ((_desParametro2 == null) ? (this.__flagsNul | 128) : (this.__flagsNul & 65407));
	}

	public void setNullDesParametro2(){
		this.desParametro2 = null;
		this.__flagsMod |= 128;
		this.__flagsNul |= 128;
	}

	public boolean isNullDesParametro2(){
		return (this.__flagsNul & 128 ) != 0;
	}

	public String getDesParametro3(){
		if (this.desParametro3 == null)
			return "";
		if (this.desParametro3.equals("null"))
			return "";
		return this.desParametro3;
	}

	public void setDesParametro3(String _desParametro3){
		this.desParametro3 = _desParametro3;
		this.__flagsMod |= 256;
		this.__flagsNul = (short) ((_desParametro3 == null) ? (this.__flagsNul | 256) : (this.__flagsNul & 65279));
	}

	public void setNullDesParametro3(){
		this.desParametro3 = null;
		this.__flagsMod |= 256;
		this.__flagsNul |= 256;
	}

	public boolean isNullDesParametro3(){
		return (this.__flagsNul & 256 ) != 0;
	}

	/**
	 * Builds the new object through the setters, so every column of the copy is flagged as
	 * modified; a following insert writes them all.
	 */
	public CenopeComunParametros copy(){
		CenopeComunParametros newObj = new CenopeComunParametros();
		if ((this.__flagsNul & 1) != 0)
			newObj.setNullIdComunParametros();
		else
			newObj.setIdComunParametros(this.getIdComunParametros());
		// Copies through the getter, so a source value of literal "null" arrives in the copy as an
		// empty, non-NULL string.
		if ((this.__flagsNul & 2) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// The Extended setter is used so the copied date does not pass through the helper again.
		if ((this.__flagsNul & 4) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if ((this.__flagsNul & 8) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ((this.__flagsNul & 16) != 0)
			newObj.setNullIdComunModulos();
		else
			newObj.setIdComunModulos(this.getIdComunModulos());
		if ((this.__flagsNul & 32) != 0)
			newObj.setNullCodParametro();
		else
			newObj.setCodParametro(this.getCodParametro());
		if ((this.__flagsNul & 64) != 0)
			newObj.setNullDesParametro1();
		else
			newObj.setDesParametro1(this.getDesParametro1());
		if ((this.__flagsNul & 128) != 0)
			newObj.setNullDesParametro2();
		else
			newObj.setDesParametro2(this.getDesParametro2());
		if ((this.__flagsNul & 256) != 0)
			newObj.setNullDesParametro3();
		else
			newObj.setDesParametro3(this.getDesParametro3());
		return newObj;
	}

	/**
	 * Clears bits 1 through 256 one at a time; afterwards insert and update see no pending column
	 * changes.
	 */
	protected void resetModifiedFlags(){
		this.__flagsMod = (short)(this.__flagsMod & 65534);
		this.__flagsMod = (short)(this.__flagsMod & 65533);
		this.__flagsMod = (short)(this.__flagsMod & 65531);
		this.__flagsMod = (short)(this.__flagsMod & 65527);
		this.__flagsMod = (short)(this.__flagsMod & 65519);
		this.__flagsMod = (short)(this.__flagsMod & 65503);
		this.__flagsMod = (short)(this.__flagsMod & 65471);
		this.__flagsMod = (short)(this.__flagsMod & 65407);
		this.__flagsMod = (short)(this.__flagsMod & 65279);
	}

	/**
	 * Marks all nine columns as changed; delete calls this so the object can be inserted again in
	 * full.
	 */
	protected void setModifiedFlags(){
		this.__flagsMod |= 1;
		this.__flagsMod |= 2;
		this.__flagsMod |= 4;
		this.__flagsMod |= 8;
		this.__flagsMod |= 16;
		this.__flagsMod |= 32;
		this.__flagsMod |= 64;
		this.__flagsMod |= 128;
		this.__flagsMod |= 256;
	}

	/**
	 * Builds an INSERT naming only the changed columns plus OPTIMIST_LOCK. Example: after only
	 * setIdComunParametros and setCodParametro it produces columns
	 * "ID_COMUN_PARAMETROS","COD_PARAMETRO","OPTIMIST_LOCK" with VALUES ( ?,?,?); unchanged
	 * columns are left to the table's defaults.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException{
		StringBuffer strColumns = new StringBuffer(156);
		StringBuffer strValues = new StringBuffer(27);
		// A space before the first column and a comma before each later one; both buffers share it
		// so columns and placeholders stay paired.
		char cFirstTime = ' ';
		if ((this.__flagsMod & 1) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_COMUN_PARAMETROS");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 2) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_USUARIO_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 4) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("FEC_HOR_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 16) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_COMUN_MODULOS");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 32) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_PARAMETRO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 64) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("DES_PARAMETRO1");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 128) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("DES_PARAMETRO2");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		if ((this.__flagsMod & 256) != 0){
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("DES_PARAMETRO3");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always written, whatever its modified bit says, so every new row starts
		// with a lock value.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The 47 covers the fixed INSERT text around the two lists and only sizes the buffer;
		// longer output still fits.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_COMUN_PARAMETROS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex=1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same bit order used to build the column list, or
			// values land in the wrong columns; iIndex advances only for included columns.
			if ((this.__flagsMod & 1) != 0){
				if ((this.__flagsNul & 1) != 0) 
					ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex,this.idComunParametros);
				iIndex ++;
			}
			if ((this.__flagsMod & 2) != 0){
				if ((this.__flagsNul & 2) != 0) 
					ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,this.codUsuarioAct);
				iIndex ++;
			}
			// When the date's NULL bit is clear the field is read with getTime, so the bit and the
			// field have to agree, which the setters ensure.
			if ((this.__flagsMod & 4) != 0){
				if ((this.__flagsNul & 4) != 0) 
					ps.setNull(iIndex,Types.DATE);
				else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex ++;
			}
			if ((this.__flagsMod & 16) != 0){
				if ((this.__flagsNul & 16) != 0) 
					ps.setNull(iIndex,Types.NUMERIC);
				else ps.setLong(iIndex,this.idComunModulos);
				iIndex ++;
			}
			if ((this.__flagsMod & 32) != 0){
				if ((this.__flagsNul & 32) != 0) 
					ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,this.codParametro);
				iIndex ++;
			}
			if ((this.__flagsMod & 64) != 0){
				if ((this.__flagsNul & 64) != 0) 
					ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,this.desParametro1);
				iIndex ++;
			}
			if ((this.__flagsMod & 128) != 0){
				if ((this.__flagsNul & 128) != 0) 
					ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,this.desParametro2);
				iIndex ++;
			}
			if ((this.__flagsMod & 256) != 0){
				if ((this.__flagsNul & 256) != 0) 
					ps.setNull(iIndex,Types.VARCHAR);
				else ps.setString(iIndex,this.desParametro3);
				iIndex ++;
			}
			// The lock placeholder is always last and is bound to 1; the object is updated to
			// match before the statement runs.
			ps.setLong(iIndex,1l);
			this.setOptimistLock(1l);
			ps.executeUpdate();
		}finally{if (ps != null) ps.close();}
		// Only reached when executeUpdate did not throw, so a failed insert keeps its modified
		// flags for a retry.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all nine columns whatever their modified bits say, sending SQL NULL for every column
	 * whose NULL bit is set.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException{
		PreparedStatement ps = null;
		int iIndex=1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Unlike insert, there is no modified check here; each column is bound in the order
			// SQL_INSERT_ALL lists it.
			if ((this.__flagsNul & 1) != 0) 
				ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex,this.idComunParametros);
			iIndex ++;
			if ((this.__flagsNul & 2) != 0) 
				ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,this.codUsuarioAct);
			iIndex ++;
			if ((this.__flagsNul & 4) != 0) 
				ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex ++;
			if ((this.__flagsNul & 16) != 0) 
				ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex,this.idComunModulos);
			iIndex ++;
			if ((this.__flagsNul & 32) != 0) 
				ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,this.codParametro);
			iIndex ++;
			if ((this.__flagsNul & 64) != 0) 
				ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,this.desParametro1);
			iIndex ++;
			if ((this.__flagsNul & 128) != 0) 
				ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,this.desParametro2);
			iIndex ++;
			if ((this.__flagsNul & 256) != 0) 
				ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,this.desParametro3);
			iIndex ++;
			// The ninth placeholder is OPTIMIST_LOCK, which always starts at 1 for a new row.
			ps.setLong(iIndex,1l);
			this.setOptimistLock(1l);
			ps.executeUpdate();
		}finally{if (ps != null) ps.close();}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Builds UPDATE ... SET for the changed columns plus the next lock value, with WHERE on the
	 * key and the current lock. It throws GcgcCorruptedRegisterException when no row matches and
	 * returns true otherwise, including when nothing needed saving.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(174);
		char cFirstTime = ' ';
		char cNextSeparator = ',';
		boolean hasColumnToUpdate=false;
		// Holds the lock value to write; it is only replaced once the statement is being bound.
		long lNextOptimistLock = 1l;
		if ((this.__flagsMod & 1) != 0){
			strSet.append(cFirstTime);
			strSet.append("ID_COMUN_PARAMETROS");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 2) != 0){
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 4) != 0){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 16) != 0){
			strSet.append(cFirstTime);
			strSet.append("ID_COMUN_MODULOS");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 32) != 0){
			strSet.append(cFirstTime);
			strSet.append("COD_PARAMETRO");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 64) != 0){
			strSet.append(cFirstTime);
			strSet.append("DES_PARAMETRO1");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 128) != 0){
			strSet.append(cFirstTime);
			strSet.append("DES_PARAMETRO2");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 256) != 0){
			strSet.append(cFirstTime);
			strSet.append("DES_PARAMETRO3");
			strSet.append("=?");
			cFirstTime = cNextSeparator;
			hasColumnToUpdate = true;
		}
		// The lock column is appended after every data column, so its placeholder comes right
		// after theirs and just before the two WHERE placeholders.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// With no changed data column no statement runs; a modified lock alone does not trigger an
		// update.
		if (hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(83+strSet.length());
			strSentence.append("UPDATE CENOPE_COMUN_PARAMETROS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COMUN_PARAMETROS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex;
			iIndex=1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((this.__flagsMod & 1) != 0){
					if ((this.__flagsNul & 1) != 0) 
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.idComunParametros);
					iIndex ++;
				}
				if ((this.__flagsMod & 2) != 0){
					if ((this.__flagsNul & 2) != 0) 
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex,this.codUsuarioAct);
					iIndex ++;
				}
				if ((this.__flagsMod & 4) != 0){
					if ((this.__flagsNul & 4) != 0) 
						psUpdate.setNull(iIndex,Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex ++;
				}
				if ((this.__flagsMod & 16) != 0){
					if ((this.__flagsNul & 16) != 0) 
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.idComunModulos);
					iIndex ++;
				}
				if ((this.__flagsMod & 32) != 0){
					if ((this.__flagsNul & 32) != 0) 
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex,this.codParametro);
					iIndex ++;
				}
				if ((this.__flagsMod & 64) != 0){
					if ((this.__flagsNul & 64) != 0) 
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex,this.desParametro1);
					iIndex ++;
				}
				if ((this.__flagsMod & 128) != 0){
					if ((this.__flagsNul & 128) != 0) 
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex,this.desParametro2);
					iIndex ++;
				}
				if ((this.__flagsMod & 256) != 0){
					if ((this.__flagsNul & 256) != 0) 
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else psUpdate.setString(iIndex,this.desParametro3);
					iIndex ++;
				}
				// The lock cycles from 1 through 99: a stored 5 becomes 6, a stored 99 wraps to 1.
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1l;
				else lNextOptimistLock = 1l;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex ++;
				// The WHERE key is taken from the current id field, after any new value bound in
				// the SET list.
				psUpdate.setLong(iIndex,this.idComunParametros);
				iIndex ++;
				psUpdate.setLong(iIndex,this.optimistLock);
				// Zero affected rows means no row had both this key and the expected lock, so the
				// change is rejected instead of overwriting.
				if (psUpdate.executeUpdate()==0)
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_PARAMETROS");
			}finally{if (psUpdate != null) psUpdate.close();}
			// The object takes on the new lock value only after a successful update, so a later
			// update or delete matches the stored row.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row whose key and lock match this object; zero affected rows raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex=1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idComunParametros);
			iIndex ++;
			ps.setLong(iIndex,this.optimistLock);
			if (ps.executeUpdate()==0)
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_PARAMETROS");
		}finally{if (ps != null) ps.close();}
		// The object's field values are kept, and every column is flagged again so a later insert
		// would write them all.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded instance for the given key, or null when no row has that key.
	 */
	public static CenopeComunParametros read(Connection _connection, long _idComunParametros) throws java.sql.SQLException{
		CenopeComunParametros refCenopeComunParametros = new CenopeComunParametros();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idComunParametros);
		iIndex ++;
		java.sql.ResultSet rs = ps.executeQuery();
		// Only the first row is used; the key is expected to match at most one row.
		if(rs.next())
			refCenopeComunParametros.loadResultSet(rs);
		else
			refCenopeComunParametros = null;
		ps.close();
		return refCenopeComunParametros;
	}

	/**
	 * Copies the current row of the result set into the fields, using wasNull after each read to
	 * set or clear that column's NULL bit, so the caller must have moved the cursor onto a row.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException{
		this.idComunParametros = _rs.getLong("ID_COMUN_PARAMETROS");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 1) : (__flagsNul & 65534));
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 2) : (__flagsNul & 65533));
		// When the date is present it is read a second time, and that second read is what wasNull
		// below checks; either way the NULL bit ends up matching the column.
		if(_rs.getDate("FEC_HOR_ACT") != null)		
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 4) : (__flagsNul & 65531));
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 8) : (__flagsNul & 65527));
		this.idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 16) : (__flagsNul & 65519));
		this.codParametro = _rs.getString("COD_PARAMETRO");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 32) : (__flagsNul & 65503));
		this.desParametro1 = _rs.getString("DES_PARAMETRO1");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 64) : (__flagsNul & 65471));
		this.desParametro2 = _rs.getString("DES_PARAMETRO2");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 128) : (__flagsNul & 65407));
		this.desParametro3 = _rs.getString("DES_PARAMETRO3");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 256) : (__flagsNul & 65279));
		// A freshly loaded object has no pending changes, so a later update sends only the columns
		// changed after this.
		this.resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of new instances. The WHERE and ORDER BY text is
	 * added to the SQL as written, so it must be valid SQL using the table's column names; null or
	 * blank text leaves that clause out.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException{
		String query = "SELECT * FROM CENOPE_COMUN_PARAMETROS ";
		// trim() means text of only spaces counts as empty and adds no WHERE.
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeComunParametroses = new Vector();
		while(ls_rs.next()){
			CenopeComunParametros myCenopeComunParametros = new CenopeComunParametros();
			myCenopeComunParametros.loadResultSet(ls_rs);
			myCenopeComunParametroses.addElement(myCenopeComunParametros);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeComunParametroses;
	}

	/**
	 * Same query as search, but rows are turned into objects one at a time; the statement stays
	 * open until the caller closes the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException{
		String query = "SELECT * FROM CENOPE_COMUN_PARAMETROS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator takes over the result set and, through it, the statement.
		ISQLIterator itCenopeComunParametroses = new SQLIterator(ls_rs);
		return itCenopeComunParametroses;
	}

	/**
	 * Returns how many rows match the WHERE text, or the whole table when it is null or blank.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_PARAMETROS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields one row, so the unchecked next() finds it.
		ls_rs.next();long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums one column over the matching rows; column name and WHERE are inserted as raw SQL.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_PARAMETROS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble returns 0 for an SQL NULL sum, so no matching rows gives 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate such as MAX or MIN, named in _function, over one column and returns the
	 * raw value, or null when no row comes back.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException{
		String query = "SELECT "+_function+"(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_PARAMETROS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next())
		{	obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results are turned into Double and timestamps into java.sql.Date; any other
			// type is returned as the driver gave it.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
 			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection, _where, _columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException{
		return functionByCriteria(_connection, _where, _columnName,"MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_COMUN_PARAMETROS from the default generator and
	 * sets it as the key, which also clears the key's NULL bit.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException{
		this.setIdComunParametros(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_PARAMETROS",this.getClass().getName(),_connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and hands it back in
	 * finally, even when the call throws.
	 */
	public void newId() throws java.sql.SQLException{
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		}finally{if (conn != null) refPool.freeConnection(conn);}
	}

	/**
	 * Lazy row-by-row reader over an open result set, building one instance per row.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs; 
		boolean ne;
		/**
		 * Moves to the first row up front, so ne always tells whether a row is waiting to be read.
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {rs = _rs;ne = rs.next();}
		public boolean hasNext() throws java.sql.SQLException{return ne;}
		/**
		 * Loads the current row and then moves ahead, so hasNext reports on the row after the one
		 * returned; past the end it throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException{
			if(hasNext()){
				CenopeComunParametros myCenopeComunParametros = new CenopeComunParametros();
				myCenopeComunParametros.loadResultSet(rs);
				ne=rs.next();
				return myCenopeComunParametros;
			}else
				throw new NoSuchElementException();
		}
		/**
		 * Gets the statement before closing the result set, then closes both, which releases what
		 * searchIterator left open.
		 */
		public void close()  throws java.sql.SQLException{java.sql.Statement st = rs.getStatement();rs.close();st.close();}
	}

}
