/*
 * Maps one row of CENOPE_RELA_RECEP_COMUNIC_DG to an object and moves it to and from the database
 * over a JDBC connection supplied by the caller. Each of the ten columns has a field and a bit in
 * two shared masks. One mask marks SQL NULL and the other marks changes since the last load or
 * write: setters set both kinds of bit, and loadResultSet and successful writes clear the change
 * bits. insert and update build their SQL from the change bits, so only touched columns plus
 * OPTIMIST_LOCK are written, and update and delete check OPTIMIST_LOCK as a version number. Static
 * helpers run free-text WHERE queries for lists, lazy iteration, counts, sums and MIN/MAX, and
 * newId draws the key from a named sequence.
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
* CENOPE_RELA_RECEP_COMUNIC_DG
*/
public class CenopeRelaRecepComunicDg {
	//SQL INSERT FOR INSERT ALL RECORD
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_RECEP_COMUNIC_DG(ID_RELA_RECEP_COMUNIC_DG,COD_USUARIO_ACT,FEC_HOR_ACT,COD_INST_RECEPTOR,COD_INST_EMISOR,COD_TIPO_COMUNICACION,COD_INSTALACION,IND_PASSWORD,IND_HABILITADA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	//SQL DELETE FOR DELETE ONE RECORD
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_RECEP_COMUNIC_DG WHERE ID_RELA_RECEP_COMUNIC_DG=? AND OPTIMIST_LOCK=?";

	//SQL READ FOR READ ONE RECORD
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_RECEP_COMUNIC_DG WHERE ID_RELA_RECEP_COMUNIC_DG=?";

	/**
	 * Primary key and bit 0x0001 in both masks; read, update and delete find the row by this
	 * value, and newId fills it from a sequence.
	 */
	private long idRelaRecepComunicDg;
	private String codUsuarioAct;
	/**
	 * Sent as a Timestamp on every write, so the time of day held in its milliseconds is bound
	 * too; loadResultSet reads it back through getDate.
	 */
	private Date fecHorAct;
	/**
	 * Row version: insert and insertAll write 1, each successful update moves it one step through
	 * 1..99, and update and delete only affect the row while the stored value still equals this
	 * one.
	 */
	private long optimistLock;
	private String codInstReceptor;
	private String codInstEmisor;
	private String codTipoComunicacion;
	private String codInstalacion;
	/**
	 * Written as 1 or 0 into a numeric column and read back with getBoolean; bit 0x0100.
	 */
	private boolean indPassword;
	private boolean indHabilitada;

	// One bit per column: set in __flagsNul when the value is null, in __flagsMod when it has been modified
	private short  __flagsNul = (short)0xFFFF;
	/**
	 * A fresh object therefore counts every column as NULL and unchanged: insert on it writes only
	 * OPTIMIST_LOCK, and insertAll binds NULL for every column except OPTIMIST_LOCK.
	 */
	private short  __flagsMod = (short)0x0000;

	public CenopeRelaRecepComunicDg() {
	}
	public long getIdRelaRecepComunicDg() {
		return idRelaRecepComunicDg;
	}
	/**
	 * Setting a primitive always clears its null bit and marks it changed, so after this call
	 * insert and update include ID_RELA_RECEP_COMUNIC_DG.
	 */
	public void setIdRelaRecepComunicDg(long _idRelaRecepComunicDg) {
		idRelaRecepComunicDg = _idRelaRecepComunicDg;
		__flagsMod|=0x0001;
		__flagsNul&=0xfffe;
	}
	/**
	 * Stores 0 in the primitive but sets the null bit, which makes writes bind SQL NULL;
	 * isNullIdRelaRecepComunicDg, not the getter's 0, tells the two cases apart.
	 */
	public void setNullIdRelaRecepComunicDg() {
		idRelaRecepComunicDg = 0;
		__flagsMod|=0x0001;
		__flagsNul|=0x0001;
	}
	/**
	 * Sums the key column over the rows matching the WHERE text, through sumByCriteria.
	 */
	public static double sumIdRelaRecepComunicDg(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_RELA_RECEP_COMUNIC_DG");
	}
	public boolean isNullIdRelaRecepComunicDg() {
		return (__flagsNul & 0x0001) != 0;
	}
	/**
	 * Returns an empty string both for a null field and for the literal text "null", so the result
	 * cannot separate those from a stored empty value; isNullCodUsuarioAct reads the flag instead.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";

		if (codUsuarioAct.equals("null"))
			return "";

		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod|=0x0002;
		// Unlike the primitive setters, passing null here sets the null bit, so a later write
		// binds SQL NULL through setNull.
		__flagsNul=(short)((codUsuarioAct==null)?__flagsNul|0x0002:__flagsNul&0xfffd);
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod|=0x0002;
		__flagsNul|=0x0002;
	}
	public boolean isNullCodUsuarioAct() {
		return (__flagsNul & 0x0002) != 0;
	}
	public Date getFecHorAct() {

		return fecHorAct;
	}
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod|=0x0004;
		__flagsNul=(short)((fecHorAct==null)?__flagsNul|0x0004:__flagsNul&0xfffb);
	}

	/**
	 * Has the same effect on the field and both masks as setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod|=0x0004;
		__flagsNul=(short)((fecHorAct==null)?__flagsNul|0x0004:__flagsNul&0xfffb);
	}
	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod|=0x0004;
		__flagsNul|=0x0004;
	}
	public boolean isNullFecHorAct() {
		return (__flagsNul & 0x0004) != 0;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Marks bit 0x0008 changed, but insert and update never test that bit: they always write
	 * OPTIMIST_LOCK with a value of their own.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod|=0x0008;
		__flagsNul&=0xfff7;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod|=0x0008;
		__flagsNul|=0x0008;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return (__flagsNul & 0x0008) != 0;
	}
	public String getCodInstReceptor() {
		if (codInstReceptor == null)
			return "";

		if (codInstReceptor.equals("null"))
			return "";

		return codInstReceptor;
	}
	public void setCodInstReceptor(String _codInstReceptor) {
		codInstReceptor = _codInstReceptor;
		__flagsMod|=0x0010;
		__flagsNul=(short)((codInstReceptor==null)?__flagsNul|0x0010:__flagsNul&0xffef);
	}
	public void setNullCodInstReceptor() {
		codInstReceptor = null;
		__flagsMod|=0x0010;
		__flagsNul|=0x0010;
	}
	public boolean isNullCodInstReceptor() {
		return (__flagsNul & 0x0010) != 0;
	}
	public String getCodInstEmisor() {
		if (codInstEmisor == null)
			return "";

		if (codInstEmisor.equals("null"))
			return "";

		return codInstEmisor;
	}
	public void setCodInstEmisor(String _codInstEmisor) {
		codInstEmisor = _codInstEmisor;
		__flagsMod|=0x0020;
		__flagsNul=(short)((codInstEmisor==null)?__flagsNul|0x0020:__flagsNul&0xffdf);
	}
	public void setNullCodInstEmisor() {
		codInstEmisor = null;
		__flagsMod|=0x0020;
		__flagsNul|=0x0020;
	}
	public boolean isNullCodInstEmisor() {
		return (__flagsNul & 0x0020) != 0;
	}
	public String getCodTipoComunicacion() {
		if (codTipoComunicacion == null)
			return "";

		if (codTipoComunicacion.equals("null"))
			return "";

		return codTipoComunicacion;
	}
	public void setCodTipoComunicacion(String _codTipoComunicacion) {
		codTipoComunicacion = _codTipoComunicacion;
		__flagsMod|=0x0040;
		__flagsNul=(short)((codTipoComunicacion==null)?__flagsNul|0x0040:__flagsNul&0xffbf);
	}
	public void setNullCodTipoComunicacion() {
		codTipoComunicacion = null;
		__flagsMod|=0x0040;
		__flagsNul|=0x0040;
	}
	public boolean isNullCodTipoComunicacion() {
		return (__flagsNul & 0x0040) != 0;
	}
	public String getCodInstalacion() {
		if (codInstalacion == null)
			return "";

		if (codInstalacion.equals("null"))
			return "";

		return codInstalacion;
	}
	public void setCodInstalacion(String _codInstalacion) {
		codInstalacion = _codInstalacion;
		__flagsMod|=0x0080;
		__flagsNul=(short)((codInstalacion==null)?__flagsNul|0x0080:__flagsNul&0xff7f);
	}
	public void setNullCodInstalacion() {
		codInstalacion = null;
		__flagsMod|=0x0080;
		__flagsNul|=0x0080;
	}
	public boolean isNullCodInstalacion() {
		return (__flagsNul & 0x0080) != 0;
	}
	public boolean getIndPassword() {
		return indPassword;
	}
	public void setIndPassword(boolean _indPassword) {
		indPassword = _indPassword;
		__flagsMod|=0x0100;
		__flagsNul&=0xfeff;
	}
	public void setNullIndPassword() {
		indPassword = false;
		__flagsMod|=0x0100;
		__flagsNul|=0x0100;
	}
	/**
	 * Rows written by this class hold 1 or 0 in IND_PASSWORD, so for those rows the sum is the
	 * number with the indicator set.
	 */
	public static double sumIndPassword(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"IND_PASSWORD");
	}
	public boolean isNullIndPassword() {
		return (__flagsNul & 0x0100) != 0;
	}
	public boolean getIndHabilitada() {
		return indHabilitada;
	}
	public void setIndHabilitada(boolean _indHabilitada) {
		indHabilitada = _indHabilitada;
		__flagsMod|=0x0200;
		__flagsNul&=0xfdff;
	}
	public void setNullIndHabilitada() {
		indHabilitada = false;
		__flagsMod|=0x0200;
		__flagsNul|=0x0200;
	}
	/**
	 * As with IND_PASSWORD, rows written here hold 1 or 0, so the sum counts the matching rows
	 * written with the flag true.
	 */
	public static double sumIndHabilitada(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"IND_HABILITADA");
	}
	public boolean isNullIndHabilitada() {
		return (__flagsNul & 0x0200) != 0;
	}
	/**
	 * Builds a new object field by field, choosing setNull or the setter from this object's null
	 * bits. Both paths set change bits, so the copy has all ten columns marked changed and insert
	 * on it writes every column. String fields pass through their getters, so a stored "null" text
	 * arrives in the copy as an empty string.
	 */
	public CenopeRelaRecepComunicDg copy() {
		CenopeRelaRecepComunicDg newObj= new CenopeRelaRecepComunicDg();
		if((__flagsNul & 0x0001) != 0)
			newObj.setNullIdRelaRecepComunicDg();
		else
			newObj.setIdRelaRecepComunicDg(getIdRelaRecepComunicDg());

		if((__flagsNul & 0x0002) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if((__flagsNul & 0x0004) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());

		if((__flagsNul & 0x0008) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if((__flagsNul & 0x0010) != 0)
			newObj.setNullCodInstReceptor();
		else
			newObj.setCodInstReceptor(getCodInstReceptor());

		if((__flagsNul & 0x0020) != 0)
			newObj.setNullCodInstEmisor();
		else
			newObj.setCodInstEmisor(getCodInstEmisor());

		if((__flagsNul & 0x0040) != 0)
			newObj.setNullCodTipoComunicacion();
		else
			newObj.setCodTipoComunicacion(getCodTipoComunicacion());

		if((__flagsNul & 0x0080) != 0)
			newObj.setNullCodInstalacion();
		else
			newObj.setCodInstalacion(getCodInstalacion());

		if((__flagsNul & 0x0100) != 0)
			newObj.setNullIndPassword();
		else
			newObj.setIndPassword(getIndPassword());

		if((__flagsNul & 0x0200) != 0)
			newObj.setNullIndHabilitada();
		else
			newObj.setIndHabilitada(getIndHabilitada());

		return newObj;
	}
	/**
	 * Clears the ten change bits and leaves the null bits alone; called after each successful
	 * write and at the end of loadResultSet, so a later update writes only what is set after that
	 * point.
	 */
	protected void resetModifiedFlags() {
		__flagsMod&=0xfffe;		//idRelaRecepComunicDg
		__flagsMod&=0xfffd;		//codUsuarioAct
		__flagsMod&=0xfffb;		//fecHorAct
		__flagsMod&=0xfff7;		//optimistLock
		__flagsMod&=0xffef;		//codInstReceptor
		__flagsMod&=0xffdf;		//codInstEmisor
		__flagsMod&=0xffbf;		//codTipoComunicacion
		__flagsMod&=0xff7f;		//codInstalacion
		__flagsMod&=0xfeff;		//indPassword
		__flagsMod&=0xfdff;		//indHabilitada
	}
	/**
	 * Marks all ten columns changed; delete calls it so that inserting the same object again
	 * writes every column, NULLs included.
	 */
	protected void setModifiedFlags() {
		__flagsMod|=0x0001;		//idRelaRecepComunicDg
		__flagsMod|=0x0002;		//codUsuarioAct
		__flagsMod|=0x0004;		//fecHorAct
		__flagsMod|=0x0008;		//optimistLock
		__flagsMod|=0x0010;		//codInstReceptor
		__flagsMod|=0x0020;		//codInstEmisor
		__flagsMod|=0x0040;		//codTipoComunicacion
		__flagsMod|=0x0080;		//codInstalacion
		__flagsMod|=0x0100;		//indPassword
		__flagsMod|=0x0200;		//indHabilitada
	}
	/**
	 * Builds a column list and a matching placeholder list from the change bits in one fixed
	 * column order, then binds values in that same order so iIndex lines up with each ?.
	 * cFirstTime starts as a space and becomes a comma after the first column, so no list begins
	 * with a comma. Example: with only the key and COD_INSTALACION changed, the columns are
	 * "ID_RELA_RECEP_COMUNIC_DG","COD_INSTALACION","OPTIMIST_LOCK" with three placeholders, and
	 * the lock is bound to 1.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(187);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		if((__flagsMod & 0x0001) != 0) {	//idRelaRecepComunicDg
			strColumns.append(cFirstTime).append('\"').append("ID_RELA_RECEP_COMUNIC_DG").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0002) != 0) {	//codUsuarioAct
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0004) != 0) {	//fecHorAct
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		// Bit 0x0008 for OPTIMIST_LOCK is not tested here; that column is always appended last
		// below.
		if((__flagsMod & 0x0010) != 0) {	//codInstReceptor
			strColumns.append(cFirstTime).append('\"').append("COD_INST_RECEPTOR").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0020) != 0) {	//codInstEmisor
			strColumns.append(cFirstTime).append('\"').append("COD_INST_EMISOR").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0040) != 0) {	//codTipoComunicacion
			strColumns.append(cFirstTime).append('\"').append("COD_TIPO_COMUNICACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0080) != 0) {	//codInstalacion
			strColumns.append(cFirstTime).append('\"').append("COD_INSTALACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0100) != 0) {	//indPassword
			strColumns.append(cFirstTime).append('\"').append("IND_PASSWORD").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x0200) != 0) {	//indHabilitada
			strColumns.append(cFirstTime).append('\"').append("IND_HABILITADA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		// Always included, whatever the change bits say, so every row inserted here starts at
		// version 1.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';
		// 52 is the length of the fixed text: 41 characters before the columns, 10 between the two
		// lists and 1 closing parenthesis.
		StringBuffer strSentence = new StringBuffer(52+strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_RECEP_COMUNIC_DG(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps= null;
		int iIndex= 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if((__flagsMod & 0x0001) != 0) {	//idRelaRecepComunicDg
				// A changed column whose null bit is set binds SQL NULL with that column's JDBC
				// type instead of the field's default value.
				if((__flagsNul &0x0001) !=0) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idRelaRecepComunicDg);
				}
				iIndex++;
			}
			if((__flagsMod & 0x0002) != 0) {	//codUsuarioAct
				if((__flagsNul &0x0002) !=0) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if((__flagsMod & 0x0004) != 0) {	//fecHorAct
				if((__flagsNul &0x0004) !=0) {
					ps.setNull(iIndex,Types.DATE);
				} else {
					// Converted to Timestamp so the time-of-day part of the milliseconds is bound,
					// not only the date.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if((__flagsMod & 0x0010) != 0) {	//codInstReceptor
				if((__flagsNul &0x0010) !=0) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codInstReceptor);
				}
				iIndex++;
			}
			if((__flagsMod & 0x0020) != 0) {	//codInstEmisor
				if((__flagsNul &0x0020) !=0) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codInstEmisor);
				}
				iIndex++;
			}
			if((__flagsMod & 0x0040) != 0) {	//codTipoComunicacion
				if((__flagsNul &0x0040) !=0) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codTipoComunicacion);
				}
				iIndex++;
			}
			if((__flagsMod & 0x0080) != 0) {	//codInstalacion
				if((__flagsNul &0x0080) !=0) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codInstalacion);
				}
				iIndex++;
			}
			if((__flagsMod & 0x0100) != 0) {	//indPassword
				if((__flagsNul &0x0100) !=0) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					// Booleans reach the database as 1 for true and 0 for false.
					if(indPassword) {
						ps.setInt(iIndex,1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if((__flagsMod & 0x0200) != 0) {	//indHabilitada
				if((__flagsNul &0x0200) !=0) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					if(indHabilitada) {
						ps.setInt(iIndex,1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK; the object takes the same value 1
			// before the statement runs.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null)  {
				ps.close();
			}
		}
		// Reached only when executeUpdate returns normally; on an exception the change bits stay
		// set, so a retry writes the same columns.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all ten columns in SQL_INSERT_ALL order regardless of the change bits, using only the
	 * null bits to choose between NULL and the field value; OPTIMIST_LOCK is again set to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps= null;
		int iIndex= 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Placeholders follow the column list in SQL_INSERT_ALL; reordering either side shifts
			// every later value into the wrong column.
			if ((__flagsNul &0x0001) !=0) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idRelaRecepComunicDg);
			}
			iIndex++;
			if ((__flagsNul &0x0002) !=0) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
			if ((__flagsNul &0x0004) !=0) {
				ps.setNull(iIndex,Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if ((__flagsNul &0x0010) !=0) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codInstReceptor);
			}
			iIndex++;
			if ((__flagsNul &0x0020) !=0) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codInstEmisor);
			}
			iIndex++;
			if ((__flagsNul &0x0040) !=0) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codTipoComunicacion);
			}
			iIndex++;
			if ((__flagsNul &0x0080) !=0) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codInstalacion);
			}
			iIndex++;
			if ((__flagsNul &0x0100) !=0) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setInt(iIndex,indPassword?1:0);
			}
			iIndex++;
			if ((__flagsNul &0x0200) !=0) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setInt(iIndex,indHabilitada?1:0);
			}
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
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
	 * Builds the SET list from the change bits like insert, always adds OPTIMIST_LOCK, and touches
	 * the database only when at least one other column changed; otherwise it returns true without
	 * running a statement. The WHERE clause holds the key and the lock value this object last saw,
	 * so a row whose lock was changed elsewhere, or that no longer exists, updates nothing and
	 * raises GcgcCorruptedRegisterException.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(207);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if((__flagsMod & 0x0001) != 0) {	//idRelaRecepComunicDg
			strSet.append(cFirstTime).append("ID_RELA_RECEP_COMUNIC_DG").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0002) != 0) {	//codUsuarioAct
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0004) != 0) {	//fecHorAct
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0010) != 0) {	//codInstReceptor
			strSet.append(cFirstTime).append("COD_INST_RECEPTOR").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0020) != 0) {	//codInstEmisor
			strSet.append(cFirstTime).append("COD_INST_EMISOR").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0040) != 0) {	//codTipoComunicacion
			strSet.append(cFirstTime).append("COD_TIPO_COMUNICACION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0080) != 0) {	//codInstalacion
			strSet.append(cFirstTime).append("COD_INSTALACION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0100) != 0) {	//indPassword
			strSet.append(cFirstTime).append("IND_PASSWORD").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if((__flagsMod & 0x0200) != 0) {	//indHabilitada
			strSet.append(cFirstTime).append("IND_HABILITADA").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// The lock column alone does not set hasColumnToUpdate, so an object whose only change is
		// its lock is not written.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if(hasColumnToUpdate) {
			// 93 is the fixed text around the SET list: 40 characters of UPDATE prefix plus 53 of
			// WHERE suffix.
			StringBuffer strSentence = new StringBuffer(93+strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_RECEP_COMUNIC_DG SET ").append(strSet).append(" WHERE ID_RELA_RECEP_COMUNIC_DG=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if((__flagsMod & 0x0001) != 0) {	//idRelaRecepComunicDg
					if((__flagsNul &0x0001) !=0) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idRelaRecepComunicDg);
					}
					iIndex++;
				}
				if((__flagsMod & 0x0002) != 0) {	//codUsuarioAct
					if((__flagsNul &0x0002) !=0) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codUsuarioAct);
					}
					iIndex++;
				}
				if((__flagsMod & 0x0004) != 0) {	//fecHorAct
					if((__flagsNul &0x0004) !=0) {
						psUpdate.setNull(iIndex,Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if((__flagsMod & 0x0010) != 0) {	//codInstReceptor
					if((__flagsNul &0x0010) !=0) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codInstReceptor);
					}
					iIndex++;
				}
				if((__flagsMod & 0x0020) != 0) {	//codInstEmisor
					if((__flagsNul &0x0020) !=0) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codInstEmisor);
					}
					iIndex++;
				}
				if((__flagsMod & 0x0040) != 0) {	//codTipoComunicacion
					if((__flagsNul &0x0040) !=0) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codTipoComunicacion);
					}
					iIndex++;
				}
				if((__flagsMod & 0x0080) != 0) {	//codInstalacion
					if((__flagsNul &0x0080) !=0) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codInstalacion);
					}
					iIndex++;
				}
				if((__flagsMod & 0x0100) != 0) {	//indPassword
					if((__flagsNul &0x0100) !=0) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						if(indPassword) {
							psUpdate.setInt(iIndex,1);
						} else{
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if((__flagsMod & 0x0200) != 0) {	//indHabilitada
					if((__flagsNul &0x0200) !=0) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						if(indHabilitada) {
							psUpdate.setInt(iIndex,1);
						} else{
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				// The version wraps within 1..99: a lock of 5 becomes 6, 98 becomes 99, and 99 or
				// anything larger becomes 1; a lock of 0 also becomes 1.
				if (optimistLock<99)
					lNextOptimistLock = optimistLock+1;
				else
					lNextOptimistLock = 1;

				// Bind order after the SET values: the new lock, then the key and the old lock for
				// the WHERE clause.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idRelaRecepComunicDg);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means no row had this key together with this lock value.
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_RECEP_COMUNIC_DG");
				}
			} finally {
				if (psUpdate != null)  {
					psUpdate.close();
				}
			}
			// The object takes the new version only after the row was updated, so a failed update
			// leaves the old lock in place; resetModifiedFlags then also clears the change bit
			// that setOptimistLock just set.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes by key and lock; a stale lock or a missing row deletes nothing and throws
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idRelaRecepComunicDg);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_RECEP_COMUNIC_DG");
			}
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Loads the row with this key into a new object, or returns null when no row matches.
	 */
	public static CenopeRelaRecepComunicDg read(Connection _connection, long _idRelaRecepComunicDg) throws SQLException {
		CenopeRelaRecepComunicDg refCenopeRelaRecepComunicDg = new CenopeRelaRecepComunicDg();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idRelaRecepComunicDg);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopeRelaRecepComunicDg.loadResultSet(rs);
		} else {
			refCenopeRelaRecepComunicDg = null;
		}
		ps.close();
		return refCenopeRelaRecepComunicDg;
	}
	/**
	 * Reads the current row by column name. Each wasNull call refers to the read just before it,
	 * so every get must stay directly ahead of its flag update. Ends by clearing the change bits,
	 * so a loaded object counts as unchanged and update does nothing until a setter runs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idRelaRecepComunicDg = _rs.getLong("ID_RELA_RECEP_COMUNIC_DG");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0001:__flagsNul&0xfffe);
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0002:__flagsNul&0xfffd);
		// getDate is called twice when the value is non-null; the new Date keeps the millisecond
		// value, and the wasNull check below reflects the second call.
		fecHorAct = (_rs.getDate("FEC_HOR_ACT") != null) ? new Date(_rs.getDate("FEC_HOR_ACT").getTime()) : null;
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0004:__flagsNul&0xfffb);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0008:__flagsNul&0xfff7);
		codInstReceptor = _rs.getString("COD_INST_RECEPTOR");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0010:__flagsNul&0xffef);
		codInstEmisor = _rs.getString("COD_INST_EMISOR");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0020:__flagsNul&0xffdf);
		codTipoComunicacion = _rs.getString("COD_TIPO_COMUNICACION");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0040:__flagsNul&0xffbf);
		codInstalacion = _rs.getString("COD_INSTALACION");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0080:__flagsNul&0xff7f);
		// getBoolean turns a stored 1 or 0 into true or false; a NULL reads as false with the null
		// bit set.
		indPassword = _rs.getBoolean("IND_PASSWORD");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0100:__flagsNul&0xfeff);
		indHabilitada = _rs.getBoolean("IND_HABILITADA");
		__flagsNul=(short)(_rs.wasNull()?__flagsNul|0x0200:__flagsNul&0xfdff);
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are pasted into the SQL text as given; this method adds the WHERE and ORDER
	 * BY keywords, and a null or blank argument leaves that clause out. Every matching row is
	 * loaded into its own object, and no match gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_RECEP_COMUNIC_DG ";
		if(_where != null  &&  _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null  &&  _sort.trim().length()>0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaRecepComunicDges = new Vector();
		while(ls_rs.next()) {
			CenopeRelaRecepComunicDg myCenopeRelaRecepComunicDg = new CenopeRelaRecepComunicDg();
			myCenopeRelaRecepComunicDg.loadResultSet(ls_rs);
			myCenopeRelaRecepComunicDges.addElement(myCenopeRelaRecepComunicDg);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaRecepComunicDges;
	}
	/**
	 * Runs the same query as search, but SQLIterator loads rows one at a time; the statement stays
	 * open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_RECEP_COMUNIC_DG ";
		if(_where != null  &&  _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null  &&  _sort.trim().length()>0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaRecepComunicDges=new SQLIterator(ls_rs);
		return itCenopeRelaRecepComunicDges;
	}
	/**
	 * COUNT(*) returns one row even when nothing matches, so next() is not checked here and the
	 * result is 0 in that case.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_RECEP_COMUNIC_DG ";
		if(_where != null  &&  _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName is pasted into SUM as given. SUM over no rows is NULL, which getDouble returns
	 * as 0, so an empty match gives 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_RECEP_COMUNIC_DG ";
		if(_where != null  &&  _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * _function and _columnName are pasted into the SELECT. A BigDecimal result comes back as
	 * Double and a Timestamp as java.sql.Date, other types are returned unchanged, and a NULL
	 * result or no row gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_RECEP_COMUNIC_DG ";
		if(_where != null  &&  _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if(obj_result instanceof Timestamp) {
				obj_result = new Date (((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Takes the next value of the named sequence from the default generator, passing this class's
	 * name, and stores it through the setter, so the key is marked changed and non-null for the
	 * insert that follows.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdRelaRecepComunicDg(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_RECEP_COMUNIC_",this.getClass().getName(),_connection));
	}
	/**
	 * Borrows a pooled connection for the sequence call and returns it to the pool in finally,
	 * even when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Turns a ResultSet into objects lazily: the constructor moves to the first row, so ne always
	 * says whether a current row is waiting.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * True while rs is on a row that has not been handed out yet.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		/**
		 * Loads the current row and then advances, so hasNext is right for the next call; past the
		 * end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeRelaRecepComunicDg myCenopeRelaRecepComunicDg = new CenopeRelaRecepComunicDg();
				myCenopeRelaRecepComunicDg.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaRecepComunicDg;
			} else {
				throw new NoSuchElementException();
			}
		}
		/**
		 * Closes the result set and the statement that produced it, which searchIterator left
		 * open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
