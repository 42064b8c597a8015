/*
 * Maps one row of table CENOPE_PADI_ENEL_CONF_VAPOR to a Java object over JDBC. Each column is
 * held as a value field plus a null flag and a modified flag; setters raise both flags, and
 * loadResultSet fills all three from a row and then clears the modified flags. insert and update
 * build their SQL from only the modified columns, while insertAll writes every column; update and
 * delete find the row by ID_CONF_VAPOR together with the OPTIMIST_LOCK value last read or written,
 * and throw GcgcCorruptedRegisterException when no row matches. Static helpers run SELECT, COUNT,
 * SUM, MAX and MIN with caller-supplied WHERE text, and newId draws the key from a database
 * sequence. Typical orders are newId, setters, insert; or read or search, setters, update or
 * delete.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance holds one row. None of the methods that take a Connection commit it or close it, so
 * the caller owns the transaction and the connection's lifetime.
 */
public class CenopePadiEnelConfVapor
{
	/**
	 * Lists all ten columns in the exact order insertAll binds them; reordering one requires
	 * reordering the other.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_CONF_VAPOR(ID_CONF_VAPOR,ID_SECUENCIAL,CSMO_VAPOR_D,ENTALP_VAPOR_D,ENER_TERM_D,CSMO_ESP_BRUT_D,CSMO_ESP_NET_D,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Removes the row only if its OPTIMIST_LOCK still equals the value this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ID_CONF_VAPOR=? AND OPTIMIST_LOCK=?";
	
	/**
	 * Key lookup used by read; at most the first returned row is loaded.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_CONF_VAPOR WHERE ID_CONF_VAPOR=?";
	
	/**
	 * Each column follows the same pattern: a value, a Null flag that starts true so a fresh
	 * object reports every column as null, and a Modified flag that decides whether insert and
	 * update send that column.
	 */
	private long idConfVapor;
	private boolean idConfVaporNull = true;
	private boolean idConfVaporModified = false;
	
	private long idSecuencial;
	private boolean idSecuencialNull = true;
	private boolean idSecuencialModified = false;
	
	private long csmoVaporD;
	private boolean csmoVaporDNull = true;
	private boolean csmoVaporDModified = false;
	
	private long entalpVaporD;
	private boolean entalpVaporDNull = true;
	private boolean entalpVaporDModified = false;
	
	private long enerTermD;
	private boolean enerTermDNull = true;
	private boolean enerTermDModified = false;
	
	private long csmoEspBrutD;
	private boolean csmoEspBrutDNull = true;
	private boolean csmoEspBrutDModified = false;
	
	private long csmoEspNetD;
	private boolean csmoEspNetDNull = true;
	private boolean csmoEspNetDModified = false;
	
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	
	/**
	 * Version counter used as an optimistic lock: insert and insertAll set it to 1, and a
	 * successful update advances it.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	public long getIdConfVapor()
	{
		return this.idConfVapor;
	}
	public void setIdConfVapor(long _idConfVapor)
	{
		this.idConfVapor = _idConfVapor;
		this.idConfVaporModified = true;
		this.idConfVaporNull = false;
	}
	/**
	 * Stores 0 but marks the column modified and null, so insert or update will bind SQL NULL
	 * rather than 0.
	 */
	public void setNullIdConfVapor()
	{
		this.idConfVapor = 0;
		this.idConfVaporModified = true;
		this.idConfVaporNull = true;
	}
	/**
	 * Sums the column over rows matching the raw _where text; because getDouble returns 0 for SQL
	 * NULL, no matching rows gives 0.0.
	 */
	public static double sumIdConfVapor(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"ID_CONF_VAPOR");
	}
	
	public boolean isNullIdConfVapor()
	{
		return this.idConfVaporNull;
	}
	public long getIdSecuencial()
	{
		return this.idSecuencial;
	}
	public void setIdSecuencial(long _idSecuencial)
	{
		this.idSecuencial = _idSecuencial;
		this.idSecuencialModified = true;
		this.idSecuencialNull = false;
	}
	public void setNullIdSecuencial()
	{
		this.idSecuencial = 0;
		this.idSecuencialModified = true;
		this.idSecuencialNull = true;
	}
	public static double sumIdSecuencial(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"ID_SECUENCIAL");
	}
	
	public boolean isNullIdSecuencial()
	{
		return this.idSecuencialNull;
	}
	public long getCsmoVaporD()
	{
		return this.csmoVaporD;
	}
	public void setCsmoVaporD(long _csmoVaporD)
	{
		this.csmoVaporD = _csmoVaporD;
		this.csmoVaporDModified = true;
		this.csmoVaporDNull = false;
	}
	public void setNullCsmoVaporD()
	{
		this.csmoVaporD = 0;
		this.csmoVaporDModified = true;
		this.csmoVaporDNull = true;
	}
	public static double sumCsmoVaporD(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"CSMO_VAPOR_D");
	}
	
	public boolean isNullCsmoVaporD()
	{
		return this.csmoVaporDNull;
	}
	public long getEntalpVaporD()
	{
		return this.entalpVaporD;
	}
	public void setEntalpVaporD(long _entalpVaporD)
	{
		this.entalpVaporD = _entalpVaporD;
		this.entalpVaporDModified = true;
		this.entalpVaporDNull = false;
	}
	public void setNullEntalpVaporD()
	{
		this.entalpVaporD = 0;
		this.entalpVaporDModified = true;
		this.entalpVaporDNull = true;
	}
	public static double sumEntalpVaporD(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"ENTALP_VAPOR_D");
	}
	
	public boolean isNullEntalpVaporD()
	{
		return this.entalpVaporDNull;
	}
	public long getEnerTermD()
	{
		return this.enerTermD;
	}
	public void setEnerTermD(long _enerTermD)
	{
		this.enerTermD = _enerTermD;
		this.enerTermDModified = true;
		this.enerTermDNull = false;
	}
	public void setNullEnerTermD()
	{
		this.enerTermD = 0;
		this.enerTermDModified = true;
		this.enerTermDNull = true;
	}
	public static double sumEnerTermD(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"ENER_TERM_D");
	}
	
	public boolean isNullEnerTermD()
	{
		return this.enerTermDNull;
	}
	public long getCsmoEspBrutD()
	{
		return this.csmoEspBrutD;
	}
	public void setCsmoEspBrutD(long _csmoEspBrutD)
	{
		this.csmoEspBrutD = _csmoEspBrutD;
		this.csmoEspBrutDModified = true;
		this.csmoEspBrutDNull = false;
	}
	public void setNullCsmoEspBrutD()
	{
		this.csmoEspBrutD = 0;
		this.csmoEspBrutDModified = true;
		this.csmoEspBrutDNull = true;
	}
	public static double sumCsmoEspBrutD(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"CSMO_ESP_BRUT_D");
	}
	
	public boolean isNullCsmoEspBrutD()
	{
		return this.csmoEspBrutDNull;
	}
	public long getCsmoEspNetD()
	{
		return this.csmoEspNetD;
	}
	public void setCsmoEspNetD(long _csmoEspNetD)
	{
		this.csmoEspNetD = _csmoEspNetD;
		this.csmoEspNetDModified = true;
		this.csmoEspNetDNull = false;
	}
	public void setNullCsmoEspNetD()
	{
		this.csmoEspNetD = 0;
		this.csmoEspNetDModified = true;
		this.csmoEspNetDNull = true;
	}
	public static double sumCsmoEspNetD(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"CSMO_ESP_NET_D");
	}
	
	public boolean isNullCsmoEspNetD()
	{
		return this.csmoEspNetDNull;
	}
	/**
	 * Returns an empty string both when the field is null and when it holds the literal text
	 * "null"; isNullCodUsuarioAct looks only at the null flag, so the two can differ.
	 */
	public String getCodUsuarioAct()
	{
		if(this.codUsuarioAct==null)
		{
			return "";
		}
		else if(this.codUsuarioAct.equals("null"))
		{
			return "";
		}
		else
			return this.codUsuarioAct;
	}
	/**
	 * Passing null has the same effect as setNullCodUsuarioAct, because the null flag is taken
	 * from the argument.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct==null);
	}
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}
	public Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	/**
	 * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and the
	 * null flag follows that result; use setFecHorActExtended to keep the value exactly as given.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct==null);
	}
	/**
	 * Stores the given Date as is, without passing it through SQLLanguageHelper; copy uses this
	 * setter.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct==null);
	}
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection,String _where)throws java.sql.SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}
	
	/**
	 * Every column of the copy goes through a setter, so all of its modified flags end up true
	 * whatever the source's flags were, and an insert on the copy writes every column.
	 * COD_USUARIO_ACT is copied through getCodUsuarioAct, so a source value of "null" becomes ""
	 * in the copy, and FEC_HOR_ACT refers to the same Date instance as the source.
	 */
	public CenopePadiEnelConfVapor copy() 
	{
		CenopePadiEnelConfVapor newObj = new CenopePadiEnelConfVapor();
		if(this.idConfVaporNull)
			newObj.setNullIdConfVapor();
		else
			newObj.setIdConfVapor(getIdConfVapor());
		
		if(this.idSecuencialNull)
			newObj.setNullIdSecuencial();
		else
			newObj.setIdSecuencial(getIdSecuencial());
		
		if(this.csmoVaporDNull)
			newObj.setNullCsmoVaporD();
		else
			newObj.setCsmoVaporD(getCsmoVaporD());
		
		if(this.entalpVaporDNull)
			newObj.setNullEntalpVaporD();
		else
			newObj.setEntalpVaporD(getEntalpVaporD());
		
		if(this.enerTermDNull)
			newObj.setNullEnerTermD();
		else
			newObj.setEnerTermD(getEnerTermD());
		
		if(this.csmoEspBrutDNull)
			newObj.setNullCsmoEspBrutD();
		else
			newObj.setCsmoEspBrutD(getCsmoEspBrutD());
		
		if(this.csmoEspNetDNull)
			newObj.setNullCsmoEspNetD();
		else
			newObj.setCsmoEspNetD(getCsmoEspNetD());
		
		if(this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		
		if(this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		
		if(this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		
		return newObj;
	}
	
	/**
	 * Called after a successful insert, insertAll, update or load, so later writes send only
	 * columns changed after that point.
	 */
	protected void resetModifiedFlags()
	{
		this.idConfVaporModified = false;
		this.idSecuencialModified = false;
		this.csmoVaporDModified = false;
		this.entalpVaporDModified = false;
		this.enerTermDModified = false;
		this.csmoEspBrutDModified = false;
		this.csmoEspNetDModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
	}
	/**
	 * Used after delete so that a later insert on the same object sends every column again.
	 */
	protected void setModifiedFlags()
	{
		this.idConfVaporModified = true;
		this.idSecuencialModified = true;
		this.csmoVaporDModified = true;
		this.entalpVaporDModified = true;
		this.enerTermDModified = true;
		this.csmoEspBrutDModified = true;
		this.csmoEspNetDModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
	}
	/**
	 * Builds a column list and a matching list of placeholders from the modified flags, then binds
	 * values in the same fixed column order; the two passes must stay in step or values land in
	 * the wrong columns. Example: with only ID_CONF_VAPOR and CSMO_VAPOR_D modified, the statement
	 * is INSERT INTO CENOPE_PADI_ENEL_CONF_VAPOR( "ID_CONF_VAPOR","CSMO_VAPOR_D","OPTIMIST_LOCK")
	 * VALUES ( ?,?,?). Columns left out take whatever the table provides for them.
	 */
	public boolean insert(Connection _connection)throws java.sql.SQLException
	{
		StringBuffer strColumns = new StringBuffer(161);
		StringBuffer strValues = new StringBuffer(30);
		// Separator for the next item: a space before the first column, then a comma before each
		// one after it.
		char cFirstTime=' ';
		
		if(this.idConfVaporModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_CONF_VAPOR");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.idSecuencialModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_SECUENCIAL");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.csmoVaporDModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("CSMO_VAPOR_D");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.entalpVaporDModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ENTALP_VAPOR_D");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.enerTermDModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ENER_TERM_D");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.csmoEspBrutDModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("CSMO_ESP_BRUT_D");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.csmoEspNetDModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("CSMO_ESP_NET_D");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.codUsuarioActModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		if(this.fecHorActModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}
		
		// OPTIMIST_LOCK is always in the column list, whatever its modified flag, and is always
		// bound to 1 below.
		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';
		
		
		
		// The constant added to the two list lengths is only an initial capacity hint; the buffer
		// grows as needed.
		StringBuffer strSentence = new StringBuffer(
			51
		   + strColumns.length()
		   + strValues.length());
		   
		strSentence.append("INSERT INTO CENOPE_PADI_ENEL_CONF_VAPOR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex= 1;
		try
		{
			// Placeholders are numbered from 1 and iIndex advances once per modified column, so
			// binding must follow the same order as the column list.
			ps = _connection.prepareStatement(strSentence.toString());
			if(this.idConfVaporModified)
			{
				if(this.idConfVaporNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.idConfVapor);
			}
			if(this.idSecuencialModified)
			{
				if(this.idSecuencialNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.idSecuencial);
			}
			if(this.csmoVaporDModified)
			{
				if(this.csmoVaporDNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.csmoVaporD);
			}
			if(this.entalpVaporDModified)
			{
				if(this.entalpVaporDNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.entalpVaporD);
			}
			if(this.enerTermDModified)
			{
				if(this.enerTermDNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.enerTermD);
			}
			if(this.csmoEspBrutDModified)
			{
				if(this.csmoEspBrutDNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.csmoEspBrutD);
			}
			if(this.csmoEspNetDModified)
			{
				if(this.csmoEspNetDNull)
					ps.setNull( iIndex++, Types.NUMERIC );
				else
					ps.setLong(iIndex++,this.csmoEspNetD);
			}
			if(this.codUsuarioActModified)
			{
				if(this.codUsuarioActNull)
					ps.setNull( iIndex++, Types.VARCHAR );
				else
					ps.setString(iIndex++,this.codUsuarioAct);
			}
			if(this.fecHorActModified)
			{
				// A null date is bound with type DATE; otherwise the value is bound as a Timestamp
				// made from its milliseconds, so any time part the Date carries is sent.
				if(this.fecHorActNull)
					ps.setNull( iIndex++, Types.DATE );
				else
					ps.setTimestamp(iIndex++,new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			
			// New rows start at lock version 1, and the object is set to match so a following
			// update or delete finds the row.
			ps.setLong(iIndex++,1L);
			this.setOptimistLock(1L);
		
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
				ps.close();
		}
		// Reached only if executeUpdate did not throw; after a failure the flags stay set, so a
		// retry sends the same columns.
		resetModifiedFlags();
		return true;
	}
	/**
	 * Writes every column regardless of the modified flags, binding NULL wherever a null flag is
	 * set; OPTIMIST_LOCK is bound to 1 as in insert.
	 */
	public boolean insertAll(Connection _connection)throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(this.idConfVaporNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.idConfVapor);
			
			if(this.idSecuencialNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.idSecuencial);
			
			if(this.csmoVaporDNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.csmoVaporD);
			
			if(this.entalpVaporDNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.entalpVaporD);
			
			if(this.enerTermDNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.enerTermD);
			
			if(this.csmoEspBrutDNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.csmoEspBrutD);
			
			if(this.csmoEspNetDNull)
				ps.setNull( iIndex++, Types.NUMERIC );
			else
				ps.setLong(iIndex++,this.csmoEspNetD);
			
			if(this.codUsuarioActNull)
				ps.setNull( iIndex++, Types.VARCHAR );
			else
				ps.setString(iIndex++,this.codUsuarioAct);
			
			if(this.fecHorActNull)
				ps.setNull( iIndex++, Types.DATE );
			else
				ps.setTimestamp(iIndex++,new java.sql.Timestamp(this.fecHorAct.getTime()));
			
			ps.setLong(iIndex++,1L);
			this.setOptimistLock(1L);
			
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK, and matches the row by the
	 * current idConfVapor and optimistLock fields. If ID_CONF_VAPOR itself was changed with its
	 * setter, the WHERE clause uses that new value, so it must already exist in the table.
	 */
	public boolean update(Connection _connection) 
		throws java.sql.SQLException, 
		GcgcCorruptedRegisterException 
	{
		StringBuffer strSet = new StringBuffer(181);
		char cFirstTime = ' ';
		// When no column is modified, no statement runs, the method still returns true, and the
		// lock value stays the same.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock=1L;
			
		if(this.idConfVaporModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_VAPOR");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.idSecuencialModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.csmoVaporDModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CSMO_VAPOR_D");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.entalpVaporDModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENTALP_VAPOR_D");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.enerTermDModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENER_TERM_D");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.csmoEspBrutDModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CSMO_ESP_BRUT_D");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.csmoEspNetDModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CSMO_ESP_NET_D");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		
		// The lock column is added to SET even when nothing else was, but the statement runs only
		// if hasColumnToUpdate is true.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		
		if(hasColumnToUpdate==true) 
		{
			StringBuffer strSentence = new StringBuffer(
				81
				+strSet.length());					
			strSentence.append("UPDATE CENOPE_PADI_ENEL_CONF_VAPOR");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONF_VAPOR=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(this.idConfVaporModified)
				{
					if(this.idConfVaporNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.idConfVapor);
				}
				if(this.idSecuencialModified)
				{
					if(this.idSecuencialNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.idSecuencial);
				}
				if(this.csmoVaporDModified)
				{
					if(this.csmoVaporDNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.csmoVaporD);
				}
				if(this.entalpVaporDModified)
				{
					if(this.entalpVaporDNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.entalpVaporD);
				}
				if(this.enerTermDModified)
				{
					if(this.enerTermDNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.enerTermD);
				}
				if(this.csmoEspBrutDModified)
				{
					if(this.csmoEspBrutDNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.csmoEspBrutD);
				}
				if(this.csmoEspNetDModified)
				{
					if(this.csmoEspNetDNull)
						psUpdate.setNull( iIndex++, Types.NUMERIC );
					else
						psUpdate.setLong(iIndex++,this.csmoEspNetD);
				}
				if(this.codUsuarioActModified)
				{
					if(this.codUsuarioActNull)
						psUpdate.setNull( iIndex++, Types.VARCHAR );
					else
						psUpdate.setString(iIndex++,this.codUsuarioAct);
				}
				if(this.fecHorActModified)
				{
					if(this.fecHorActNull)
						psUpdate.setNull( iIndex++, Types.DATE );
					else
						psUpdate.setTimestamp(iIndex++,new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				// the lock counter wraps back to 1 after 99
				lNextOptimistLock=(this.optimistLock < 99)?this.optimistLock+1: 1L;
				// Binding order is the new lock for SET, then the key and the old lock for WHERE.
				// Example: optimistLock 5 sets OPTIMIST_LOCK=6 where OPTIMIST_LOCK=5; with
				// optimistLock 99 the new value is 1.
				psUpdate.setLong(iIndex++, lNextOptimistLock);
				psUpdate.setLong(iIndex++, this.idConfVapor);
				psUpdate.setLong(iIndex++, this.optimistLock);
				
				// Zero rows means no row has this key with this lock value; the exception leaves
				// the object's lock and modified flags unchanged.
				if(psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table " +
						"CENOPE_PADI_ENEL_CONF_VAPOR");
			}
			finally
			{
				if(psUpdate != null)
					psUpdate.close();
			}
			// The object's lock advances only after the row was written, keeping it equal to the
			// stored value for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes by key and lock value and throws GcgcCorruptedRegisterException when no row matched.
	 * The object keeps its field values, and all modified flags are set so it can be inserted
	 * again in full.
	 */
	public boolean delete(Connection _connection) 
		throws java.sql.SQLException, 
		GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, this.idConfVapor);
			ps.setLong(iIndex++, this.optimistLock);
			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table " +
					"CENOPE_PADI_ENEL_CONF_VAPOR");
		}
		finally
		{
			if(ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns a loaded object, or null when no row has the key. Closing the statement also closes
	 * its ResultSet under JDBC.
	 */
	public static CenopePadiEnelConfVapor read(
		Connection _connection
		,long _idConfVapor)throws java.sql.SQLException
	{
		CenopePadiEnelConfVapor refCenopePadiEnelConfVapor = 
			new CenopePadiEnelConfVapor();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idConfVapor);
		
		ResultSet rs = ps.executeQuery();
		if(rs.next())
		{
			refCenopePadiEnelConfVapor.loadResultSet(rs);
		}
		else
		{
			refCenopePadiEnelConfVapor = null;
		}
		ps.close();
		return refCenopePadiEnelConfVapor;
	}
	/**
	 * Reads the current row by column name and calls wasNull right after each get, since wasNull
	 * reports only on the most recent read.
	 */
	public void loadResultSet(ResultSet _rs)
	    throws SQLException
	{
		this.idConfVapor = _rs.getLong("ID_CONF_VAPOR");
		this.idConfVaporNull = _rs.wasNull();
		this.idSecuencial = _rs.getLong("ID_SECUENCIAL");
		this.idSecuencialNull = _rs.wasNull();
		this.csmoVaporD = _rs.getLong("CSMO_VAPOR_D");
		this.csmoVaporDNull = _rs.wasNull();
		this.entalpVaporD = _rs.getLong("ENTALP_VAPOR_D");
		this.entalpVaporDNull = _rs.wasNull();
		this.enerTermD = _rs.getLong("ENER_TERM_D");
		this.enerTermDNull = _rs.wasNull();
		this.csmoEspBrutD = _rs.getLong("CSMO_ESP_BRUT_D");
		this.csmoEspBrutDNull = _rs.wasNull();
		this.csmoEspNetD = _rs.getLong("CSMO_ESP_NET_D");
		this.csmoEspNetDNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// When the date is not null, getDate runs a second time, so the wasNull check that follows
		// refers to that second read; the result is the same either way.
		if(_rs.getDate("FEC_HOR_ACT")!=null)
		  this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
		  this.fecHorAct=null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// A freshly loaded object has no modified columns, so a following update writes only what
		// the caller changes afterward.
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are inserted into the SQL text as given, with no binding; a null or blank
	 * value skips its clause. Returns a Vector of loaded rows, which is empty when nothing
	 * matches.
	 */
	public static Vector search(Connection _connection,String _where,String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_VAPOR ";
		if(_where!=null && _where.trim().length()>0)
	        query += "WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
	        query += " ORDER BY "+_sort+" ";
		    
      	Statement myStatement = _connection.createStatement();
      	ResultSet ls_rs = myStatement.executeQuery(query);
      	
		Vector myCenopePadiEnelConfVapores = new  Vector();
		while (ls_rs.next())
      	{
			CenopePadiEnelConfVapor myCenopePadiEnelConfVapor = new CenopePadiEnelConfVapor();
			myCenopePadiEnelConfVapor.loadResultSet(ls_rs);
			myCenopePadiEnelConfVapores.addElement(myCenopePadiEnelConfVapor);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiEnelConfVapores;
	}
	
	/**
	 * Same query as search, but the Statement and ResultSet stay open until the caller calls close
	 * on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_VAPOR ";
		if(_where!=null && _where.trim().length()>0)
	        query += "WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
	        query += " ORDER BY "+_sort+" ";
		    
      	Statement myStatement = _connection.createStatement();
      	ResultSet ls_rs = myStatement.executeQuery(query);
      	
		ISQLIterator itCenopePadiEnelConfVapores = 
			new SQLIterator(ls_rs);
		return itCenopePadiEnelConfVapores;
	}
	/**
	 * Reads one row ahead: ne records whether a row is waiting, so the constructor already moves
	 * to the first row.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		@Override
		public boolean hasNext()
			throws SQLException
		{
			return ne;
		}
		/**
		 * Loads the waiting row into a new object before advancing, then throws
		 * NoSuchElementException once the rows are exhausted.
		 */
		public Object next()
			throws SQLException
		{
			if(hasNext())
			{
				CenopePadiEnelConfVapor myCenopePadiEnelConfVapor = new CenopePadiEnelConfVapor();
				myCenopePadiEnelConfVapor.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiEnelConfVapor;
			}
			else
			{
			  	throw new NoSuchElementException();
			}
		}
		@Override
		public void close()
			throws SQLException
		{
			// The Statement is fetched before the ResultSet is closed, since JDBC methods on a
			// closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	/**
	 * COUNT(*) always yields one row, even when nothing matches, so the result of next() is not
	 * checked.
	 */
	public static long countByCriteria(Connection _connection,String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_VAPOR ";
		if(_where!=null && _where.trim().length()>0)
	        query += "WHERE "+_where+" ";
		    
      	Statement myStatement = _connection.createStatement();
      	ResultSet ls_rs = myStatement.executeQuery(query);
      	ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * _columnName and _where are pasted into the SQL text. SUM over no rows is NULL, which
	 * getDouble returns as 0.0.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_VAPOR ";
		if(_where!=null && _where.trim().length()>0)
	        query += "WHERE "+_where+" ";
		    
      	Statement myStatement = _connection.createStatement();
      	ResultSet ls_rs = myStatement.executeQuery(query);
      	ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Runs _function over _columnName for the matching rows. A BigDecimal result is returned as a
	 * Double and a Timestamp as a java.sql.Date with the same milliseconds; any other type is
	 * returned as the driver gives it, and a NULL aggregate gives null.
	 */
	private static Object functionByCriteria(
		Connection _connection
		,String _where
		,String _columnName
		,String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION " +
					"FROM CENOPE_PADI_ENEL_CONF_VAPOR ";
		if(_where!=null && _where.trim().length()>0)
	        query += "WHERE "+_where+" ";
		    
      	Statement myStatement = _connection.createStatement();
      	ResultSet ls_rs = myStatement.executeQuery(query);
      	Object obj_result=null;
      	if(ls_rs.next())
      	{
			obj_result=ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
			{
				obj_result=new Double(
					((BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof Timestamp)
			{
				obj_result=new Date(
					((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Returns the largest value of the named column over matching rows, converted as in
	 * functionByCriteria; MIN works the same way below.
	 */
	public static Object maxByCriteria(Connection _connection, String _where,String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName, "MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where,String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName, "MIN");
	}
	
	/**
	 * Fetches the next value of sequence CENOPE_SEQ_PADI_ENEL_VAPOR with a single-row SELECT FROM
	 * DUAL and stores it through setIdConfVapor, marking the key modified so insert sends it. If
	 * no row comes back, the key is left unchanged. Call this before insert.
	 */
	public void newId(Connection _connection)throws java.sql.SQLException
	{
		java.sql.ResultSet rs=null;
		java.sql.Statement st=null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PADI_ENEL_VAPOR.NEXTVAL FROM DUAL");
			if(rs.next())
			{
				this.setIdConfVapor(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if(st != null)
				st.close();
		}
	}
	/**
	 * Borrows a connection from the shared Pool for the sequence read and returns it in the
	 * finally block, even when the read fails.
	 */
	public void newId()throws java.sql.SQLException
	{
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}
	
}
