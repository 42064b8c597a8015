/*
 * Maps one row of the CENSHP_LD_TIPO_HECHO table to an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update build their SQL from the flagged columns only,
 * binding parameters in the same fixed column order used to build the text. OPTIMIST_LOCK works as
 * a row version: insert writes 1, update and delete match on the current value, and update
 * advances it, so a write from a stale object fails with GcgcCorruptedRegisterException. Static
 * methods read one row by id, search with caller-supplied SQL criteria into a Vector or a lazy
 * iterator, and compute count, sum, max and min; loading a row clears the modified flags.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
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

public class CenshpLdTipoHecho
{

	/**
	 * The column order here must match the bind order in insertAll, which sets all thirteen
	 * placeholders by position; the last one always receives the lock value 1.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_LD_TIPO_HECHO(ID_TIPO_HECHO,FEC_HOR_ACT,COD_USUARIO_ACT,DESC_H,DESC_I,ORDEN_H,ORDEN_I,ANTERIOR_H,ANTERIOR_I,DIFERENCIA_STD,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Because the row must match on OPTIMIST_LOCK as well as the id, the delete removes nothing
	 * when the row's version differs from the one this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_LD_TIPO_HECHO WHERE ID_TIPO_HECHO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_LD_TIPO_HECHO WHERE ID_TIPO_HECHO=?";

	/**
	 * Each column below uses three fields: the value, a Null flag recording SQL NULL, and a
	 * Modified flag that decides whether insert and update include the column. A primitive long
	 * cannot hold null, so it sits at 0 while its Null flag is true. Every Null flag starts true
	 * and every Modified flag false, so a new object's insert writes only what its setters
	 * touched, plus FEC_HOR_ACT and the lock.
	 */
	private long idTipoHecho;
	private boolean idTipoHechoNull = true;
	private boolean idTipoHechoModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Row version read from the table. Insert sets it to 1 and update cycles it through 1 to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String descH;
	private boolean descHNull = true;
	private boolean descHModified = false;
	private String descI;
	private boolean descINull = true;
	private boolean descIModified = false;
	private long ordenH;
	private boolean ordenHNull = true;
	private boolean ordenHModified = false;
	private long ordenI;
	private boolean ordenINull = true;
	private boolean ordenIModified = false;
	private long anteriorH;
	private boolean anteriorHNull = true;
	private boolean anteriorHModified = false;
	private long anteriorI;
	private boolean anteriorINull = true;
	private boolean anteriorIModified = false;
	private long diferenciaStd;
	private boolean diferenciaStdNull = true;
	private boolean diferenciaStdModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	public long getIdTipoHecho()
	{
		return this.idTipoHecho;
	}
	/**
	 * Marks the value as present and changed, so the next insert or update writes it even when it
	 * equals the stored value.
	 */
	public void setIdTipoHecho(long _idTipoHecho)
	{
		this.idTipoHecho=_idTipoHecho;
		this.idTipoHechoModified = true;
		this.idTipoHechoNull=false;
	}
	/**
	 * Stores 0 with the null flag set, so getIdTipoHecho returns 0 for a NULL column; callers must
	 * check isNullIdTipoHecho to tell the two cases apart. The same holds for every numeric
	 * setNull method below.
	 */
	public void setNullIdTipoHecho()
	{
		this.idTipoHecho=0;
		this.idTipoHechoModified = true;
		this.idTipoHechoNull=true;
	}
	/**
	 * Delegates to sumByCriteria. When no rows match, SUM yields SQL NULL, which JDBC's getDouble
	 * turns into 0.
	 */
	public static double sumIdTipoHecho(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_TIPO_HECHO");
	}
	public boolean isNullIdTipoHecho() 
	{
		return this.idTipoHechoNull;
	}
	public Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	/**
	 * A null argument is accepted and also sets the null flag, so in that case this behaves like
	 * setNullFecHorAct.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct= _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	/**
	 * Does the same as setFecHorAct and stores the date reference as given, unlike
	 * setFecHorCreacion, which passes its date through SQLLanguageHelper first.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct= _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull=this.fecHorAct==null;
	}
	public void setNullFecHorAct()
	{
		this.fecHorAct=null;
		this.fecHorActModified = true;
		this.fecHorActNull=true;
	}
	public boolean isNullFecHorAct() 
	{
		return this.fecHorActNull;
	}
	/**
	 * Returns "" both for a null value and for the literal text "null", so callers cannot tell
	 * those apart from an empty string. Only isNullCodUsuarioAct reports a true NULL, and insert
	 * and update write the raw field, not this getter's result.
	 */
	public String getCodUsuarioAct()
	{
		if (this.codUsuarioAct==null)
			return "";
		else if (this.codUsuarioAct.equals("null"))
			return "";
		else
			return this.codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct= _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull=this.codUsuarioAct==null;
	}
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct=null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull=true;
	}
	public boolean isNullCodUsuarioAct() 
	{
		return this.codUsuarioActNull;
	}
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	/**
	 * Setting the lock by hand changes the version that update and delete match against. A value
	 * that differs from the row's makes them fail with GcgcCorruptedRegisterException.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock=_optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull=false;
	}
	public void setNullOptimistLock()
	{
		this.optimistLock=0;
		this.optimistLockModified = true;
		this.optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() 
	{
		return this.optimistLockNull;
	}
	/**
	 * Uses the same mapping as getCodUsuarioAct: null or the text "null" comes back as "".
	 */
	public String getDescH()
	{
		if (this.descH==null)
			return "";
		else if (this.descH.equals("null"))
			return "";
		else
			return this.descH;
	}
	public void setDescH(String _descH)
	{
		this.descH= _descH;
		this.descHModified = true;
		this.descHNull=this.descH==null;
	}
	public void setNullDescH()
	{
		this.descH=null;
		this.descHModified = true;
		this.descHNull=true;
	}
	public boolean isNullDescH() 
	{
		return this.descHNull;
	}
	public String getDescI()
	{
		if (this.descI==null)
			return "";
		else if (this.descI.equals("null"))
			return "";
		else
			return this.descI;
	}
	public void setDescI(String _descI)
	{
		this.descI= _descI;
		this.descIModified = true;
		this.descINull=this.descI==null;
	}
	public void setNullDescI()
	{
		this.descI=null;
		this.descIModified = true;
		this.descINull=true;
	}
	public boolean isNullDescI() 
	{
		return this.descINull;
	}
	public long getOrdenH()
	{
		return this.ordenH;
	}
	public void setOrdenH(long _ordenH)
	{
		this.ordenH=_ordenH;
		this.ordenHModified = true;
		this.ordenHNull=false;
	}
	public void setNullOrdenH()
	{
		this.ordenH=0;
		this.ordenHModified = true;
		this.ordenHNull=true;
	}
	public static double sumOrdenH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ORDEN_H");
	}
	public boolean isNullOrdenH() 
	{
		return this.ordenHNull;
	}
	public long getOrdenI()
	{
		return this.ordenI;
	}
	public void setOrdenI(long _ordenI)
	{
		this.ordenI=_ordenI;
		this.ordenIModified = true;
		this.ordenINull=false;
	}
	public void setNullOrdenI()
	{
		this.ordenI=0;
		this.ordenIModified = true;
		this.ordenINull=true;
	}
	public static double sumOrdenI(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ORDEN_I");
	}
	public boolean isNullOrdenI() 
	{
		return this.ordenINull;
	}
	public long getAnteriorH()
	{
		return this.anteriorH;
	}
	public void setAnteriorH(long _anteriorH)
	{
		this.anteriorH=_anteriorH;
		this.anteriorHModified = true;
		this.anteriorHNull=false;
	}
	public void setNullAnteriorH()
	{
		this.anteriorH=0;
		this.anteriorHModified = true;
		this.anteriorHNull=true;
	}
	public static double sumAnteriorH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ANTERIOR_H");
	}
	public boolean isNullAnteriorH() 
	{
		return this.anteriorHNull;
	}
	public long getAnteriorI()
	{
		return this.anteriorI;
	}
	public void setAnteriorI(long _anteriorI)
	{
		this.anteriorI=_anteriorI;
		this.anteriorIModified = true;
		this.anteriorINull=false;
	}
	public void setNullAnteriorI()
	{
		this.anteriorI=0;
		this.anteriorIModified = true;
		this.anteriorINull=true;
	}
	public static double sumAnteriorI(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ANTERIOR_I");
	}
	public boolean isNullAnteriorI() 
	{
		return this.anteriorINull;
	}
	public long getDiferenciaStd()
	{
		return this.diferenciaStd;
	}
	public void setDiferenciaStd(long _diferenciaStd)
	{
		this.diferenciaStd=_diferenciaStd;
		this.diferenciaStdModified = true;
		this.diferenciaStdNull=false;
	}
	public void setNullDiferenciaStd()
	{
		this.diferenciaStd=0;
		this.diferenciaStdModified = true;
		this.diferenciaStdNull=true;
	}
	public static double sumDiferenciaStd(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "DIFERENCIA_STD");
	}
	public boolean isNullDiferenciaStd() 
	{
		return this.diferenciaStdNull;
	}
	public Date getFecHorCreacion()
	{
		return this.fecHorCreacion;
	}
	/**
	 * Unlike setFecHorCreacionExtended, this passes the date through
	 * SQLLanguageHelper.simpleDateWithoutTime before storing it. The null flag follows the
	 * helper's result, not the argument.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		this.fecHorCreacion= SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull=this.fecHorCreacion==null;
	}
	/**
	 * Stores the date unchanged. copy uses this variant so that the copied value does not pass
	 * through the helper a second time.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		this.fecHorCreacion= _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull=this.fecHorCreacion==null;
	}
	public void setNullFecHorCreacion()
	{
		this.fecHorCreacion=null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull=true;
	}
	public boolean isNullFecHorCreacion() 
	{
		return this.fecHorCreacionNull;
	}
	public String getProgramaAct()
	{
		if (this.programaAct==null)
			return "";
		else if (this.programaAct.equals("null"))
			return "";
		else
			return this.programaAct;
	}
	public void setProgramaAct(String _programaAct)
	{
		this.programaAct= _programaAct;
		this.programaActModified = true;
		this.programaActNull=this.programaAct==null;
	}
	public void setNullProgramaAct()
	{
		this.programaAct=null;
		this.programaActModified = true;
		this.programaActNull=true;
	}
	public boolean isNullProgramaAct() 
	{
		return this.programaActNull;
	}


	/**
	 * Builds a new object through the public setters, so every column on the copy is marked
	 * modified and an insert of the copy writes all of them. String columns go through their
	 * getters, so a stored "null" text becomes "" on the copy. The Date fields share the same
	 * instances as the source. The lock value is copied too, so an update of the copy matches the
	 * same row version.
	 */
	public CenshpLdTipoHecho copy()
	{
		CenshpLdTipoHecho newObj= new CenshpLdTipoHecho();
		if (this.idTipoHechoNull)
			newObj.setNullIdTipoHecho();
		else
			newObj.setIdTipoHecho(this.getIdTipoHecho());
		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(this.getFecHorAct());
		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (this.descHNull)
			newObj.setNullDescH();
		else
			newObj.setDescH(this.getDescH());
		if (this.descINull)
			newObj.setNullDescI();
		else
			newObj.setDescI(this.getDescI());
		if (this.ordenHNull)
			newObj.setNullOrdenH();
		else
			newObj.setOrdenH(this.getOrdenH());
		if (this.ordenINull)
			newObj.setNullOrdenI();
		else
			newObj.setOrdenI(this.getOrdenI());
		if (this.anteriorHNull)
			newObj.setNullAnteriorH();
		else
			newObj.setAnteriorH(this.getAnteriorH());
		if (this.anteriorINull)
			newObj.setNullAnteriorI();
		else
			newObj.setAnteriorI(this.getAnteriorI());
		if (this.diferenciaStdNull)
			newObj.setNullDiferenciaStd();
		else
			newObj.setDiferenciaStd(this.getDiferenciaStd());
		if (this.fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
		if (this.programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());
		return newObj;
	}

	/**
	 * Runs after each successful write and at the end of loadResultSet, so the object then counts
	 * as matching its row and the next update writes only columns changed afterwards.
	 */
	protected void resetModifiedFlags()
	{
		this.idTipoHechoModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.descHModified = false;
		this.descIModified = false;
		this.ordenHModified = false;
		this.ordenIModified = false;
		this.anteriorHModified = false;
		this.anteriorIModified = false;
		this.diferenciaStdModified = false;
		this.fecHorCreacionModified = false;
		this.programaActModified = false;
	}
	/**
	 * Delete calls this so that a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags()
	{
		this.idTipoHechoModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.descHModified = true;
		this.descIModified = true;
		this.ordenHModified = true;
		this.ordenIModified = true;
		this.anteriorHModified = true;
		this.anteriorIModified = true;
		this.diferenciaStdModified = true;
		this.fecHorCreacionModified = true;
		this.programaActModified = true;
	}

	/**
	 * Writes only the modified columns, which leaves the others to the table's defaults or NULL.
	 * It always returns true; failures surface as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		String strColumns; 
		String strValues; 
		StringBuffer strColumnsBuffer=new StringBuffer(179); 
		StringBuffer strValuesBuffer=new StringBuffer(39); 
		// cFirstTime starts as a space and becomes a comma after the first column. That puts
		// separators between items without a trailing comma. Columns and placeholders share it, so
		// the two lists always have the same length.
		char cFirstTime =' '; 

		// Stamps the current time when the caller has not set FEC_HOR_ACT. The setter also marks
		// the column modified, so it is written below.
		if (!this.fecHorActModified)
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		if (this.idTipoHechoModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("ID_TIPO_HECHO");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("FEC_HOR_ACT");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("COD_USUARIO_ACT");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.descHModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("DESC_H");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.descIModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("DESC_I");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.ordenHModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("ORDEN_H");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.ordenIModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("ORDEN_I");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.anteriorHModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("ANTERIOR_H");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.anteriorIModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("ANTERIOR_I");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.diferenciaStdModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("DIFERENCIA_STD");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorCreacionModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("FEC_HOR_CREACION");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		if (this.programaActModified)
		{
			strColumnsBuffer.append(cFirstTime);
			strColumnsBuffer.append('\"');
			strColumnsBuffer.append("PROGRAMA_ACT");
			strColumnsBuffer.append('\"');
			strValuesBuffer.append(cFirstTime);
			strValuesBuffer.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended last, whatever its flag, so the lists are never empty.
		// Example: with only DESC_H set by the caller, the columns read `
		// "FEC_HOR_ACT","DESC_H","OPTIMIST_LOCK"` and the values ` ?,?,?`.
		strColumnsBuffer.append(cFirstTime);
		strColumnsBuffer.append('\"');
		strColumnsBuffer.append("OPTIMIST_LOCK");
		strColumnsBuffer.append('\"');
		strValuesBuffer.append(cFirstTime);
		strValuesBuffer.append('?');
		cFirstTime = ',';

		strColumns=strColumnsBuffer.toString(); 
		strValues=strValuesBuffer.toString(); 

		StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSHP_LD_TIPO_HECHO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			// Parameters are bound in the same column order and under the same flags as the text
			// above, so iIndex lines up with each placeholder. Moving one block without its
			// partner above would bind values to the wrong columns.
			if (this.idTipoHechoModified)
			{
				if (this.idTipoHechoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idTipoHecho);
				iIndex++;
			}
			if (this.fecHorActModified)
			{
				// The Date field is bound as a Timestamp built from its milliseconds, which keeps
				// any time of day it carries. A null value is sent as an SQL DATE null.
				if (this.fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if (this.codUsuarioActModified)
			{
				if (this.codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if (this.descHModified)
			{
				if (this.descHNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.descH);
				iIndex++;
			}
			if (this.descIModified)
			{
				if (this.descINull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.descI);
				iIndex++;
			}
			if (this.ordenHModified)
			{
				if (this.ordenHNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.ordenH);
				iIndex++;
			}
			if (this.ordenIModified)
			{
				if (this.ordenINull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.ordenI);
				iIndex++;
			}
			if (this.anteriorHModified)
			{
				if (this.anteriorHNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.anteriorH);
				iIndex++;
			}
			if (this.anteriorIModified)
			{
				if (this.anteriorINull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.anteriorI);
				iIndex++;
			}
			if (this.diferenciaStdModified)
			{
				if (this.diferenciaStdNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.diferenciaStd);
				iIndex++;
			}
			if (this.fecHorCreacionModified)
			{
				if (this.fecHorCreacionNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				iIndex++;
			}
			if (this.programaActModified)
			{
				if (this.programaActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.programaAct);
				iIndex++;
			}
			// The lock column is always inserted as 1, and the object is set to match, so a later
			// update or delete finds the row at version 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
				ps.close();
		}
		// The flags are cleared only after executeUpdate succeeds. If it throws, the flags stay
		// set and the object still counts as unwritten.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column with the fixed SQL_INSERT_ALL text and ignores the modified flags.
	 * Unlike insert, it does not stamp FEC_HOR_ACT, so an unset value goes in as NULL. The lock is
	 * written as 1 here too.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			ps=_connection.prepareStatement(CenshpLdTipoHecho.SQL_INSERT_ALL);
			if (this.idTipoHechoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idTipoHecho);
			iIndex++;
			if (this.fecHorActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if (this.codUsuarioActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if (this.descHNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.descH);
			iIndex++;
			if (this.descINull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.descI);
			iIndex++;
			if (this.ordenHNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.ordenH);
			iIndex++;
			if (this.ordenINull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.ordenI);
			iIndex++;
			if (this.anteriorHNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.anteriorH);
			iIndex++;
			if (this.anteriorINull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.anteriorI);
			iIndex++;
			if (this.diferenciaStdNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.diferenciaStd);
			iIndex++;
			if (this.fecHorCreacionNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			iIndex++;
			if (this.programaActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.programaAct);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}


	/**
	 * Writes the modified columns and advances the row version in one statement. It returns true
	 * after a write; when the version check fails it throws.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet= new StringBuffer(205); 
		char cFirstTime=' '; 
		boolean hasColumnToUpdate=false;
		// Holds the version to write. It is computed from the current lock only after the
		// statement is prepared.
		long lNextOptimistLock=1;

		// Stamps FEC_HOR_ACT with the current time unless the caller set it, exactly as insert
		// does.
		if (!this.fecHorActModified)
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		// Builds the SET list like insert's column list, with the same separator trick. Example:
		// with only DESC_H changed, strSet becomes ` FEC_HOR_ACT=?,DESC_H=?` before the lock is
		// added.
		if (this.idTipoHechoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TIPO_HECHO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.descHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESC_H");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.descIModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESC_I");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.ordenHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ORDEN_H");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.ordenIModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ORDEN_I");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.anteriorHModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ANTERIOR_H");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.anteriorIModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ANTERIOR_I");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.diferenciaStdModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DIFERENCIA_STD");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// The lock is always assigned last, so every UPDATE also bumps the version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// The statement is built and run only when at least one column flag was set. Otherwise
		// nothing is sent, and the lock and flags stay as they were.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(74+strSet.length());
			strSentence.append("UPDATE CENSHP_LD_TIPO_HECHO SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the in-memory id and the current lock. Another writer that
			// has already bumped the version makes the match fail.
			strSentence.append(" WHERE ID_TIPO_HECHO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if (this.idTipoHechoModified)
				{
					if (this.idTipoHechoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idTipoHecho);
					iIndex++;
				}
				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if (this.codUsuarioActModified)
				{
					if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if (this.descHModified)
				{
					if (this.descHNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.descH);
					iIndex++;
				}
				if (this.descIModified)
				{
					if (this.descINull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.descI);
					iIndex++;
				}
				if (this.ordenHModified)
				{
					if (this.ordenHNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.ordenH);
					iIndex++;
				}
				if (this.ordenIModified)
				{
					if (this.ordenINull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.ordenI);
					iIndex++;
				}
				if (this.anteriorHModified)
				{
					if (this.anteriorHNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.anteriorH);
					iIndex++;
				}
				if (this.anteriorIModified)
				{
					if (this.anteriorINull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.anteriorI);
					iIndex++;
				}
				if (this.diferenciaStdModified)
				{
					if (this.diferenciaStdNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.diferenciaStd);
					iIndex++;
				}
				if (this.fecHorCreacionModified)
				{
					if (this.fecHorCreacionNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
					iIndex++;
				}
				if (this.programaActModified)
				{
					if (this.programaActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.programaAct);
					iIndex++;
				}
				// The version cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 (or anything
				// larger) restarts at 1.
				if (this.optimistLock < 99){
					lNextOptimistLock=this.optimistLock + 1;
				}
				else{
					lNextOptimistLock=1;
				}
				
				// Bind order after the SET values: the new version, then the id, then the old
				// version for the WHERE clause. Example: lock 5 with DESC_H changed binds now, the
				// text, 6, the id, 5.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idTipoHecho);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the id is gone or the version no longer matches. The exception
				// skips the code below, so the object keeps its old lock and flags.
				if (psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_TIPO_HECHO");
			}
			finally
			{
				if (psUpdate!=null)
					psUpdate.close();
			}
			// Only after a successful update does the object take the new version, keeping it in
			// step with the row for the next write.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if both id and version still match; zero affected rows raises
	 * GcgcCorruptedRegisterException. Null flags are not consulted, so a NULL id or lock binds as
	 * 0.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			ps=_connection.prepareStatement(CenshpLdTipoHecho.SQL_DELETE);
			ps.setLong(iIndex, this.idTipoHecho);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_TIPO_HECHO");
		}
		finally
		{
			if (ps!=null)
				ps.close();
		}
		// Marks every column modified so that inserting the same object again writes all its
		// values.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object with clean flags, or null when no row has the given id.
	 */
	public static CenshpLdTipoHecho read(Connection _connection, long _idTipoHecho) throws SQLException
	{
		CenshpLdTipoHecho refCenshpLdTipoHecho=new CenshpLdTipoHecho();
		PreparedStatement ps=null;
		int iIndex=1;

		ps=_connection.prepareStatement(CenshpLdTipoHecho.SQL_READ);
		ps.setLong(iIndex, _idTipoHecho);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		// Only the first row is loaded; at most one row is expected because the lookup is by id.
		if (rs.next())
			refCenshpLdTipoHecho.loadResultSet(rs);
		else
			refCenshpLdTipoHecho=null;
		ps.close();
		return refCenshpLdTipoHecho;
	}

	/**
	 * Reads the row the ResultSet currently points at, by column name. Each wasNull call must come
	 * right after the get for its own column, because it reports only on the most recent read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idTipoHecho = _rs.getLong("ID_TIPO_HECHO");
		this.idTipoHechoNull=_rs.wasNull();
		// getDate is called twice here, and wasNull below reflects the second call, or the first
		// one when it returned null. A new Date is built from the milliseconds so the object keeps
		// its own instance.
		if (_rs.getDate("FEC_HOR_ACT")!=null){
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}else{
			this.fecHorAct = null;
		}
		this.fecHorActNull=_rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull=_rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=_rs.wasNull();
		this.descH = _rs.getString("DESC_H");
		this.descHNull=_rs.wasNull();
		this.descI = _rs.getString("DESC_I");
		this.descINull=_rs.wasNull();
		this.ordenH = _rs.getLong("ORDEN_H");
		this.ordenHNull=_rs.wasNull();
		this.ordenI = _rs.getLong("ORDEN_I");
		this.ordenINull=_rs.wasNull();
		this.anteriorH = _rs.getLong("ANTERIOR_H");
		this.anteriorHNull=_rs.wasNull();
		this.anteriorI = _rs.getLong("ANTERIOR_I");
		this.anteriorINull=_rs.wasNull();
		this.diferenciaStd = _rs.getLong("DIFERENCIA_STD");
		this.diferenciaStdNull=_rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION")!=null){
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}else{
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull=_rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull=_rs.wasNull();
		// A loaded object counts as unchanged, so a following update writes only the columns set
		// afterwards.
		resetModifiedFlags();
	}

	/**
	 * Returns every matching row as a loaded object, or an empty Vector when none match. The
	 * statement and result set are closed before returning.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENSHP_LD_TIPO_HECHO ";
		// A null or blank criterion or sort is skipped. Otherwise the text is appended verbatim,
		// so it must be valid SQL over this table's columns.
		if (_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0)
			query=query+" ORDER BY "+_sort+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenshpLdTipoHechoes=new Vector();
		while (ls_rs.next())
		{
			CenshpLdTipoHecho myCenshpLdTipoHecho=new CenshpLdTipoHecho();
			myCenshpLdTipoHecho.loadResultSet(ls_rs);
			myCenshpLdTipoHechoes.addElement(myCenshpLdTipoHecho);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpLdTipoHechoes;
	}
	/**
	 * Unlike search, this leaves the Statement and ResultSet open and loads rows one by one as the
	 * caller advances. The caller must call close on the iterator to release them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENSHP_LD_TIPO_HECHO ";
		if (_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0)
			query=query+" ORDER BY "+_sort+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenshpLdTipoHechoes=new SQLIterator(ls_rs);
		return itCenshpLdTipoHechoes;
	}

	/**
	 * COUNT always yields exactly one row, so next is not checked. The result is 0 when nothing
	 * matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_TIPO_HECHO ";
		if (_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Adds up one column over the rows matching the criteria. The column name and criteria are
	 * placed straight into the SQL text.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_LD_TIPO_HECHO ";
		if (_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an SQL aggregate such as MAX or MIN to one column. It returns null when the
	 * aggregate is NULL, for example over no matching rows. BigDecimal results become Double and
	 * Timestamp results become Date, so numeric and date columns come back in the same types the
	 * rest of this class uses.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_LD_TIPO_HECHO ";
		if (_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if(ls_rs.next()){
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result= new Double(((BigDecimal) obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Result type depends on the column: Double for numbers, Date for timestamps, or whatever
	 * getObject returns otherwise.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENSHP_SEQ_LD_TIPO_HECHO sequence and sets it as the id, which
	 * marks the id modified for insert. If the query returns no row, the id is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs=null;
		Statement st=null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_LD_TIPO_HECHO.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdTipoHecho(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st!=null){
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence query and always hands it back in
	 * finally, even when the query throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool= Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn!=null)
				refPool.freeConnection(conn);
		}
	}


	/**
	 * Reads one row ahead: ne records whether the ResultSet is positioned on a row not yet
	 * returned. Each instance owns its ResultSet and that set's Statement.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs=_rs;
			// The first row is fetched in the constructor, so hasNext is accurate before any call
			// to next.
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row, then advances, so the lookahead flag always describes the next
		 * row to return. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenshpLdTipoHecho myCenshpLdTipoHecho=new CenshpLdTipoHecho();
				myCenshpLdTipoHecho.loadResultSet(rs);
				ne=rs.next();
				return myCenshpLdTipoHecho;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Closes the result set and then the Statement that produced it, which searchIterator left
		 * open.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}



}
