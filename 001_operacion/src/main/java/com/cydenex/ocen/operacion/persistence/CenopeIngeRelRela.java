/*
 * Maps one row of table CENOPE_INGE_REL_RELA to an object with six columns, keeping a null bit and
 * a modified bit per column in two byte masks. Setters set the modified bit and set or clear the
 * null bit; insert and update bind only modified columns and then clear the modified bits, while
 * insertAll writes every column. Update and delete match on ID_INGE_REL_RELA plus the current
 * OPTIMIST_LOCK, and update moves the lock to its next value. The static read, search and
 * searchIterator methods build objects through loadResultSet, and the count, sum, max and min
 * helpers run aggregate queries with caller-supplied WHERE text. newId takes the key from a named
 * sequence and should run before insert so the key column is written.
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

public class CenopeIngeRelRela {

/*
Tabla: CENOPE_INGE_REL_RELA
clave resumida: ID_INGE_REL_RELA
*/


private long idRelaApuntes;
private long idIngeIncidencia;
private String codUsuarioAct;
private Date fecHorAct;
private long optimistLock;
private long idIngeRelRela;
/**
 * Null mask, one bit per column: 1 idRelaApuntes, 2 idIngeIncidencia, 4 codUsuarioAct, 8
 * fecHorAct, 16 optimistLock, 32 idIngeRelRela. It starts as 0xFF, so a new object reports every
 * column as null until a setter or loadResultSet clears the bit.
 */
private byte __flagsNul = (byte)0xFF;
/**
 * Modified mask with the same bit layout. It starts at 0, so insert on a fresh object writes only
 * OPTIMIST_LOCK.
 */
private byte __flagsMod = (byte)0;

public long getIdRelaApuntes() { return idRelaApuntes; }
/**
 * Marks the column modified and not null, so the next insert or update binds this value.
 */
public void setIdRelaApuntes(long idRelaApuntes)
{
	this.idRelaApuntes = idRelaApuntes;
	this.__flagsMod |= 1;
	this.__flagsNul &= ~1;
}
/**
 * Stores 0 but sets the null bit, so insert and update bind SQL NULL rather than 0.
 */
public void setNullIdRelaApuntes()
{
	this.idRelaApuntes = 0;
	this.__flagsMod |= 1;
	this.__flagsNul |= 1;
}
/**
 * The column name goes into a SUM query. If no rows match, SUM gives SQL NULL, which getDouble
 * reads as 0.
 */
public static double sumIdRelaApuntes ( Connection _connection, String _where ) throws SQLException
{
	return sumByCriteria(  _connection, _where, "ID_RELA_APUNTES" );
}
public boolean isNullIdRelaApuntes() { return (this.__flagsNul&1) != 0; }

public long getIdIngeIncidencia() { return idIngeIncidencia; }
public void setIdIngeIncidencia(long idIngeIncidencia)
{
	this.idIngeIncidencia = idIngeIncidencia;
	this.__flagsMod |= 2;
	this.__flagsNul &= ~2;
}
public void setNullIdIngeIncidencia()
{
	this.idIngeIncidencia = 0;
	this.__flagsMod |= 2;
	this.__flagsNul |= 2;
}
public static double sumIdIngeIncidencia ( Connection _connection, String _where ) throws SQLException
{
	return sumByCriteria(  _connection, _where, "ID_INGE_INCIDENCIA" );
}
public boolean isNullIdIngeIncidencia() { return (this.__flagsNul&2) != 0; }

/**
 * Maps both null and the literal text "null" to an empty string. isNullCodUsuarioAct reads the
 * flag, not this value.
 */
public String getCodUsuarioAct() 
{
	if ( this.codUsuarioAct == null ) return ( ""); 
	else if ( this.codUsuarioAct.equals("null") ) return ( ""); 
	else return this.codUsuarioAct; 
}
/**
 * Unlike the long setters, passing null here sets the null bit.
 */
public void setCodUsuarioAct(String codUsuarioAct)
{
	this.codUsuarioAct = codUsuarioAct;
	this.__flagsMod |= 4;
	if (this.codUsuarioAct == null )
		this.__flagsNul |= 4;
	else
		this.__flagsNul &= ~4;
}
public void setNullCodUsuarioAct()
{
	this.codUsuarioAct = null;
	this.__flagsMod |= 4;
	this.__flagsNul |= 4;
}
public boolean isNullCodUsuarioAct() { return (this.__flagsNul&4) != 0; }

public Date getFecHorAct() { return fecHorAct; }
/**
 * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the null bit follows that
 * stored value. setFecHorActExtended below stores the argument as given.
 */
public void setFecHorAct(Date fecHorAct)
{
	this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
	this.__flagsMod |= 8;
	if (this.fecHorAct == null )
		this.__flagsNul |= 8;
	else
		this.__flagsNul &= ~8;
}
public void setFecHorActExtended(Date fecHorAct)
{
	this.fecHorAct = fecHorAct;
	this.__flagsMod |= 8;
	if (this.fecHorAct == null )
		this.__flagsNul |= 8;
	else
		this.__flagsNul &= ~8;
}

public void setNullFecHorAct()
{
	this.fecHorAct = null;
	this.__flagsMod |= 8;
	this.__flagsNul |= 8;
}
public boolean isNullFecHorAct() { return (this.__flagsNul&8) != 0; }

public long getOptimistLock() { return optimistLock; }
/**
 * Row version used by update and delete. Insert always replaces it with 1, and update replaces it
 * with the next value.
 */
public void setOptimistLock(long optimistLock)
{
	this.optimistLock = optimistLock;
	this.__flagsMod |= 16;
	this.__flagsNul &= ~16;
}
public void setNullOptimistLock()
{
	this.optimistLock = 0;
	this.__flagsMod |= 16;
	this.__flagsNul |= 16;
}
public static double sumOptimistLock ( Connection _connection, String _where ) throws SQLException
{
	return sumByCriteria(  _connection, _where, "OPTIMIST_LOCK" );
}
public boolean isNullOptimistLock() { return (this.__flagsNul&16) != 0; }

public long getIdIngeRelRela() { return idIngeRelRela; }
public void setIdIngeRelRela(long idIngeRelRela)
{
	this.idIngeRelRela = idIngeRelRela;
	this.__flagsMod |= 32;
	this.__flagsNul &= ~32;
}
public void setNullIdIngeRelRela()
{
	this.idIngeRelRela = 0;
	this.__flagsMod |= 32;
	this.__flagsNul |= 32;
}
public static double sumIdIngeRelRela ( Connection _connection, String _where ) throws SQLException
{
	return sumByCriteria(  _connection, _where, "ID_INGE_REL_RELA" );
}
public boolean isNullIdIngeRelRela() { return (this.__flagsNul&32) != 0; }

/**
 * Rebuilds the object through the setters, so every column of the copy is marked modified,
 * whatever the source's modified bits were. Null columns stay null. A codUsuarioAct of "null"
 * becomes "" through the getter. fecHorAct goes through the Extended setter, so its time is kept
 * and the copy holds the same Date instance.
 */
public CenopeIngeRelRela copy()
{
	CenopeIngeRelRela myCopy = new CenopeIngeRelRela();
	if ( (__flagsNul&1) != 0 ) myCopy.setNullIdRelaApuntes();
	else myCopy.setIdRelaApuntes( getIdRelaApuntes() );
	
	if ( (__flagsNul&2) != 0 ) myCopy.setNullIdIngeIncidencia();
	else myCopy.setIdIngeIncidencia( getIdIngeIncidencia() );
	
	if ( (__flagsNul&4) != 0 ) myCopy.setNullCodUsuarioAct();
	else myCopy.setCodUsuarioAct( getCodUsuarioAct() );
	
	if ( (__flagsNul&8) != 0 ) myCopy.setNullFecHorAct();
	else myCopy.setFecHorActExtended( getFecHorAct() );
	
	if ( (__flagsNul&16) != 0 ) myCopy.setNullOptimistLock();
	else myCopy.setOptimistLock( getOptimistLock() );
	
	if ( (__flagsNul&32) != 0 ) myCopy.setNullIdIngeRelRela();
	else myCopy.setIdIngeRelRela( getIdIngeRelRela() );
	
	return myCopy;
}

/**
 * Clears the six column bits so that no change is pending. It runs after a successful write or
 * load.
 */
protected void resetModifiedFlags()
{
	this.__flagsMod &= ~1;
	this.__flagsMod &= ~2;
	this.__flagsMod &= ~4;
	this.__flagsMod &= ~8;
	this.__flagsMod &= ~16;
	this.__flagsMod &= ~32;
}
/**
 * Marks every column modified. It runs after delete, so a later insert of the same object writes
 * the full row.
 */
protected void setModifiedFlags()
{
	this.__flagsMod |=  1;
	this.__flagsMod |=  2;
	this.__flagsMod |=  4;
	this.__flagsMod |=  8;
	this.__flagsMod |=  16;
	this.__flagsMod |=  32;
}



public boolean insert( Connection _connection ) throws SQLException 
{
	// Column list and placeholder list are built in the same order that the binding block below
	// uses. cFirstTime is a space before the first item and a comma afterwards. Example: with only
	// bits 1 and 32 set, the lists become ` "ID_RELA_APUNTES","ID_INGE_REL_RELA","OPTIMIST_LOCK"`
	// and ` ?,?,?`.
	StringBuffer strColumns = new StringBuffer(106);
	StringBuffer strValues = new StringBuffer(18);
	char cFirstTime = ' ';
	if ((this.__flagsMod&1)!=0)
	{
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("ID_RELA_APUNTES");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';
	}
	if ((this.__flagsMod&2)!=0)
	{
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("ID_INGE_INCIDENCIA");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';
	}
	if ((this.__flagsMod&4)!=0)
	{
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';
	}
	if ((this.__flagsMod&8)!=0)
	{
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';
	}
	if ((this.__flagsMod&32)!=0)
	{
		strColumns.append(cFirstTime);
		strColumns.append('"');strColumns.append("ID_INGE_REL_RELA");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';
	}
	// OPTIMIST_LOCK is always appended last, whatever bit 16 says, and is bound to 1 below.
	strColumns.append(cFirstTime);
	strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
	strValues.append(cFirstTime);strValues.append('?');
	cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_REL_RELA(");strSentence.append(strColumns);strSentence.append(") VALUES (");strSentence.append(strValues);strSentence.append(")");
	PreparedStatement ps = null;
	// iIndex must advance only for columns appended above, in the same order, or values would
	// shift into the wrong columns.
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(strSentence.toString());
		if ((this.__flagsMod&1)!=0) 
		{
			if ( (__flagsNul&1) != 0 ) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, this.idRelaApuntes);
			iIndex++;
		}
		if ((this.__flagsMod&2)!=0) 
		{
			if ( (__flagsNul&2) != 0 ) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, this.idIngeIncidencia);
			iIndex++;
		}
		if ((this.__flagsMod&4)!=0) 
		{
			if ( (__flagsNul&4) != 0 ) ps.setNull(iIndex, Types.VARCHAR);
			else ps.setString(iIndex, this.codUsuarioAct );
			iIndex++;
		}
		if ((this.__flagsMod&8)!=0) 
		{
			if ( (__flagsNul&8) != 0 ) ps.setNull(iIndex, Types.DATE);
			else ps.setTimestamp(iIndex, new Timestamp( this.fecHorAct.getTime() ) );
			iIndex++;
		}
		if ((this.__flagsMod&32)!=0) 
		{
			if ( (__flagsNul&32) != 0 ) ps.setNull(iIndex, Types.NUMERIC);
			else ps.setLong(iIndex, this.idIngeRelRela);
			iIndex++;
		}
		ps.setLong(iIndex++, 1L); 
		// Sets the in-memory lock to 1 before executeUpdate. If the statement throws,
		// resetModifiedFlags is skipped, so the pending columns stay marked.
		setOptimistLock( 1L ); 
		ps.executeUpdate();
	} finally {
		if (ps != null) ps.close();
	}
	resetModifiedFlags();
	return true;
}
/**
 * Writes all six columns regardless of the modified bits; only the null bits decide NULL. A fresh
 * object with no setter calls inserts NULLs plus a lock of 1.
 */
public boolean insertAll( Connection _connection ) throws SQLException 
{
	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement("INSERT INTO CENOPE_INGE_REL_RELA(ID_RELA_APUNTES,ID_INGE_INCIDENCIA,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INGE_REL_RELA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");
		if ( (__flagsNul&1) != 0 ) ps.setNull(iIndex, Types.NUMERIC);
		else ps.setLong(iIndex, this.idRelaApuntes);
		iIndex++;
		if ( (__flagsNul&2) != 0 ) ps.setNull(iIndex, Types.NUMERIC);
		else ps.setLong(iIndex, this.idIngeIncidencia);
		iIndex++;
		if ( (__flagsNul&4) != 0 ) ps.setNull(iIndex, Types.VARCHAR);
		else ps.setString(iIndex, this.codUsuarioAct);
		iIndex++;
		if ( (__flagsNul&8) != 0 ) ps.setNull(iIndex, Types.DATE);
		else ps.setTimestamp(iIndex, new Timestamp( this.fecHorAct.getTime()));
		iIndex++;
		if ( (__flagsNul&32) != 0 ) ps.setNull(iIndex, Types.NUMERIC);
		else ps.setLong(iIndex, this.idIngeRelRela);
		iIndex++;
		ps.setLong(iIndex++, 1L); 
		setOptimistLock ( 1L ); 
		ps.executeUpdate();
	} finally {
		if (ps != null) ps.close();
	}
	resetModifiedFlags();
	return true;
}
/**
 * SET lists only modified columns plus OPTIMIST_LOCK, and WHERE matches the key and the current
 * lock. If no data column is modified, no statement runs and the method still returns true.
 */
public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
{
	StringBuffer strSet = new StringBuffer(118);
	char cFirstTime = ' ';
	boolean hasColumnToUpdate = false;
	long lNextOptimistLock = 1;
	if ((this.__flagsMod&1)!=0)
	{
		strSet.append(cFirstTime);strSet.append("ID_RELA_APUNTES");strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if ((this.__flagsMod&2)!=0)
	{
		strSet.append(cFirstTime);strSet.append("ID_INGE_INCIDENCIA");strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if ((this.__flagsMod&4)!=0)
	{
		strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if ((this.__flagsMod&8)!=0)
	{
		strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if ((this.__flagsMod&32)!=0)
	{
		strSet.append(cFirstTime);strSet.append("ID_INGE_REL_RELA");strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
	// Bit 16 is never tested when building SET, so calling setOptimistLock alone does not trigger
	// an update.
	if ( hasColumnToUpdate ) {
		StringBuffer strSentence = new StringBuffer(77+strSet.length());
		strSentence.append("UPDATE CENOPE_INGE_REL_RELA SET ");strSentence.append(strSet);
		strSentence.append(" WHERE ID_INGE_REL_RELA=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if ((this.__flagsMod&1)!=0) 
			{
				if ( (__flagsNul&1) != 0 ) psUpdate.setNull(iIndex, Types.NUMERIC);
				else psUpdate.setLong(iIndex, this.idRelaApuntes);
				iIndex++;
			}
			if ((this.__flagsMod&2)!=0) 
			{
				if ( (__flagsNul&2) != 0 ) psUpdate.setNull(iIndex, Types.NUMERIC);
				else psUpdate.setLong(iIndex, this.idIngeIncidencia);
				iIndex++;
			}
			if ((this.__flagsMod&4)!=0) 
			{
				if ( (__flagsNul&4) != 0 ) psUpdate.setNull(iIndex, Types.VARCHAR);
				else psUpdate.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if ((this.__flagsMod&8)!=0) 
			{
				if ( (__flagsNul&8) != 0 ) psUpdate.setNull(iIndex, Types.DATE);
				else psUpdate.setTimestamp(iIndex, new Timestamp( this.fecHorAct.getTime()));
				iIndex++;
			}
			if ((this.__flagsMod&32)!=0) 
			{
				if ( (__flagsNul&32) != 0 ) psUpdate.setNull(iIndex, Types.NUMERIC);
				else psUpdate.setLong(iIndex, this.idIngeRelRela);
				iIndex++;
			}
			// The lock cycles from 1 to 99 and wraps: 98 becomes 99, and 99 becomes 1.
			if ( this.optimistLock < 99 ) lNextOptimistLock = this.optimistLock + 1; 
			else lNextOptimistLock = 1; 
			psUpdate.setLong(iIndex++, lNextOptimistLock); 
			psUpdate.setLong(iIndex++, this.idIngeRelRela); 
			psUpdate.setLong(iIndex++, this.optimistLock); 
			// Zero rows means no row has this key with this lock, for example because another
			// writer changed or removed it. The exception leaves the in-memory lock and modified
			// bits as they were.
			if ( psUpdate.executeUpdate() == 0 ) 
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_RELA");
		} finally {
			if (psUpdate != null ) psUpdate.close();
		}
		// The new lock is stored only after the row was updated, so the object stays in step with
		// the database for the next update.
		setOptimistLock ( lNextOptimistLock );
		resetModifiedFlags();
	}

	return true;
}
/**
 * Deletes only if the stored lock still matches; otherwise it throws
 * GcgcCorruptedRegisterException. Fields keep their values after deletion.
 */
public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
{
	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement("DELETE FROM CENOPE_INGE_REL_RELA WHERE ID_INGE_REL_RELA=? AND OPTIMIST_LOCK=?");
		ps.setLong(iIndex++, this.idIngeRelRela); 
		ps.setLong(iIndex++, this.optimistLock); 
		if ( ps.executeUpdate() == 0 ) 
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_RELA");
	} finally {
		if (ps != null) ps.close();
	}
	setModifiedFlags();
	return true;
}
/**
 * Returns null when no row has the key. Otherwise it loads only the first row returned.
 */
public static CenopeIngeRelRela read( Connection _connection, long _idIngeRelRela ) throws SQLException
{
	CenopeIngeRelRela refCenopeIngeRelRela = new CenopeIngeRelRela();
	PreparedStatement ps = null;
	int iIndex = 1;
	ps = _connection.prepareStatement("SELECT * FROM CENOPE_INGE_REL_RELA WHERE ID_INGE_REL_RELA=?");
	ps.setLong(iIndex++, _idIngeRelRela);
	ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
    	refCenopeIngeRelRela.loadResultSet ( rs );
    } else {
    	refCenopeIngeRelRela= null;
    }
	ps.close();
	return refCenopeIngeRelRela;
}
/**
 * Reads each column by name and then sets its null bit from wasNull, so it works with SELECT * in
 * any column order. It ends by clearing the modified bits, so a loaded object has no pending
 * changes.
 */
public void loadResultSet( ResultSet _rs ) throws SQLException
{
	this.idRelaApuntes = _rs.getLong ("ID_RELA_APUNTES");
		this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul|1) : (byte)(this.__flagsNul&~1);
	this.idIngeIncidencia = _rs.getLong ("ID_INGE_INCIDENCIA");
		this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul|2) : (byte)(this.__flagsNul&~2);
	this.codUsuarioAct = _rs.getString ("COD_USUARIO_ACT");
		this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul|4) : (byte)(this.__flagsNul&~4);
	// FEC_HOR_ACT is fetched twice, and the wasNull check below refers to the second fetch.
	if ( _rs.getDate ("FEC_HOR_ACT") != null )
		this.fecHorAct = new Date (_rs.getDate ("FEC_HOR_ACT").getTime());
	else this.fecHorAct = null;
		this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul|8) : (byte)(this.__flagsNul&~8);
	this.optimistLock = _rs.getLong ("OPTIMIST_LOCK");
		this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul|16) : (byte)(this.__flagsNul&~16);
	this.idIngeRelRela = _rs.getLong ("ID_INGE_REL_RELA");
		this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul|32) : (byte)(this.__flagsNul&~32);
	resetModifiedFlags();
}
/**
 * _where and _sort are pasted into the SQL as raw text. A null or blank value leaves out its
 * clause. Rows come back as CenopeIngeRelRela objects in result order.
 */
public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
{
    	String query = "SELECT * FROM CENOPE_INGE_REL_RELA ";
	if (_where != null && _where.trim().length()>0)
	{
		query +="WHERE " + _where + " ";
	}
	if (_sort != null && _sort.trim().length()>0)
	{
		query +=" ORDER BY " + _sort + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery( query );
	Vector myCenopeIngeRelRelaes = new Vector();
	while (ls_rs.next())
	{
		CenopeIngeRelRela myCenopeIngeRelRela = new CenopeIngeRelRela();
        	myCenopeIngeRelRela.loadResultSet ( ls_rs );
		myCenopeIngeRelRelaes.addElement ( myCenopeIngeRelRela );
	}
	ls_rs.close();
	myStatement.close();
	return myCenopeIngeRelRelaes;
}
/**
 * Same query as search, but rows are loaded lazily. The statement stays open until the caller
 * closes the returned iterator.
 */
public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException
{
    	String query = "SELECT * FROM CENOPE_INGE_REL_RELA ";
	if (_where != null && _where.trim().length()>0)
	{
		query +="WHERE " + _where + " ";
	}
	if (_sort != null && _sort.trim().length()>0)
	{
		query +=" ORDER BY " + _sort + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery( query );
	ISQLIterator itCenopeIngeRelRelaes = new SQLIterator(ls_rs);
	return itCenopeIngeRelRelaes;
}
/**
 * COUNT(*) always yields exactly one row, so the single next() call is enough.
 */
public static long countByCriteria( Connection _connection, String _where ) throws SQLException
{
    long ll_recordCount = 0;
    	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_REL_RELA ";
	if (_where != null && _where.trim().length()>0)
	{
		query +="WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery( query );
	ls_rs.next();
	ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
	ls_rs.close();
	myStatement.close();
	return ll_recordCount;
}
/**
 * The column name is pasted into the SQL. Only the public per-column sum methods call this helper.
 */
private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
{
	double ld_sumatory = 0;
	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_REL_RELA ";
	if (_where != null && _where.trim().length()>0)
	{
		query +="WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery( query );
	ls_rs.next();
	ld_sumatory = ls_rs.getDouble( "SUMATORY" );
	ls_rs.close();
	myStatement.close();
	return ld_sumatory;
}
/**
 * Runs _function over _columnName and converts driver types: BigDecimal becomes Double, and
 * Timestamp becomes java.sql.Date. Other types are returned as the driver gives them. The result
 * is null when no row comes back or the aggregate is NULL.
 */
private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
{
	Object obj_result = null;
	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_REL_RELA ";
	if (_where != null && _where.trim().length()>0)
	{
		query +="WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery( query );
	if ( ls_rs.next() ) {
		obj_result = ls_rs.getObject( "CALCULATION" );
		if ( obj_result instanceof BigDecimal ) 
			obj_result = new Double ( ((java.math.BigDecimal) obj_result).doubleValue() );
	    else if ( obj_result instanceof Timestamp ) 
	    	obj_result = new Date (((Timestamp)obj_result).getTime());
	}
	ls_rs.close();
	myStatement.close();
	return obj_result;
}
public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
{
	return functionByCriteria ( _connection, _where, _columnName, "MAX");
}
public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
{
	return functionByCriteria ( _connection, _where, _columnName, "MIN");
}


/**
 * Takes the next value of sequence CENOPE_SEQ_INGE_REL_RELA from the default generator and stores
 * it through the setter, which marks the key modified so insert includes it.
 */
public void newId( Connection _connection ) throws SQLException
{
	setIdIngeRelRela ( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_REL_RELA",getClass().getName(), _connection ));
}
/**
 * Borrows a pooled connection and returns it in finally, even when the sequence call throws.
 */
public void newId() throws SQLException
{
	Pool refPool = Pool.getInstance ();
	Connection conn = null;
	try {
		conn = refPool.getConnection ();
		newId ( conn );
	} finally {
		if ( conn != null ) refPool.freeConnection( conn );
	}
}


/**
 * Reads one row ahead: ne records whether rs is positioned on a row that has not yet been
 * returned.
 */
protected static class SQLIterator implements ISQLIterator
{
	ResultSet rs;
	boolean ne;
	public SQLIterator( ResultSet _rs ) throws SQLException	{ rs = _rs; ne = rs.next(); }
	public boolean hasNext() throws SQLException {	return ne; }
	/**
	 * Builds the object from the current row before advancing, because loadResultSet reads the
	 * cursor's current position. It throws NoSuchElementException once the rows run out.
	 */
	public Object next() throws SQLException {
		if ( hasNext() )
		{
			CenopeIngeRelRela myCenopeIngeRelRela = new CenopeIngeRelRela();
			myCenopeIngeRelRela.loadResultSet ( rs );		
			ne = rs.next();
			return myCenopeIngeRelRela;
		} else {
			throw new NoSuchElementException();
		}
	}
	/**
	 * Closes the owning statement as well, because searchIterator leaves it open.
	 */
	public void close() throws SQLException { Statement st = rs.getStatement(); rs.close(); st.close(); };
}

private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_REL_RELA(ID_RELA_APUNTES,ID_INGE_INCIDENCIA,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INGE_REL_RELA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_REL_RELA WHERE ID_INGE_REL_RELA=? AND OPTIMIST_LOCK=?";
private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_REL_RELA WHERE ID_INGE_REL_RELA=?";

}
