/*
 * Maps one row of table CENOPE_COTA_PERIODICIDAD_REG to an object whose nine column fields are
 * tracked by two bit masks. One mask marks the null columns and the other marks the columns
 * changed since the last load or save. Setters update both masks; insert and update read the
 * modified mask to decide which columns appear in the SQL they build, while insertAll writes every
 * column. OPTIMIST_LOCK acts as a row version: inserts start it at 1, update and delete require
 * the stored value to match the one in memory, and update advances it. Static helpers run read,
 * search, count, sum, min and max queries and build instances through loadResultSet.
 */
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCotaPeriodicidadReg
{	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COTA_PERIODICIDAD_REG(ID_COTA_PERIODICIDAD_REG,COD_USUARIO_ACT,FEC_HOR_ACT,ID_COTA_REGISTROS,FEC_HOR_ENVIO_TS,ID_COTA_ESTADOS,ID_RELA_APUNTES,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Both parameters must match, so a row whose lock value has moved on is left untouched and
	 * delete reports that no row was removed.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COTA_PERIODICIDAD_REG WHERE ID_COTA_PERIODICIDAD_REG=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COTA_PERIODICIDAD_REG WHERE ID_COTA_PERIODICIDAD_REG=?";

	/**
	 * Primary key; update, delete and read use it in their WHERE clauses.
	 */
	private long idCotaPeriodicidadReg;
	private String codUsuarioAct;
	private Date fecHorAct;
	/**
	 * Row version compared in the WHERE clause of update and delete; it uses bit 0x8 in both
	 * masks.
	 */
	private long optimistLock;
	private long idCotaRegistros;
	private java.sql.Timestamp fecHorEnvioTs;
	private long idCotaEstados;
	private long idRelaApuntes;
	private boolean indRelatorio;
	// Bit masks per column: which values are null and which were modified since the last load/save
	private short __flagsNul = -1;
	/**
	 * Starts at zero, so a fresh instance has no column queued for insert or update until a setter
	 * runs.
	 */
	private short __flagsMod = 0;

	public long getIdCotaPeriodicidadReg() {return idCotaPeriodicidadReg;}
	/**
	 * Primitive setters always clear the null bit and set the modified bit, so any value,
	 * including 0, is written as a real value.
	 */
	public void setIdCotaPeriodicidadReg(long _idCotaPeriodicidadReg)
	{	idCotaPeriodicidadReg = _idCotaPeriodicidadReg;
		__flagsMod |= 0x1;
		__flagsNul &= (~0x1);

	}
	/**
	 * The field is zeroed only as a placeholder; the null bit is what makes insert and update bind
	 * SQL NULL.
	 */
	public void setNullIdCotaPeriodicidadReg()
	{
		idCotaPeriodicidadReg = 0;
		__flagsMod |= 0x1;
		__flagsNul |= 0x1;
	}
	/**
	 * Sums the column over the rows matching _where; see sumByCriteria for the case where no row
	 * matches.
	 */
	public static double sumIdCotaPeriodicidadReg(Connection _connection, String _where) throws SQLException{return sumByCriteria(_connection,_where,"ID_COTA_PERIODICIDAD_REG");}
	public boolean isNullIdCotaPeriodicidadReg() {return (__flagsNul&(long)0x1) != 0;}
	/**
	 * Maps both a Java null and the literal text "null" to an empty string, so callers never get
	 * null; use isNullCodUsuarioAct to tell a real null apart.
	 */
	public String getCodUsuarioAct()
	{
		if ( codUsuarioAct == null )
			return "";
		if ( codUsuarioAct.equals("null") )
			return "";
			else
			return codUsuarioAct;}
	public void setCodUsuarioAct(String _codUsuarioAct)
	{	codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x2;
		// The null bit follows the argument, so passing null behaves like setNullCodUsuarioAct.
		__flagsNul = (short)(codUsuarioAct == null ? (__flagsNul|0x2) : (__flagsNul&(~0x2)));

	}
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		__flagsMod |= 0x2;
		__flagsNul |= 0x2;
	}
	public boolean isNullCodUsuarioAct() {return (__flagsNul&(long)0x2) != 0;}
	public Date getFecHorAct() {return fecHorAct;}
	/**
	 * The value is run through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the null bit is decided from that result, not from the argument.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x4;
		__flagsNul = (short)(fecHorAct == null ? (__flagsNul|0x4) : (__flagsNul&(~0x4)));

	}
	/**
	 * Stores the date exactly as given, without the helper used by setFecHorAct; copy relies on
	 * this so the copied value is not passed through the helper again.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{	fecHorAct = _fecHorAct;
		__flagsMod |= 0x4;
		__flagsNul = (short)(fecHorAct == null ? (__flagsNul|0x4) : (__flagsNul&(~0x4)));

	}
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		__flagsMod |= 0x4;
		__flagsNul |= 0x4;
	}
	public boolean isNullFecHorAct() {return (__flagsNul&(long)0x4) != 0;}
	public long getOptimistLock() {return optimistLock;}
	/**
	 * insert and insertAll overwrite this with 1 and update replaces it with the next counter
	 * value, so a value set here only matters as the expected version for the next update or
	 * delete.
	 */
	public void setOptimistLock(long _optimistLock)
	{	optimistLock = _optimistLock;
		__flagsMod |= 0x8;
		__flagsNul &= (~0x8);

	}
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		__flagsMod |= 0x8;
		__flagsNul |= 0x8;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");}
	public boolean isNullOptimistLock() {return (__flagsNul&(long)0x8) != 0;}
	public long getIdCotaRegistros() {return idCotaRegistros;}
	public void setIdCotaRegistros(long _idCotaRegistros)
	{	idCotaRegistros = _idCotaRegistros;
		__flagsMod |= 0x10;
		__flagsNul &= (~0x10);

	}
	public void setNullIdCotaRegistros()
	{
		idCotaRegistros = 0;
		__flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}
	public static double sumIdCotaRegistros(Connection _connection, String _where) throws SQLException{return sumByCriteria(_connection,_where,"ID_COTA_REGISTROS");}
	public boolean isNullIdCotaRegistros() {return (__flagsNul&(long)0x10) != 0;}
	public java.sql.Timestamp getFecHorEnvioTs() {return fecHorEnvioTs;}
	public void setFecHorEnvioTs(java.sql.Timestamp _fecHorEnvioTs)
	{
		fecHorEnvioTs = _fecHorEnvioTs;
		__flagsMod |= 0x20;
		__flagsNul = (short)(fecHorEnvioTs == null ? (__flagsNul|0x20) : (__flagsNul&(~0x20)));

	}
	public void setNullFecHorEnvioTs()
	{
		fecHorEnvioTs = null;
		__flagsMod |= 0x20;
		__flagsNul |= 0x20;
	}
	public boolean isNullFecHorEnvioTs() {return (__flagsNul&(long)0x20) != 0;}
	public long getIdCotaEstados() {return idCotaEstados;}
	public void setIdCotaEstados(long _idCotaEstados)
	{	idCotaEstados = _idCotaEstados;
		__flagsMod |= 0x40;
		__flagsNul &= (~0x40);

	}
	public void setNullIdCotaEstados()
	{
		idCotaEstados = 0;
		__flagsMod |= 0x40;
		__flagsNul |= 0x40;
	}
	public static double sumIdCotaEstados(Connection _connection, String _where) throws SQLException{return sumByCriteria(_connection,_where,"ID_COTA_ESTADOS");}
	public boolean isNullIdCotaEstados() {return (__flagsNul&(long)0x40) != 0;}
	public long getIdRelaApuntes() {return idRelaApuntes;}
	public void setIdRelaApuntes(long _idRelaApuntes)
	{	idRelaApuntes = _idRelaApuntes;
		__flagsMod |= 0x80;
		__flagsNul &= (~0x80);

	}
	public void setNullIdRelaApuntes()
	{
		idRelaApuntes = 0;
		__flagsMod |= 0x80;
		__flagsNul |= 0x80;
	}
	public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException{return sumByCriteria(_connection,_where,"ID_RELA_APUNTES");}
	public boolean isNullIdRelaApuntes() {return (__flagsNul&(long)0x80) != 0;}
	/**
	 * IND_RELATORIO is stored as 1 or 0 in a numeric column; loadResultSet reads it back with
	 * getBoolean.
	 */
	public boolean getIndRelatorio() {return indRelatorio;}
	public void setIndRelatorio(boolean _indRelatorio)
	{	indRelatorio = _indRelatorio;
		__flagsMod |= 0x100;
		__flagsNul &= (~0x100);

	}
	public void setNullIndRelatorio()
	{
		indRelatorio = false;
		__flagsMod |= 0x100;
		__flagsNul |= 0x100;
	}
	public static double sumIndRelatorio(Connection _connection, String _where) throws SQLException{return sumByCriteria(_connection,_where,"IND_RELATORIO");}
	public boolean isNullIndRelatorio() {return (__flagsNul&(long)0x100) != 0;}

	/**
	 * Copies each column through its setter or setNull method according to the null mask, so the
	 * copy has the same null bits and every data column marked modified; inserting the copy
	 * therefore writes every column. A non-null COD_USUARIO_ACT passes through getCodUsuarioAct,
	 * so the text "null" becomes an empty string in the copy.
	 */
	public CenopeCotaPeriodicidadReg copy()
	{
		CenopeCotaPeriodicidadReg newObj = new CenopeCotaPeriodicidadReg ();
		if ((__flagsNul&(long)0x1) != 0)
			newObj.setNullIdCotaPeriodicidadReg();
		else
			newObj.setIdCotaPeriodicidadReg(getIdCotaPeriodicidadReg());
		if ((__flagsNul&(long)0x2) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul&(long)0x4) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul&(long)0x8) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul&(long)0x10) != 0)
			newObj.setNullIdCotaRegistros();
		else
			newObj.setIdCotaRegistros(getIdCotaRegistros());
		if ((__flagsNul&(long)0x20) != 0)
			newObj.setNullFecHorEnvioTs();
		else
			newObj.setFecHorEnvioTs(getFecHorEnvioTs());
		if ((__flagsNul&(long)0x40) != 0)
			newObj.setNullIdCotaEstados();
		else
			newObj.setIdCotaEstados(getIdCotaEstados());
		if ((__flagsNul&(long)0x80) != 0)
			newObj.setNullIdRelaApuntes();
		else
			newObj.setIdRelaApuntes(getIdRelaApuntes());
		if ((__flagsNul&(long)0x100) != 0)
			newObj.setNullIndRelatorio();
		else
			newObj.setIndRelatorio(getIndRelatorio());
		return newObj;
	}
	/**
	 * Called after a successful save or load, so later updates only send the columns changed from
	 * then on.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= (~0x1);
		__flagsMod &= (~0x2);
		__flagsMod &= (~0x4);
		__flagsMod &= (~0x8);
		__flagsMod &= (~0x10);
		__flagsMod &= (~0x20);
		__flagsMod &= (~0x40);
		__flagsMod &= (~0x80);
		__flagsMod &= (~0x100);
	}
	/**
	 * Used after delete so that the same object, if inserted again, sends every column.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= 0x1;
		__flagsMod |= 0x2;
		__flagsMod |= 0x4;
		__flagsMod |= 0x8;
		__flagsMod |= 0x10;
		__flagsMod |= 0x20;
		__flagsMod |= 0x40;
		__flagsMod |= 0x80;
		__flagsMod |= 0x100;
	}
	/**
	 * Builds the column list and the placeholder list from the modified mask, then binds values in
	 * the same order. Both passes must test the bits in identical order or parameters land in the
	 * wrong columns. Example: with only 0x2 and 0x10 modified, the statement lists
	 * COD_USUARIO_ACT, ID_COTA_REGISTROS and OPTIMIST_LOCK with three placeholders, bound to the
	 * user code, the registros id and 1.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Generate sentence
		StringBuffer strColumns;
		StringBuffer strValues;
		strColumns = new StringBuffer(13*12+6);
		strValues = new StringBuffer(9*3);
		// Holds a space before the first entry and a comma afterwards, so neither list needs
		// trailing-separator cleanup.
		char cFirstTime = ' ';

		if ((__flagsMod&(long)0x1) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_COTA_PERIODICIDAD_REG");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod&(long)0x2) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod&(long)0x4) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Bit 0x8 is skipped here because OPTIMIST_LOCK is always appended below.
		if ((__flagsMod&(long)0x10) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_COTA_REGISTROS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod&(long)0x20) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ENVIO_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod&(long)0x40) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_COTA_ESTADOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod&(long)0x80) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_APUNTES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod&(long)0x100) != 0) // INSERT property
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_RELATORIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
			// OPTIMIST_LOCK is added unconditionally, so even an object with no modified column
			// produces an INSERT naming only this column.
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(13+8+19+strColumns.length()+12+strValues.length()+1);
			strSentence.append("INSERT INTO ");
			strSentence.append("CENOPE_COTA_PERIODICIDAD_REG");
			strSentence.append("(");
			strSentence.append(strColumns);
			strSentence.append(") VALUES (");
			strSentence.append(strValues);
			strSentence.append(")");

		PreparedStatement ps=null;
		int iIndex=1;
		try
		{	ps = _connection.prepareStatement(strSentence.toString());

		if ((__flagsMod&(long)0x1) != 0) // INSERT property
		{
			// The increment after the if/else runs in both branches, keeping the index aligned
			// with the placeholder list.
			if ((__flagsNul&(long)0x1) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaPeriodicidadReg);
				iIndex++;
		}
		if ((__flagsMod&(long)0x2) != 0) // INSERT property
		{
			if ((__flagsNul&(long)0x2) != 0)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
				iIndex++;
		}
		if ((__flagsMod&(long)0x4) != 0) // INSERT property
		{
			if ((__flagsNul&(long)0x4) != 0)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
		}
		if ((__flagsMod&(long)0x10) != 0) // INSERT property
		{
			if ((__flagsNul&(long)0x10) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaRegistros);
				iIndex++;
		}
		if ((__flagsMod&(long)0x20) != 0) // INSERT property
		{
			if ((__flagsNul&(long)0x20) != 0)
				ps.setNull(iIndex,Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, fecHorEnvioTs);
				iIndex++;
		}
		if ((__flagsMod&(long)0x40) != 0) // INSERT property
		{
			if ((__flagsNul&(long)0x40) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaEstados);
				iIndex++;
		}
		if ((__flagsMod&(long)0x80) != 0) // INSERT property
		{
			if ((__flagsNul&(long)0x80) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaApuntes);
				iIndex++;
		}
		if ((__flagsMod&(long)0x100) != 0) // INSERT property
		{
			// Null is bound as NUMERIC, and true or false as 1 or 0, matching the numeric column.
			if ((__flagsNul&(long)0x100) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				if (indRelatorio)
					ps.setInt(iIndex,1);
				else
					ps.setInt(iIndex,0);
				iIndex++;
		}

			// A new row always starts at version 1, and the field is set to match so that a
			// following update or delete targets that version.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			iIndex++;
			ps.executeUpdate();
		}
		finally
		{	if (ps!=null) ps.close();
		}
		// Reached only when executeUpdate returned without an exception; on failure the flags stay
		// set, so a retry sends the same columns.
		resetModifiedFlags();

		return true;
	}
	/**
	 * Writes all nine columns from the fixed SQL_INSERT_ALL regardless of the modified mask; only
	 * the null bits decide between setNull and a real value.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{	ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if ((__flagsNul&(long)0x1) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,  idCotaPeriodicidadReg);
			iIndex++;

			if ((__flagsNul&(long)0x2) != 0)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,  codUsuarioAct);
			iIndex++;

			if ((__flagsNul&(long)0x4) != 0)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;

			if ((__flagsNul&(long)0x10) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,  idCotaRegistros);
			iIndex++;

			if ((__flagsNul&(long)0x20) != 0)
				ps.setNull(iIndex,Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEnvioTs.getTime()));
			iIndex++;

			if ((__flagsNul&(long)0x40) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,  idCotaEstados);
			iIndex++;

			if ((__flagsNul&(long)0x80) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,  idRelaApuntes);
			iIndex++;

			if ((__flagsNul&(long)0x100) != 0)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setInt(iIndex, indRelatorio ? 1 : 0);
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally
		{	if (ps!=null) ps.close();
		}
		resetModifiedFlags();

		return true;
	}
	/**
	 * Builds a SET list from the modified data columns plus OPTIMIST_LOCK, guarded by the key and
	 * the current lock. If no data column is modified, nothing is executed and the method still
	 * returns true; a change to the lock alone (bit 0x8) is not enough, because only data columns
	 * set hasColumnToUpdate.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		// Generate sentence
		StringBuffer strSet;
		strSet = new StringBuffer(16*10+18);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		if ((__flagsMod&(long)0x1) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("ID_COTA_PERIODICIDAD_REG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x2) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x4) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x10) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("ID_COTA_REGISTROS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x20) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ENVIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x40) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("ID_COTA_ESTADOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x80) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod&(long)0x100) != 0) // UPDATE property
		{

			strSet.append(cFirstTime);
			strSet.append("IND_RELATORIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			// The lock is always part of SET, so every successful update advances the stored
			// version.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
			cFirstTime = ',';
		if ( hasColumnToUpdate )
		{
		StringBuffer strSentence = new StringBuffer(14+27+strSet.length()+12+26+1);
			strSentence.append("UPDATE ");
			strSentence.append("CENOPE_COTA_PERIODICIDAD_REG");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COTA_PERIODICIDAD_REG=? AND OPTIMIST_LOCK=?");

		PreparedStatement psUpdate = null;
		int iIndex=1;
		long lNextOptimistLock;
		try
		{	psUpdate = _connection.prepareStatement(strSentence.toString());

			if ((__flagsMod&(long)0x1) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x1) != 0)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
				psUpdate.setLong(iIndex, idCotaPeriodicidadReg);
				iIndex++;
		}
			if ((__flagsMod&(long)0x2) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x2) != 0)
				psUpdate.setNull(iIndex,Types.VARCHAR);
			else
				psUpdate.setString(iIndex, codUsuarioAct);
				iIndex++;
		}
			if ((__flagsMod&(long)0x4) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x4) != 0)
				psUpdate.setNull(iIndex,Types.DATE);
			else
				psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
		}
			if ((__flagsMod&(long)0x10) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x10) != 0)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
				psUpdate.setLong(iIndex, idCotaRegistros);
				iIndex++;
		}
			if ((__flagsMod&(long)0x20) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x20) != 0)
				psUpdate.setNull(iIndex,Types.TIMESTAMP);
			else
				psUpdate.setTimestamp(iIndex, fecHorEnvioTs);
				iIndex++;
		}
			if ((__flagsMod&(long)0x40) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x40) != 0)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
				psUpdate.setLong(iIndex, idCotaEstados);
				iIndex++;
		}
			if ((__flagsMod&(long)0x80) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x80) != 0)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
				psUpdate.setLong(iIndex, idRelaApuntes);
				iIndex++;
		}
			if ((__flagsMod&(long)0x100) != 0) // UPDATE property
		{
			if ((__flagsNul&(long)0x100) != 0)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
				if (indRelatorio)
					psUpdate.setInt(iIndex,1);
				else
					psUpdate.setInt(iIndex,0);
				iIndex++;
		}

			// The lock counter cycles through 1..99
			if (optimistLock < 99)
				lNextOptimistLock = optimistLock + 1;
			else
				lNextOptimistLock = 1;
			// For example, a lock of 98 becomes 99 and a lock of 99 wraps to 1, while the old
			// value is still bound in the WHERE clause below.
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;

			// The key and the old lock are bound last, after all SET parameters, matching the
			// WHERE clause at the end of the statement.
			psUpdate.setLong(iIndex, idCotaPeriodicidadReg);
			iIndex++;

			psUpdate.setLong(iIndex, optimistLock);


			// Zero rows means the key is missing or another writer changed OPTIMIST_LOCK after
			// this object was loaded. The exception skips the lock advance and the flag reset
			// below, so the object keeps its old version and its pending changes.
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_PERIODICIDAD_REG");
		}
		finally
		{
			if (psUpdate!=null) psUpdate.close();
		}
		// Reached only after a row was updated, so the version in memory now equals the stored one
		// for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes by key and current lock, and throws GcgcCorruptedRegisterException when no row
	 * matches, as update does.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{

		PreparedStatement ps=null;
		int iIndex=1;
		try
		{	ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idCotaPeriodicidadReg);
			iIndex++;

			ps.setLong(iIndex, optimistLock);
			iIndex++;


			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_PERIODICIDAD_REG");
		}
		finally
		{	if (ps!=null) ps.close();
		}
		// Marks all columns modified so the same object can be inserted again with every column.
		setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has the key; otherwise it returns a fully loaded instance with no
	 * modified flags.
	 */
	public static CenopeCotaPeriodicidadReg read(Connection _connection, long _idCotaPeriodicidadReg) throws SQLException
	{
		CenopeCotaPeriodicidadReg refCenopeCotaPeriodicidadReg = new CenopeCotaPeriodicidadReg ();
		PreparedStatement ps=null;
		ResultSet rs=null;
		int iIndex=1;
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idCotaPeriodicidadReg);
			iIndex++;
			rs = ps.executeQuery();
			if (rs.next())
				refCenopeCotaPeriodicidadReg.loadResultSet(rs);
			else
				refCenopeCotaPeriodicidadReg = null;
		// Closing the statement also closes its ResultSet under JDBC rules, so rs needs no
		// separate close here.
		ps.close();
		return refCenopeCotaPeriodicidadReg;
	}
	/**
	 * Reads every column of the current row and sets each null bit from wasNull. Each wasNull call
	 * must come directly after the read of its own column, because it reports only the most recent
	 * read.
	 */
	public void loadResultSet( final ResultSet _rs ) throws SQLException
	{

		idCotaPeriodicidadReg = _rs.getLong("ID_COTA_PERIODICIDAD_REG");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x1) : (__flagsNul&(~0x1)));

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x2) : (__flagsNul&(~0x2)));

		// getDate is called twice, and the wasNull check below reflects the second call, which
		// reads the same column.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x4) : (__flagsNul&(~0x4)));

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x8) : (__flagsNul&(~0x8)));

		idCotaRegistros = _rs.getLong("ID_COTA_REGISTROS");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x10) : (__flagsNul&(~0x10)));

		if (_rs.getTimestamp("FEC_HOR_ENVIO_TS") != null)
			fecHorEnvioTs = _rs.getTimestamp("FEC_HOR_ENVIO_TS");
		else
			fecHorEnvioTs = null;
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x20) : (__flagsNul&(~0x20)));

		idCotaEstados = _rs.getLong("ID_COTA_ESTADOS");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x40) : (__flagsNul&(~0x40)));

		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x80) : (__flagsNul&(~0x80)));

		// getBoolean maps the stored 1 or 0 back to true or false.
		indRelatorio = _rs.getBoolean("IND_RELATORIO");
		__flagsNul = (short)(_rs.wasNull() ? (__flagsNul|0x100) : (__flagsNul&(~0x100)));

		// Clears the modified bits, so a freshly loaded object updates nothing until a setter
		// runs.
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are pasted into the SQL text as given, so callers must pass valid SQL
	 * fragments; a null or blank value omits its clause. All matching rows are loaded into memory
	 * before the Vector is returned.
	 */
	static public Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COTA_PERIODICIDAD_REG ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCotaPeriodicidadReges = new Vector();
		while (ls_rs.next())
		{
			CenopeCotaPeriodicidadReg myCenopeCotaPeriodicidadReg = new CenopeCotaPeriodicidadReg ();
			myCenopeCotaPeriodicidadReg.loadResultSet(ls_rs);
			myCenopeCotaPeriodicidadReges.addElement(myCenopeCotaPeriodicidadReg);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCotaPeriodicidadReges;
	}
	/**
	 * Unlike search, rows are loaded one at a time as the iterator is used; the caller must call
	 * close on the iterator to release the ResultSet and the Statement.
	 */
	static public ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COTA_PERIODICIDAD_REG ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length() > 0 )
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator closes the result set and its statement
		ISQLIterator itCenopeCotaPeriodicidadReges = new SQLIterator(ls_rs);
		return itCenopeCotaPeriodicidadReges;
	}
	/**
	 * COUNT(*) always yields one row, so the result of next() is not checked before RECORD_COUNT
	 * is read.
	 */
	static public long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_PERIODICIDAD_REG ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		long ll_recordCount;
        ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Shared by the public sum methods; when no row matches, SQL SUM yields NULL, which getDouble
	 * returns as 0.
	 */
	static private double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COTA_PERIODICIDAD_REG ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		double ld_sumatory;
        ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Runs _function over _columnName. BigDecimal results become Double and Timestamp results
	 * become java.sql.Date; other types pass through as the driver returned them. Null comes back
	 * when the query yields no row or a NULL value.
	 */
	static private Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COTA_PERIODICIDAD_REG ";
		if ( _where != null && _where.trim().length() > 0 )
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		Object obj_result;
        ResultSet ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if ( ls_rs.next() )
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if ( obj_result instanceof BigDecimal )
				obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
			else
				if ( obj_result instanceof java.sql.Timestamp )
					obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	static public Object maxByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{return functionByCriteria(_connection,_where,_columnName,"MAX");}
	static public Object minByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{return functionByCriteria(_connection,_where,_columnName,"MIN");}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_COTA_PERIODICIDAD_R through the default
	 * generator and sets it as the key, which also marks the key modified and not null so that
	 * insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{	setIdCotaPeriodicidadReg(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COTA_PERIODICIDAD_R", getClass().getName(), _connection));
	}
	/**
	 * Borrows a pooled connection for newId(Connection) and returns it in finally, even when the
	 * sequence call throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if ( conn != null )
				refPool.freeConnection(conn);
		}
	}
	/**
	 * Wraps an open ResultSet as an ISQLIterator and reads one row ahead, so hasNext needs no
	 * database call.
	 */
	static protected class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while rs is positioned on a row not yet handed out.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		/**
		 * Loads the current row into a new instance and then advances; it throws
		 * NoSuchElementException once the rows are used up.
		 */
		public Object next() throws SQLException
		{
			if ( hasNext() )
			{
				CenopeCotaPeriodicidadReg myCenopeCotaPeriodicidadReg = new CenopeCotaPeriodicidadReg ();
				myCenopeCotaPeriodicidadReg.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCotaPeriodicidadReg;
			}
			else
				throw new NoSuchElementException();
		}
		/**
		 * The Statement is fetched before rs.close(), because a closed ResultSet may refuse the
		 * call; both must be closed since searchIterator left the statement open.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
