/*
 * Maps one row of table CENSAP_ALARMAS_HIS to an in-memory object and runs its SQL over a JDBC
 * Connection that the caller supplies. Each column has a value, a null flag and a modified flag.
 * Setters raise the modified flag, and insert and update write only flagged columns and then clear
 * the flags; loadResultSet fills the values from a row and clears them too. OPTIMIST_LOCK acts as
 * a row version: insert writes 1, while update and delete match on the id plus the held version
 * and throw GcgcCorruptedRegisterException when no row matches. Static helpers read, search,
 * iterate, count and aggregate rows using a raw WHERE fragment, and newId draws the key from a
 * sequence.
 */
package com.cydenex.ocen.sap.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds one row's columns with a pair of flags for each. A new instance starts with every column
 * null and unmodified, so inserting a fresh object without calling any setter writes only
 * OPTIMIST_LOCK.
 */
public class CensapAlarmasHis
{
	/**
	 * The column order here fixes the order in which insertAll binds its parameters: eleven data
	 * columns, then OPTIMIST_LOCK as the twelfth.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_ALARMAS_HIS(COD_TIPO_ALARMA,COD_MEDIDA,FECHA,FEC_HOR_ACT,COD_USUARIO_ACT,VALOR_CAUSANTE,VALOR_LIMITE,ESTADO,COD_FOR,ID_ALARMAS_HIS,USR_RECONOCE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the key and the held version, so delete removes nothing when another write
	 * has changed OPTIMIST_LOCK since this object was read.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_ALARMAS_HIS WHERE ID_ALARMAS_HIS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSAP_ALARMAS_HIS WHERE ID_ALARMAS_HIS=?";

	/**
	 * Each column below is a triple: the value, a Null flag that overrides the value, and a
	 * Modified flag that decides whether insert and update include the column. Numeric columns
	 * hold 0 when null.
	 */
	private long codTipoAlarma;
	private boolean codTipoAlarmaNull=true;
	private boolean codTipoAlarmaModified=false;
	private long codMedida;
	private boolean codMedidaNull=true;
	private boolean codMedidaModified=false;
	private Date fecha;
	private boolean fechaNull=true;
	private boolean fechaModified=false;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private double valorCausante;
	private boolean valorCausanteNull=true;
	private boolean valorCausanteModified=false;
	private double valorLimite;
	private boolean valorLimiteNull=true;
	private boolean valorLimiteModified=false;
	private long estado;
	private boolean estadoNull=true;
	private boolean estadoModified=false;
	private long codFor;
	private boolean codForNull=true;
	private boolean codForModified=false;
	private long idAlarmasHis;
	private boolean idAlarmasHisNull=true;
	private boolean idAlarmasHisModified=false;
	private long usrReconoce;
	private boolean usrReconoceNull=true;
	private boolean usrReconoceModified=false;

	public long getCodTipoAlarma()
	{
		return codTipoAlarma;
	}
	
	/**
	 * Marks the column as set and non-null, so the next insert or update writes this value.
	 */
	public void setCodTipoAlarma( long _codTipoAlarma)
	{
		codTipoAlarma = _codTipoAlarma;
		codTipoAlarmaModified = true;
		codTipoAlarmaNull = false;
	}
	
	/**
	 * Zeroes the value but keeps it marked modified, so insert and update bind SQL NULL for this
	 * column instead of skipping it.
	 */
	public void setNullCodTipoAlarma()
	{
		codTipoAlarma = 0;
		codTipoAlarmaModified=true;
		codTipoAlarmaNull = true;
	}
	
	/**
	 * Delegates to sumByCriteria, as each sum* method below does for its own column. It returns 0
	 * when no row matches, because SQL SUM yields NULL there and getDouble maps NULL to 0.
	 */
	public static double sumCodTipoAlarma(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_TIPO_ALARMA");
	}
	
	/**
	 * Read this flag rather than the getter to tell a stored 0 from a database NULL.
	 */
	public boolean isNullCodTipoAlarma()
	{
		return codTipoAlarmaNull;
	}
	
	public long getCodMedida()
	{
		return codMedida;
	}
	
	public void setCodMedida( long _codMedida)
	{
		codMedida = _codMedida;
		codMedidaModified = true;
		codMedidaNull = false;
	}
	
	public void setNullCodMedida()
	{
		codMedida = 0;
		codMedidaModified=true;
		codMedidaNull = true;
	}
	
	public static double sumCodMedida(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}
	
	public boolean isNullCodMedida()
	{
		return codMedidaNull;
	}
	
	public Date getFecha()
	{
		return fecha;
	}
	
	/**
	 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime, not the argument
	 * itself, and sets the null flag from that result.
	 */
	public void setFecha( Date _fecha)
	{
		fecha = SQLLanguageHelper.simpleDateWithoutTime( _fecha);
		fechaModified = true;
		fechaNull = (fecha==null);
	}
	
	/**
	 * Stores the argument unchanged, unlike setFecha. copy uses this form so the copied date is
	 * not passed through the helper a second time.
	 */
	public void setFechaExtended( Date _fecha)
	{
		fecha = _fecha;
		fechaModified = true;
		fechaNull = (fecha==null);
	}
	
	public void setNullFecha()
	{
		fecha = null;
		fechaModified=true;
		fechaNull = true;
	}
	
	public boolean isNullFecha()
	{
		return fechaNull;
	}
	
	public Date getFecHorAct()
	{
		return fecHorAct;
	}
	
	/**
	 * Unlike setFecha, both setters for this column store the argument as given.
	 */
	public void setFecHorAct( Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}
	
	public void setFecHorActExtended( Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}
	
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified=true;
		fecHorActNull = true;
	}
	
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
	
	/**
	 * Maps both a null field and the literal text "null" to an empty string, so callers never
	 * receive null. Use isNullCodUsuarioAct to tell these cases apart.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct==null) {return "";}
		if (codUsuarioAct.equals("null")) {return "";}
		return codUsuarioAct;
	}
	
	public void setCodUsuarioAct( String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct==null);
	}
	
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified=true;
		codUsuarioActNull = true;
	}
	
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}
	
	/**
	 * Holds the row version last read or written; update and delete send it in their WHERE clause.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	
	/**
	 * Setting this by hand changes which version update and delete expect. insert, insertAll and
	 * update overwrite it when they run.
	 */
	public void setOptimistLock( long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified=true;
		optimistLockNull = true;
	}
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	
	public double getValorCausante()
	{
		return valorCausante;
	}
	
	public void setValorCausante( double _valorCausante)
	{
		valorCausante = _valorCausante;
		valorCausanteModified = true;
		valorCausanteNull = false;
	}
	
	public void setNullValorCausante()
	{
		valorCausante = 0;
		valorCausanteModified=true;
		valorCausanteNull = true;
	}
	
	public static double sumValorCausante(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VALOR_CAUSANTE");
	}
	
	public boolean isNullValorCausante()
	{
		return valorCausanteNull;
	}
	
	public double getValorLimite()
	{
		return valorLimite;
	}
	
	public void setValorLimite( double _valorLimite)
	{
		valorLimite = _valorLimite;
		valorLimiteModified = true;
		valorLimiteNull = false;
	}
	
	public void setNullValorLimite()
	{
		valorLimite = 0;
		valorLimiteModified=true;
		valorLimiteNull = true;
	}
	
	public static double sumValorLimite(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VALOR_LIMITE");
	}
	
	public boolean isNullValorLimite()
	{
		return valorLimiteNull;
	}
	
	public long getEstado()
	{
		return estado;
	}
	
	public void setEstado( long _estado)
	{
		estado = _estado;
		estadoModified = true;
		estadoNull = false;
	}
	
	public void setNullEstado()
	{
		estado = 0;
		estadoModified=true;
		estadoNull = true;
	}
	
	public static double sumEstado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ESTADO");
	}
	
	public boolean isNullEstado()
	{
		return estadoNull;
	}
	
	public long getCodFor()
	{
		return codFor;
	}
	
	public void setCodFor( long _codFor)
	{
		codFor = _codFor;
		codForModified = true;
		codForNull = false;
	}
	
	public void setNullCodFor()
	{
		codFor = 0;
		codForModified=true;
		codForNull = true;
	}
	
	public static double sumCodFor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_FOR");
	}
	
	public boolean isNullCodFor()
	{
		return codForNull;
	}
	
	/**
	 * This key is what read, update and delete use to find the row.
	 */
	public long getIdAlarmasHis()
	{
		return idAlarmasHis;
	}
	
	public void setIdAlarmasHis( long _idAlarmasHis)
	{
		idAlarmasHis = _idAlarmasHis;
		idAlarmasHisModified = true;
		idAlarmasHisNull = false;
	}
	
	public void setNullIdAlarmasHis()
	{
		idAlarmasHis = 0;
		idAlarmasHisModified=true;
		idAlarmasHisNull = true;
	}
	
	public static double sumIdAlarmasHis(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ALARMAS_HIS");
	}
	
	public boolean isNullIdAlarmasHis()
	{
		return idAlarmasHisNull;
	}
	
	public long getUsrReconoce()
	{
		return usrReconoce;
	}
	
	public void setUsrReconoce( long _usrReconoce)
	{
		usrReconoce = _usrReconoce;
		usrReconoceModified = true;
		usrReconoceNull = false;
	}
	
	public void setNullUsrReconoce()
	{
		usrReconoce = 0;
		usrReconoceModified=true;
		usrReconoceNull = true;
	}
	
	public static double sumUsrReconoce(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "USR_RECONOCE");
	}
	
	public boolean isNullUsrReconoce()
	{
		return usrReconoceNull;
	}
	
	/**
	 * Builds the copy through the public setters, so every column of the copy is marked modified
	 * whatever the source flags were, and inserting the copy writes all columns. A non-null
	 * CodUsuarioAct goes through its getter, so a stored "null" text becomes an empty string in
	 * the copy.
	 */
	public CensapAlarmasHis copy()
	{
		CensapAlarmasHis newObj = new CensapAlarmasHis();
		if (codTipoAlarmaNull) {newObj.setNullCodTipoAlarma();} else {newObj.setCodTipoAlarma( getCodTipoAlarma());}
		if (codMedidaNull) {newObj.setNullCodMedida();} else {newObj.setCodMedida( getCodMedida());}
		if (fechaNull) {newObj.setNullFecha();} else {newObj.setFechaExtended( getFecha());}
		if (fecHorActNull) {newObj.setNullFecHorAct();} else {newObj.setFecHorAct( getFecHorAct());}
		if (codUsuarioActNull) {newObj.setNullCodUsuarioAct();} else {newObj.setCodUsuarioAct( getCodUsuarioAct());}
		if (optimistLockNull) {newObj.setNullOptimistLock();} else {newObj.setOptimistLock( getOptimistLock());}
		if (valorCausanteNull) {newObj.setNullValorCausante();} else {newObj.setValorCausante( getValorCausante());}
		if (valorLimiteNull) {newObj.setNullValorLimite();} else {newObj.setValorLimite( getValorLimite());}
		if (estadoNull) {newObj.setNullEstado();} else {newObj.setEstado( getEstado());}
		if (codForNull) {newObj.setNullCodFor();} else {newObj.setCodFor( getCodFor());}
		if (idAlarmasHisNull) {newObj.setNullIdAlarmasHis();} else {newObj.setIdAlarmasHis( getIdAlarmasHis());}
		if (usrReconoceNull) {newObj.setNullUsrReconoce();} else {newObj.setUsrReconoce( getUsrReconoce());}
		return newObj;
	}
	
	/**
	 * Called after a successful write or a load, so the object again reports no pending changes.
	 */
	protected void resetModifiedFlags()
	{
		codTipoAlarmaModified=false;
		codMedidaModified=false;
		fechaModified=false;
		fecHorActModified=false;
		codUsuarioActModified=false;
		optimistLockModified=false;
		valorCausanteModified=false;
		valorLimiteModified=false;
		estadoModified=false;
		codForModified=false;
		idAlarmasHisModified=false;
		usrReconoceModified=false;
	}
	
	/**
	 * Used after delete so that inserting the same object again writes every column, not just
	 * those changed since the last load.
	 */
	protected void setModifiedFlags()
	{
		codTipoAlarmaModified=true;
		codMedidaModified=true;
		fechaModified=true;
		fecHorActModified=true;
		codUsuarioActModified=true;
		optimistLockModified=true;
		valorCausanteModified=true;
		valorLimiteModified=true;
		estadoModified=true;
		codForModified=true;
		idAlarmasHisModified=true;
		usrReconoceModified=true;
	}
	
	/**
	 * Builds the column and placeholder lists from the modified flags, binds the values in the
	 * same order, always appends OPTIMIST_LOCK with the value 1, and then clears the flags. An
	 * SQLException from the statement skips clearing the flags.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(170);
		StringBuffer strValues = new StringBuffer(36);
		// Holds a space before the first item and a comma after it. For example, with only
		// COD_MEDIDA and ESTADO modified, the lists become "COD_MEDIDA","ESTADO","OPTIMIST_LOCK"
		// and ?,?,? (each with a leading space).
		char cFirstTime = ' ';
		if (codTipoAlarmaModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_TIPO_ALARMA"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (codMedidaModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MEDIDA"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (fechaModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FECHA"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (fecHorActModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (codUsuarioActModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (valorCausanteModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("VALOR_CAUSANTE"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (valorLimiteModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("VALOR_LIMITE"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (estadoModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ESTADO"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (codForModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_FOR"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (idAlarmasHisModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_ALARMAS_HIS"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		if (usrReconoceModified) {strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("USR_RECONOCE"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';}
		// OPTIMIST_LOCK is added whatever its modified flag says and is not part of the per-column
		// checks above, so a new row always starts at version 1.
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');strValues.append(cFirstTime); strValues.append('?'); cFirstTime=',';
		
		// 42 is the length of the fixed text around the two lists and serves only as the initial
		// capacity.
		StringBuffer strSentence = new StringBuffer( 42+strColumns.length()+strValues.length());
		strSentence.append( "INSERT INTO CENSAP_ALARMAS_HIS(");
		strSentence.append( strColumns);
		strSentence.append( ") VALUES (");
		strSentence.append( strValues);
		strSentence.append( ")");
		PreparedStatement ps = null;
		// Must advance in the same order as the column list built above; reordering either block
		// would bind values to the wrong columns.
		int iIndex=1; // Column index
		try
		{
			ps=_connection.prepareStatement( strSentence.toString());
			if (codTipoAlarmaModified)
			{
				if (codTipoAlarmaNull) {ps.setNull(iIndex, Types.NUMERIC);} else {ps.setLong(iIndex,codTipoAlarma);}
				iIndex++; 
			}
			if (codMedidaModified)
			{
				if (codMedidaNull) {ps.setNull(iIndex, Types.NUMERIC);} else {ps.setLong(iIndex,codMedida);}
				iIndex++; 
			}
			if (fechaModified)
			{
				if (fechaNull) {ps.setNull(iIndex, Types.DATE);} else {ps.setTimestamp(iIndex,new Timestamp(fecha.getTime()));}
				iIndex++; 
			}
			if (fecHorActModified)
			{
				if (fecHorActNull) {ps.setNull(iIndex, Types.DATE);} else {ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));}
				iIndex++; 
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull) {ps.setNull(iIndex, Types.VARCHAR);} else {ps.setString(iIndex,codUsuarioAct);}
				iIndex++; 
			}
			if (valorCausanteModified)
			{
				if (valorCausanteNull) {ps.setNull(iIndex, Types.DOUBLE);} else {ps.setDouble(iIndex,valorCausante);}
				iIndex++; 
			}
			if (valorLimiteModified)
			{
				if (valorLimiteNull) {ps.setNull(iIndex, Types.DOUBLE);} else {ps.setDouble(iIndex,valorLimite);}
				iIndex++; 
			}
			if (estadoModified)
			{
				if (estadoNull) {ps.setNull(iIndex, Types.NUMERIC);} else {ps.setLong(iIndex,estado);}
				iIndex++; 
			}
			if (codForModified)
			{
				if (codForNull) {ps.setNull(iIndex, Types.NUMERIC);} else {ps.setLong(iIndex,codFor);}
				iIndex++; 
			}
			if (idAlarmasHisModified)
			{
				if (idAlarmasHisNull) {ps.setNull(iIndex, Types.NUMERIC);} else {ps.setLong(iIndex,idAlarmasHis);}
				iIndex++; 
			}
			if (usrReconoceModified)
			{
				if (usrReconoceNull) {ps.setNull(iIndex, Types.NUMERIC);} else {ps.setLong(iIndex,usrReconoce);}
				iIndex++; 
			}
			// iIndex now points just past the last modified column, which is the OPTIMIST_LOCK
			// placeholder.
			ps.setLong(iIndex,1);
			// The version is recorded before executeUpdate, so it reads 1 even if the statement
			// then fails.
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate returned normally.
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Writes every column regardless of the modified flags, binding NULL where the null flag is
	 * set and fixing OPTIMIST_LOCK at 1. The binding order must follow SQL_INSERT_ALL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (codTipoAlarmaNull) {ps.setNull(iIndex, Types.NUMERIC);}else {ps.setLong(iIndex,codTipoAlarma);}
			iIndex++; 
			if (codMedidaNull) {ps.setNull(iIndex, Types.NUMERIC);}else {ps.setLong(iIndex,codMedida);}
			iIndex++; 
			if (fechaNull) {ps.setNull(iIndex, Types.DATE);}else {ps.setTimestamp(iIndex,new Timestamp(fecha.getTime()));}
			iIndex++; 
			if (fecHorActNull) {ps.setNull(iIndex, Types.DATE);}else {ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));}
			iIndex++; 
			if (codUsuarioActNull) {ps.setNull(iIndex, Types.VARCHAR);}else {ps.setString(iIndex,codUsuarioAct);}
			iIndex++; 
			if (valorCausanteNull) {ps.setNull(iIndex, Types.DOUBLE);}else {ps.setDouble(iIndex,valorCausante);}
			iIndex++; 
			if (valorLimiteNull) {ps.setNull(iIndex, Types.DOUBLE);}else {ps.setDouble(iIndex,valorLimite);}
			iIndex++; 
			if (estadoNull) {ps.setNull(iIndex, Types.NUMERIC);}else {ps.setLong(iIndex,estado);}
			iIndex++; 
			if (codForNull) {ps.setNull(iIndex, Types.NUMERIC);}else {ps.setLong(iIndex,codFor);}
			iIndex++; 
			if (idAlarmasHisNull) {ps.setNull(iIndex, Types.NUMERIC);}else {ps.setLong(iIndex,idAlarmasHis);}
			iIndex++; 
			if (usrReconoceNull) {ps.setNull(iIndex, Types.NUMERIC);}else {ps.setLong(iIndex,usrReconoce);}
			iIndex++; 
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	 * Builds a SET list from the modified columns plus the next version, and matches on
	 * ID_ALARMAS_HIS and the held version. When no column is modified it runs nothing and still
	 * returns true. When no row matches it throws GcgcCorruptedRegisterException and leaves the
	 * held version and flags unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(194); // StringBuffer which will contain the SET clause of the sentence
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Default for the new version; it is recomputed below from the held version before
		// binding.
		long lNextOptimistLock = 1;

		if (codTipoAlarmaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_ALARMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (valorCausanteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VALOR_CAUSANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (valorLimiteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("VALOR_LIMITE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (estadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codForModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_FOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idAlarmasHisModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ALARMAS_HIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (usrReconoceModified)
		{
			strSet.append(cFirstTime);
			strSet.append("USR_RECONOCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always in the SET list, but on its own it does not set
		// hasColumnToUpdate, so a call with nothing modified does not bump the version.
		strSet.append(cFirstTime); 
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			// Build the StringBuffer which will contain the sentence to execute
			StringBuffer strSentence = new StringBuffer(73 + strSet.length());
			strSentence.append("UPDATE CENSAP_ALARMAS_HIS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ALARMAS_HIS=? AND OPTIMIST_LOCK=?");
	
			PreparedStatement psUpdate = null;
			int iIndex = 1; // Column index
			try
			{
				// Prepare the sentence
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Set values
				if (codTipoAlarmaModified)
				{
					if (codTipoAlarmaNull) {psUpdate.setNull(iIndex, Types.NUMERIC);} else {psUpdate.setLong(iIndex, codTipoAlarma);}
					iIndex++;
				}
				if (codMedidaModified)
				{
					if (codMedidaNull) {psUpdate.setNull(iIndex, Types.NUMERIC);} else {psUpdate.setLong(iIndex, codMedida);}
					iIndex++;
				}
				if (fechaModified)
				{
					if (fechaNull) {psUpdate.setNull(iIndex, Types.DATE);} else {psUpdate.setTimestamp(iIndex, new Timestamp(fecha.getTime()));}
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull) {psUpdate.setNull(iIndex, Types.DATE);} else {psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));}
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull) {psUpdate.setNull(iIndex, Types.VARCHAR);} else {psUpdate.setString(iIndex, codUsuarioAct);}
					iIndex++;
				}
				if (valorCausanteModified)
				{
					if (valorCausanteNull) {psUpdate.setNull(iIndex, Types.DOUBLE);} else {psUpdate.setDouble(iIndex, valorCausante);}
					iIndex++;
				}
				if (valorLimiteModified)
				{
					if (valorLimiteNull) {psUpdate.setNull(iIndex, Types.DOUBLE);} else {psUpdate.setDouble(iIndex, valorLimite);}
					iIndex++;
				}
				if (estadoModified)
				{
					if (estadoNull) {psUpdate.setNull(iIndex, Types.NUMERIC);} else {psUpdate.setLong(iIndex, estado);}
					iIndex++;
				}
				if (codForModified)
				{
					if (codForNull) {psUpdate.setNull(iIndex, Types.NUMERIC);} else {psUpdate.setLong(iIndex, codFor);}
					iIndex++;
				}
				if (idAlarmasHisModified)
				{
					if (idAlarmasHisNull) {psUpdate.setNull(iIndex, Types.NUMERIC);} else {psUpdate.setLong(iIndex, idAlarmasHis);}
					iIndex++;
				}
				if (usrReconoceModified)
				{
					if (usrReconoceNull) {psUpdate.setNull(iIndex, Types.NUMERIC);} else {psUpdate.setLong(iIndex, usrReconoce);}
					iIndex++;
				}
				// The version cycles from 1 to 99 and then wraps. A held 98 writes 99, a held 99
				// writes 1, and any held value of 99 or more also writes 1.
				if (optimistLock < 99) {lNextOptimistLock = optimistLock + 1;} else {lNextOptimistLock = 1;}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
	
				// The WHERE key uses the field's current value, so if idAlarmasHis was changed
				// before this call, the statement looks for the new key rather than the one
				// originally read.
				psUpdate.setLong(iIndex, idAlarmasHis);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means the key is absent or another write changed OPTIMIST_LOCK after
				// this object was read. The exception is thrown before the held version and flags
				// change.
				if (psUpdate.executeUpdate() == 0) {throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_HIS");}
			}
			finally
			{
				if (psUpdate!=null)
				{
					psUpdate.close();
				}
			}
			// The object takes on the new version only after success, so a following update or
			// delete matches the row just written.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
	return true;
	}
	
	/**
	 * Removes the row that matches the held key and version, throwing
	 * GcgcCorruptedRegisterException when none matches. The field values stay in the object.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex=1; // Column index
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idAlarmasHis);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0) {throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_HIS");}
		}
		finally
		{
			if (ps!=null)
			{
				ps.close();
			}
		}
		// Marks every column modified so the object can be inserted again as a full row.
		setModifiedFlags();
		return true;
	}
	
	/**
	 * Returns null when no row has the key; otherwise returns a loaded object with all modified
	 * flags cleared.
	 */
	public static CensapAlarmasHis read(
		Connection _connection
		, long _idAlarmasHis
	) throws SQLException
	{
		CensapAlarmasHis refCensapAlarmasHis = new CensapAlarmasHis();
		PreparedStatement ps = null;
		int iIndex=1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAlarmasHis);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCensapAlarmasHis.loadResultSet( rs);
		}
		else refCensapAlarmasHis=null;
		// Under JDBC rules, closing the statement also closes its result set.
		ps.close();
		
		return refCensapAlarmasHis;
	}
	
	/**
	 * Reads every column of the current row by name, so any query that returns all twelve columns
	 * can feed it. Each null flag comes from wasNull after the matching read, and the modified
	 * flags are cleared at the end.
	 */
	public void loadResultSet( ResultSet _rs) throws SQLException
	{ 
		codTipoAlarma = _rs.getLong("COD_TIPO_ALARMA");
		codTipoAlarmaNull = _rs.wasNull();
		codMedida = _rs.getLong("COD_MEDIDA");
		codMedidaNull = _rs.wasNull();
		// The wasNull call below reports on the last read: getTimestamp when the date is present,
		// getDate when it is null. The flag therefore matches the branch taken.
		if (_rs.getDate("FECHA")!=(null)) {fecha=new Date(_rs.getTimestamp("FECHA").getTime());} else {fecha=null;}
		fechaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=(null)) {fecHorAct=new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());} else {fecHorAct=null;}
		fecHorActNull = _rs.wasNull();
		// A stored text of "null" is kept here as read; only getCodUsuarioAct turns it into an
		// empty string.
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		valorCausante = _rs.getDouble("VALOR_CAUSANTE");
		valorCausanteNull = _rs.wasNull();
		valorLimite = _rs.getDouble("VALOR_LIMITE");
		valorLimiteNull = _rs.wasNull();
		estado = _rs.getLong("ESTADO");
		estadoNull = _rs.wasNull();
		codFor = _rs.getLong("COD_FOR");
		codForNull = _rs.wasNull();
		idAlarmasHis = _rs.getLong("ID_ALARMAS_HIS");
		idAlarmasHisNull = _rs.wasNull();
		usrReconoce = _rs.getLong("USR_RECONOCE");
		usrReconoceNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Appends _where and _sort as SQL text after WHERE and ORDER BY, skipping each one when it is
	 * null or blank. Every row is loaded into a Vector in result order, and an empty result gives
	 * an empty Vector.
	 */
	public static Vector search(
		Connection _connection
		, String _where
		, String _sort
	) throws SQLException
	{
		// Build query string
		String query = "SELECT * FROM CENSAP_ALARMAS_HIS ";
		if (_where != null && _where.trim().length() > 0) {query += "WHERE " + _where  + " ";}
		if (_sort != null && _sort.trim().length() > 0) {query += " ORDER BY " + _sort  + " ";}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCensapAlarmasHises = new Vector();
		while (ls_rs.next())
		{
			CensapAlarmasHis myCensapAlarmasHis = new CensapAlarmasHis();
			myCensapAlarmasHis.loadResultSet(ls_rs);
			myCensapAlarmasHises.addElement(myCensapAlarmasHis);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapAlarmasHises;
	}

	/**
	 * Wraps an open ResultSet and reads one row ahead, so hasNext needs no database call. ne
	 * records whether the row under the cursor is still unread.
	 */
	static protected class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator( ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The first row is fetched in the constructor, so an empty result makes hasNext false
			// at once.
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		
		/**
		 * Builds the object from the row already under the cursor, then advances. Past the end it
		 * throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CensapAlarmasHis myCensapAlarmasHis = new CensapAlarmasHis();
				myCensapAlarmasHis.loadResultSet( rs);
				ne = rs.next();
				return myCensapAlarmasHis;
			}
			throw new NoSuchElementException();
		}
		
		/**
		 * Closes the result set and the statement that produced it, which searchIterator leaves
		 * open. The caller must call this when done.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Runs the same query as search, but rows are loaded lazily through SQLIterator. The statement
	 * stays open until the iterator is closed.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection
		, String _where
		, String _sort
	) throws SQLException
	{
		// Build query string
		String query = "SELECT * FROM CENSAP_ALARMAS_HIS ";
		if (_where != null && _where.trim().length() > 0) {query += "WHERE " + _where  + " ";}
		if (_sort != null && _sort.trim().length() > 0) {query += " ORDER BY " + _sort  + " ";}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapAlarmasHises = new SQLIterator(ls_rs);
		
		return itCensapAlarmasHises;
	}

	/**
	 * Returns the number of rows matching _where, or of the whole table when _where is null or
	 * blank. COUNT always yields exactly one row, so a single next call is enough.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMAS_HIS ";
		if (_where != null && _where.trim().length() > 0) {query += "WHERE " + _where  + " ";}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Private helper for the sum* methods; _columnName is placed into the SQL text as given.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMAS_HIS ";
		if (_where != null && _where.trim().length() > 0) {query += "WHERE " + _where  + " ";}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate such as MAX or MIN over one column. A BigDecimal result becomes a Double,
	 * a Timestamp becomes a java.sql.Date, and other types pass through as the driver returns
	 * them. Returns null when the row holds SQL NULL or no row comes back. For example, a MAX of
	 * VALOR_LIMITE read as BigDecimal 12.5 returns Double 12.5.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function
	) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMAS_HIS ";
		if (_where != null && _where.trim().length() > 0) {query = query + "WHERE " + _where  + " ";}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {obj_result = new Double(((BigDecimal) obj_result).doubleValue());}
			else if (obj_result instanceof Timestamp) {obj_result = new Date(((Timestamp) obj_result).getTime());}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next value of sequence CENSAP_SEQ_ALARMAS_HIS through the default generator,
	 * passing this class name. It stores the value as the key, which marks the key column modified
	 * for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdAlarmasHis(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENSAP_SEQ_ALARMAS_HIS", getClass().getName(), _connection));
	}
	
	/**
	 * Borrows a connection from the shared Pool for newId and returns it in finally, even when the
	 * sequence call throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();		
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId( conn);
		}
		finally
		{
			if (conn!=null)
			{
				refPool.freeConnection( conn);
			}
		}
	}

}
