/*
 * Maps one row of table CENSAP_ALARMAS_MED, keyed by COD_TIPO_ALARMA and COD_MEDIDA, to an object
 * holding a value, a null flag and a modified flag per column. Setters fill the value and its
 * flags; insert and update then build SQL from the modified columns only, while insertAll writes
 * every column. OPTIMIST_LOCK acts as a version counter: both inserts start it at 1, update and
 * delete match the row on the object's current lock, and update advances it. Update and delete
 * therefore succeed only when the object carries the lock stored in the row, as after read or
 * insert. Static methods read one row by key, list rows, and count, sum or take MAX or MIN over
 * caller-supplied WHERE text.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

public class CensapAlarmasMed
{
	/**
	 * The column order here fixes the order in which insertAll binds its six parameters.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_ALARMAS_MED(COD_TIPO_ALARMA,COD_MEDIDA,FEC_HOR_ACT,COD_USUARIO_ACT,LIMITE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * Matches on the key plus the lock, so a row whose lock has changed since this object got its
	 * value is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_ALARMAS_MED WHERE COD_TIPO_ALARMA=? AND COD_MEDIDA=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSAP_ALARMAS_MED WHERE COD_TIPO_ALARMA=? AND COD_MEDIDA=?";
	
	
	// General use private variables
	private long codTipoAlarma;
	/**
	 * Every null flag starts true and every modified flag starts false, so a new object reads as
	 * all-null and insert writes nothing but the lock column for it.
	 */
	private boolean codTipoAlarmaNull = true;
	private boolean codTipoAlarmaModified = false;
	private long codMedida;
	private boolean codMedidaNull = true;
	private boolean codMedidaModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private double limite;
	private boolean limiteNull = true;
	private boolean limiteModified = false;
	
	// Accessor methods
	
	public long getCodTipoAlarma()
	{
		return this.codTipoAlarma;
	}
	
	public void setCodTipoAlarma( long _codTipoAlarma )
	{
		this.codTipoAlarma = _codTipoAlarma;
		this.codTipoAlarmaModified = true;
		this.codTipoAlarmaNull = false;
	}
	
	/**
	 * Zeroes the primitive and marks the column modified, so insert and update send SQL NULL for
	 * it rather than leaving it out.
	 */
	public void setNullCodTipoAlarma()
	{
		this.codTipoAlarma = 0;
		this.codTipoAlarmaModified = true;
		this.codTipoAlarmaNull = true;
	}
	
	/**
	 * Gets the SUM of field CodTipoAlarma in the database.
	 */
	public static double sumCodTipoAlarma( Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria, so the result is a double even for this integer column and
		// is 0 when nothing matches.
		return sumByCriteria(_connection, _where, "COD_TIPO_ALARMA");
	}
	
	public boolean isNullCodTipoAlarma()
	{
		return this.codTipoAlarmaNull;
	}
	
	public long getCodMedida()
	{
		return this.codMedida;
	}
	
	public void setCodMedida( long _codMedida )
	{
		this.codMedida = _codMedida;
		this.codMedidaModified = true;
		this.codMedidaNull = false;
	}
	
	public void setNullCodMedida()
	{
		this.codMedida = 0;
		this.codMedidaModified = true;
		this.codMedidaNull = true;
	}
	
	/**
	 * Gets the SUM of field CodMedida in the database.
	 */
	public static double sumCodMedida( Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}
	
	public boolean isNullCodMedida()
	{
		return this.codMedidaNull;
	}
	
	public Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	
	public void setFecHorAct( Date _fecHorAct )
	{
		// The value is passed through SQLLanguageHelper.simpleDateWithoutTime and the null flag
		// follows that result; setFecHorActExtended below stores the Date untouched.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = ( this.fecHorAct == null );
	}
	
	/**
	 * copy uses this setter, so a copied date keeps exactly the stored value.
	 */
	public void setFecHorActExtended( Date _fecHorAct )
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = ( this.fecHorAct == null );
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
	
	/**
	 * Returns an empty string both when the field is null and when it holds the text "null";
	 * isNullCodUsuarioAct reports the real null flag.
	 */
	public String getCodUsuarioAct()
	{
		if ( this.codUsuarioAct == null )
		{
			return "";
		}
		
		if ( this.codUsuarioAct.equals("null") )
		{
			return "";
		}
		
		return this.codUsuarioAct;
	}
	
	/**
	 * A null argument sets the null flag, the same as setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct( String _codUsuarioAct )
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = ( this.codUsuarioAct == null );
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
	
	/**
	 * Holds the version read from or written to the row; update and delete put it in their WHERE
	 * clause.
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	
	public void setOptimistLock( long _optimistLock )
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
	
	/**
	 * Gets the SUM of field OptimistLock in the database.
	 */
	public static double sumOptimistLock( Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}
	
	public double getLimite()
	{
		return this.limite;
	}
	
	public void setLimite( double _limite )
	{
		this.limite = _limite;
		this.limiteModified = true;
		this.limiteNull = false;
	}
	
	public void setNullLimite()
	{
		this.limite = 0;
		this.limiteModified = true;
		this.limiteNull = true;
	}
	
	/**
	 * Gets the SUM of field Limite in the database.
	 */
	public static double sumLimite( Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "LIMITE");
	}
	
	public boolean isNullLimite()
	{
		return this.limiteNull;
	}
	
	/**
	 * Return a <I>CensapAlarmasMed</I> cloned from this object.
	 */
	public CensapAlarmasMed copy()
	{
		// Each column is copied through its setter, so every column of the copy is marked modified
		// even if it is unchanged here, and inserting the copy writes all columns.
		CensapAlarmasMed newObj = new CensapAlarmasMed();
		
		if ( this.codTipoAlarmaNull )
		{
			newObj.setNullCodTipoAlarma();
		}
		else
		{
			newObj.setCodTipoAlarma(this.getCodTipoAlarma());
		}
		if ( this.codMedidaNull )
		{
			newObj.setNullCodMedida();
		}
		else
		{
			newObj.setCodMedida(this.getCodMedida());
		}
		if ( this.fecHorActNull )
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if ( this.codUsuarioActNull )
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			// Goes through the getter, so a stored text "null" arrives in the copy as an empty
			// string, not as null.
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if ( this.optimistLockNull )
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if ( this.limiteNull )
		{
			newObj.setNullLimite();
		}
		else
		{
			newObj.setLimite(this.getLimite());
		}
		
		return newObj;
	}
	
	/**
	 * Insert a new record in the database
	 *
	 * The primary key has to be filled before invoke this method.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Columns and placeholders are collected in the same fixed order used below for binding;
		// cFirstTime is a space before the first item and a comma after it. Example: with only
		// COD_TIPO_ALARMA and LIMITE modified the text becomes INSERT INTO CENSAP_ALARMAS_MED(
		// "COD_TIPO_ALARMA","LIMITE","OPTIMIST_LOCK") VALUES ( ?,?,?).
		StringBuffer strColumns = new StringBuffer( 88 );
		StringBuffer strValues = new StringBuffer( 18 );
		char cFirstTime = ' ';
		
		if ( this.codTipoAlarmaModified )
		{
			strColumns
				.append(cFirstTime)
				.append('"')
				.append("COD_TIPO_ALARMA")
				.append('"');
			strValues
				.append(cFirstTime)
				.append('?');
			cFirstTime = ',';
		}
		if ( this.codMedidaModified )
		{
			strColumns
				.append(cFirstTime)
				.append('"')
				.append("COD_MEDIDA")
				.append('"');
			strValues
				.append(cFirstTime)
				.append('?');
			cFirstTime = ',';
		}
		if ( this.fecHorActModified )
		{
			strColumns
				.append(cFirstTime)
				.append('"')
				.append("FEC_HOR_ACT")
				.append('"');
			strValues
				.append(cFirstTime)
				.append('?');
			cFirstTime = ',';
		}
		if ( this.codUsuarioActModified )
		{
			strColumns
				.append(cFirstTime)
				.append('"')
				.append("COD_USUARIO_ACT")
				.append('"');
			strValues
				.append(cFirstTime)
				.append('?');
			cFirstTime = ',';
		}
		if ( this.limiteModified )
		{
			strColumns
				.append(cFirstTime)
				.append('"')
				.append("LIMITE")
				.append('"');
			strValues
				.append(cFirstTime)
				.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is added whatever its modified flag says, so each insert gives the row a
		// lock value.
		strColumns
			.append(cFirstTime)
			.append('"')
			.append("OPTIMIST_LOCK")
			.append('"');
		strValues
			.append(cFirstTime)
			.append('?');
		cFirstTime = ',';

		// 42 is the length of the fixed text around the lists: 31 for the INSERT prefix, 10 for ")
		// VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer( 42 + strColumns.length() + strValues.length() );
		
		strSentence.append("INSERT INTO CENSAP_ALARMAS_MED(");
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			
			// Binding must walk the modified flags in the same order as the column list above,
			// with iIndex counting placeholders; an unset flag skips both the column and its
			// index.
			if ( this.codTipoAlarmaModified )
			{
				// Sets with null value
				if ( this.codTipoAlarmaNull )
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.codTipoAlarma);
				}
				iIndex++;
			}
			if ( this.codMedidaModified )
			{
				// Sets with null value
				if ( this.codMedidaNull )
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.codMedida);
				}
				iIndex++;
			}
			if ( this.fecHorActModified )
			{
				// Sets with null value
				if ( this.fecHorActNull )
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// The date is sent as a Timestamp built from its milliseconds, so any time
					// part it carries is kept.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ( this.codUsuarioActModified )
			{
				// Sets with null value
				if ( this.codUsuarioActNull )
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if ( this.limiteModified )
			{
				// Sets with null value
				if ( this.limiteNull )
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.limite);
				}
				iIndex++;
			}
			
			// The lock placeholder is always last and is bound to 1; the object's lock is set to 1
			// before executeUpdate runs.
			ps.setLong(iIndex, 1);
			setOptimistLock( 1 );
			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}
		
		// Returns true on every path that does not throw.
		return true;
	}
	
	/**
	 * Insert a new record in the database
	 *
	 * The primary key has to be filled before invoke this method.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			// Unlike insert, every column is written: unset ones go as SQL NULL, and the modified
			// flags are not consulted.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// Sets with null value
			if ( this.codTipoAlarmaNull )
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.codTipoAlarma);
			}
			iIndex++;
			// Sets with null value
			if ( this.codMedidaNull )
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.codMedida);
			}
			iIndex++;
			// Sets with null value
			if ( this.fecHorActNull )
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			// Sets with null value
			if ( this.codUsuarioActNull )
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			// Sets with null value
			if ( this.limiteNull )
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.limite);
			}
			iIndex++;
			
			// The sixth placeholder, OPTIMIST_LOCK, always starts at 1.
			ps.setLong(iIndex, 1);
			setOptimistLock( 1 );
			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}
		
		return true;
	}
	
	/**
	 * Updates the changed values in the database.
	 *
	 * The primary key has to be filled before invoke this method.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		// The SET list holds the modified columns followed by OPTIMIST_LOCK; hasColumnToUpdate
		// records whether any column besides the lock was added.
		StringBuffer strSet = new StringBuffer( 100 );
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if ( this.codTipoAlarmaModified )
		{
			strSet
				.append(cFirstTime)
				.append("COD_TIPO_ALARMA")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.codMedidaModified )
		{
			strSet
				.append(cFirstTime)
				.append("COD_MEDIDA")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.fecHorActModified )
		{
			strSet
				.append(cFirstTime)
				.append("FEC_HOR_ACT")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.codUsuarioActModified )
		{
			strSet
				.append(cFirstTime)
				.append("COD_USUARIO_ACT")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.limiteModified )
		{
			strSet
				.append(cFirstTime)
				.append("LIMITE")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime)
			.append("OPTIMIST_LOCK")
			.append("=?");
		
		// If one or more columns was modified
		if ( hasColumnToUpdate )
		{
			// Only reached when some column was modified; otherwise no statement is sent, the lock
			// stays as it is and the method still returns true. 91 is the length of the fixed
			// text: 30 for the UPDATE prefix and 61 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer( 91 + strSet.length() );
			
			strSentence.append("UPDATE CENSAP_ALARMAS_MED SET ");
			strSentence.append( strSet );
			// The key placeholders are bound from the current key fields, so those fields must
			// still hold the key of the stored row.
			strSentence.append( " WHERE COD_TIPO_ALARMA=? AND COD_MEDIDA=? AND OPTIMIST_LOCK=?" );
			
			PreparedStatement ps = null;
			int iIndex = 1;
			
			try
			{
				ps = _connection.prepareStatement(strSentence.toString());
				
				if ( this.codTipoAlarmaModified )
				{
					if ( this.codTipoAlarmaNull )
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, this.codTipoAlarma);
					}
					iIndex++;
				}
				if ( this.codMedidaModified )
				{
					if ( this.codMedidaNull )
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, this.codMedida);
					}
					iIndex++;
				}
				if ( this.fecHorActModified )
				{
					if ( this.fecHorActNull )
					{
						ps.setNull(iIndex, Types.DATE);
					}
					else
					{
						ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if ( this.codUsuarioActModified )
				{
					if ( this.codUsuarioActNull )
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if ( this.limiteModified )
				{
					if ( this.limiteNull )
					{
						ps.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						ps.setDouble(iIndex, this.limite);
					}
					iIndex++;
				}
				
				// Increase the optimist Lock
				if ( this.optimistLock < 99 )
				{
					// The lock cycles within 1 to 99: 5 becomes 6, 98 becomes 99 and 99 becomes 1;
					// any value below 99, including 0 on an object never read, simply gains one.
					lNextOptimistLock = this.optimistLock + 1;
				}
				// Wrap around back to 1
				else
				{
					lNextOptimistLock = 1;
				}
				// The new lock goes into the SET clause; the old one is bound last, in the WHERE
				// clause.
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Search by primary key
				ps.setLong(iIndex, this.codTipoAlarma);
				iIndex++;
				ps.setLong(iIndex, this.codMedida);
				iIndex++;
				ps.setLong(iIndex, this.optimistLock);

				// Zero rows means no row has this key with this lock, whether the row is gone or
				// another write advanced its lock. The exception skips the setOptimistLock call
				// after the try, so the object keeps its old lock when this fails.
				if ( ps.executeUpdate() == 0 )
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_MED");
				}
			}
			finally
			{
				if ( ps != null )
				{
					ps.close();
				}
			}
			
			// Update Optimist Lock value
			setOptimistLock( lNextOptimistLock );
		}
		
		return true;
	}
	
	/**
	 * Removes from database the described object.
	 *
	 * The primary key has to be filled before invoke this method.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Besides the key, the row must carry the object's lock value; zero rows deleted
			// raises GcgcCorruptedRegisterException.
			ps = _connection.prepareStatement(SQL_DELETE);

			// Delete by primary key
			ps.setLong(iIndex, this.codTipoAlarma);
			iIndex++;
			ps.setLong(iIndex, this.codMedida);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if ( ps.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_MED");
			}
		}
		finally
		{
			if ( ps != null )
			{
				ps.close();
			}
		}
		
		return true;
	}
	
	//-----------------------------------------------------
	// Static and populate values methods
	
	/**
	 * Loads the described object from the database.
	 *
	 * Returns <I>null</I> if the criteria returns 0 records.
	 */
	public static CensapAlarmasMed read( Connection _connection, 
		long _codTipoAlarma, long _codMedida) throws SQLException
	{
		CensapAlarmasMed refCensapAlarmasMed = new CensapAlarmasMed();
		PreparedStatement ps = null;
		int iIndex = 1;

	  	// Binds only the two key values; a row found is loaded whole through loadResultSet,
	  	// otherwise null is returned.
	  	ps = _connection.prepareStatement(SQL_READ);
		
		ps.setLong(iIndex, _codTipoAlarma);
		iIndex++;
		ps.setLong(iIndex, _codMedida);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		if ( rs.next() )
		{
			refCensapAlarmasMed.loadResultSet(rs);
		}
		else
		{
			refCensapAlarmasMed = null;
		}
		
		ps.close();
		return refCensapAlarmasMed;
	}
	
	/**
	 * Loads information for this object from a result set.
	 */
	// It is used to load Vector of this objects
	public void loadResultSet( ResultSet _rs ) throws SQLException
	{
		// Each wasNull call follows the getter for the same column, so a SQL NULL sets the flag
		// and leaves 0 or null in the value. Modified flags are not touched, so update on a
		// freshly read object sends nothing until a setter runs.
		this.codTipoAlarma = _rs.getLong("COD_TIPO_ALARMA");
		this.codTipoAlarmaNull = _rs.wasNull();
		this.codMedida = _rs.getLong("COD_MEDIDA");
		this.codMedidaNull = _rs.wasNull();
		// FEC_HOR_ACT is fetched once for the test and again for the value; wasNull below reflects
		// whichever getDate ran last.
		if ( _rs.getDate("FEC_HOR_ACT") != null )
		{
			this.fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.limite = _rs.getDouble("LIMITE");
		this.limiteNull = _rs.wasNull();
	}
	
	/**
	 * Gets the rows based on a query over one table.
	 *
	 * Both parameters are optional.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// _where and _sort are pasted into the SQL text unchanged, so they must be valid SQL
		// fragments; null or blank ones are left out. Example: "LIMITE > 10" and "COD_MEDIDA" give
		// SELECT * FROM CENSAP_ALARMAS_MED WHERE LIMITE > 10  ORDER BY COD_MEDIDA.
		String query = "SELECT * FROM CENSAP_ALARMAS_MED ";
		
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE "+_where+" ";
		}
		
		if ( _sort != null && _sort.trim().length() > 0 )
		{
			query += " ORDER BY "+_sort+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		// Each row becomes a new object added in result order; an empty result gives an empty
		// Vector, not null.
		Vector myCensapAlarmasMedes = new Vector();
		
		while ( ls_rs.next() )
		{
			CensapAlarmasMed myCensapAlarmasMed = new CensapAlarmasMed();
			
			myCensapAlarmasMed.loadResultSet( ls_rs );
			myCensapAlarmasMedes.addElement(myCensapAlarmasMed);
		}
		
		ls_rs.close();
		myStatement.close();
		return myCensapAlarmasMedes;
	}
	
	/**
	 * Returns the number of result set rows based on a query over one table.
	 *
	 * Both parameters are optional.
	 */
	public static long countByCriteria( Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMAS_MED ";
		
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE "+_where+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		
		// COUNT(*) always returns one row, so the result of next() is not checked; no match gives
		// 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}
	
	/**
	 * Returns the sum of one colum, based on a query over one table.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName) throws SQLException
	{
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMAS_MED ";
		
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE "+_where+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		
		ls_rs.next();
		// SUM over no rows is SQL NULL, which getDouble turns into 0, so no match and a true zero
		// look alike. Example: rows with 2.5 and 4 give 6.5.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}
	
	/**
	 * Returns the function value of one column, based on a query over one table.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// Stays null when no row comes back or the aggregate is NULL.
		Object obj_result = null;
		
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMAS_MED ";
		
		if ( _where != null && _where.trim().length() > 0 )
		{
			query += "WHERE "+_where+" ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			
			// Numeric results arriving as BigDecimal become Double and Timestamps become
			// java.sql.Date; other types pass through as the driver returns them. Example:
			// MAX(LIMITE) read as BigDecimal 12.50 comes back as Double 12.5.
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double((( BigDecimal ) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}
	
	/**
	 * Returns the maximun value of one column based on a query over one table.
	 */
	public static Object maxByCriteria( Connection _connection, String _where,
		String _columnName) throws SQLException
	{
		// The column name goes into the SQL unchanged, so it must name a column of
		// CENSAP_ALARMAS_MED.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Returns the minimun value of one column based on a query over one table.
	 */
	public static Object minByCriteria( Connection _connection, String _where,
		String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Add a sequence value to the current field.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		Connection conn = null;
		ResultSet rs    = null;
		Statement st    = null;
		
		try
		{
			st = _connection.createStatement();
			
			// Takes the next value of sequence CENSAP_SEQ_ALARMAS_MED from DUAL and stores it in
			// codMedida, marking it modified; if no row comes back the field is left as it was.
			// The caller's connection is not closed here.
			rs = st.executeQuery("SELECT CENSAP_SEQ_ALARMAS_MED.NEXTVAL FROM DUAL");
			// Set the new ID found
			if (rs.next())
			{
				setCodMedida( rs.getLong(1) );
			}
			rs.close();
		}
		finally
		{
			if ( st != null )
			{
				st.close();
			}
		}
	}
	
	/**
	 * Add a sequence value to the current field.
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the Pool singleton and hands it back in finally, also when the
		// query throws.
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
			{ 
	        		refPool.freeConnection( conn );
			}
		}
	}
}
