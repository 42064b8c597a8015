/*
 * Maps one row of table CENOPE_ININ_VERSIONES to an object and runs its insert, update, delete,
 * read and query SQL over a caller-supplied JDBC connection. Each of the seven columns has a bit
 * in two byte masks: __flagsNul records which columns hold SQL NULL, and __flagsMod records which
 * were set since the last load or write. insert and update use __flagsMod to decide which columns
 * appear in the statement, and write the DES_XML bytes in a second statement through updateLongRaw
 * after the main one succeeds. OPTIMIST_LOCK is an optimistic-locking counter: update and delete
 * match it in the WHERE clause and fail when no row matches.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeIninVersiones
{
	/**
	 * Placeholder order is the binding order in insertAll; OPTIMIST_LOCK is last and always bound
	 * to 1.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_VERSIONES(ID_ININ_VERSIONES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_ININ_INFORMES,NUM_VERSION,DES_XML,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matches the lock too, so the delete affects nothing if another writer has changed the row
	 * since it was loaded.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_VERSIONES WHERE ID_ININ_VERSIONES=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_VERSIONES WHERE ID_ININ_VERSIONES=?";
	/**
	 * Second step of every write that touches DES_XML; the main INSERT binds only a placeholder
	 * for that column.
	 */
	private static final String SQL_UPDATE_LONGRAW = "UPDATE CENOPE_ININ_VERSIONES SET DES_XML=? WHERE ID_ININ_VERSIONES=?";

	private long idIninVersiones;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private long idIninInformes;
	private long numVersion;
	private byte[] desXml;
	/**
	 * Starts as -1, so all bits are set and a new object reports every column as NULL until a
	 * setter or loadResultSet clears the bit. Bits: 1 ID_ININ_VERSIONES, 2 COD_USUARIO_ACT, 4
	 * FEC_HOR_ACT, 8 OPTIMIST_LOCK, 16 ID_ININ_INFORMES, 32 NUM_VERSION, 64 DES_XML.
	 */
	private byte __flagsNul = -1;
	/**
	 * Same bit layout as __flagsNul; a set bit puts the column into the next insert or update.
	 * Cleared by resetModifiedFlags after each successful write or load.
	 */
	private byte __flagsMod = 0;


	public long getIdIninVersiones()
	{
		return(idIninVersiones);
	}

	public void setIdIninVersiones(long _idIninVersiones)
	{
		this.idIninVersiones = _idIninVersiones;
		// Marks the column for the next write and clears its NULL bit, because a primitive long
		// argument can never be NULL.
		this.__flagsMod |= 1L;
		this.__flagsNul &= (byte)~1L;
	}

	public void setNullIdIninVersiones()
	{
		// The field is zeroed, but NULL-ness lives only in the flag; the write methods bind SQL
		// NULL from the flag, not from the 0.
		this.idIninVersiones = 0L;
		this.__flagsMod |= 1L;
		this.__flagsNul |= 1L;
	}

	/**
	 * Sums the column over rows matching _where; an empty match yields 0 (see sumByCriteria).
	 */
	public static double sumIdIninVersiones(java.sql.Connection _connection, String _where)	throws	java.sql.SQLException
	{
		 return(CenopeIninVersiones.sumByCriteria(_connection, _where, "ID_ININ_VERSIONES"));
	}

	public boolean isNullIdIninVersiones()
	{
		return((this.__flagsNul & 0x1L)!=0);
	}

	public String getCodUsuarioAct()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so callers
		// cannot tell them apart through this getter; use isNullCodUsuarioAct for that.
		if(codUsuarioAct==null)
			return("");
		else
		        if(codUsuarioAct.equals("null"))
        	                return("");
	        	else
		                return(codUsuarioAct);
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod |= 2L;
		// A null argument sets the NULL bit, so the write methods bind SQL NULL rather than
		// calling setString with null.
		this.__flagsNul =(byte)((this.codUsuarioAct==null)?(this.__flagsNul | 2L):(this.__flagsNul &~2L));
	}

	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.__flagsMod |= 2L;
		this.__flagsNul |= 2L;
	}

	public boolean isNullCodUsuarioAct()
	{
		return((this.__flagsNul & 0x2L)!=0);
	}

	public Date getFecHorAct()
	{
		return(fecHorAct);
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		// The value goes through SQLLanguageHelper.simpleDateWithoutTime before being stored;
		// setFecHorActExtended below stores the argument unchanged.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.__flagsMod |= 4L;
		this.__flagsNul =(byte)((this.fecHorAct==null)?(this.__flagsNul | 4L):(this.__flagsNul &~4L));
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		// copy uses this variant so the copied value is exactly the stored one, with no second
		// pass through the helper.
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 4L;
		this.__flagsNul =(byte)((this.fecHorAct==null)?(this.__flagsNul | 4L):(this.__flagsNul &~4L));
	}

	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.__flagsMod |= 4L;
		this.__flagsNul |= 4L;
	}

	public boolean isNullFecHorAct()
	{
		return((this.__flagsNul & 0x4L)!=0);
	}

	public long getOptimistLock()
	{
		return(optimistLock);
	}

	public void setOptimistLock(long _optimistLock)
	{
		// Bit 8 is marked modified here, but insert and update never read bit 8: both always write
		// OPTIMIST_LOCK from their own counter.
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 8L;
		this.__flagsNul &= (byte)~8L;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		this.__flagsMod |= 8L;
		this.__flagsNul |= 8L;
	}

	public static double sumOptimistLock(java.sql.Connection _connection, String _where)	throws	java.sql.SQLException
	{
		 return(CenopeIninVersiones.sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	}

	public boolean isNullOptimistLock()
	{
		return((this.__flagsNul & 0x8L)!=0);
	}

	public long getIdIninInformes()
	{
		return(idIninInformes);
	}

	public void setIdIninInformes(long _idIninInformes)
	{
		this.idIninInformes = _idIninInformes;
		this.__flagsMod |= 16L;
		this.__flagsNul &= (byte)~16L;
	}

	public void setNullIdIninInformes()
	{
		this.idIninInformes = 0L;
		this.__flagsMod |= 16L;
		this.__flagsNul |= 16L;
	}

	public static double sumIdIninInformes(java.sql.Connection _connection, String _where)	throws	java.sql.SQLException
	{
		 return(CenopeIninVersiones.sumByCriteria(_connection, _where, "ID_ININ_INFORMES"));
	}

	public boolean isNullIdIninInformes()
	{
		return((this.__flagsNul & 0x10L)!=0);
	}

	public long getNumVersion()
	{
		return(numVersion);
	}

	public void setNumVersion(long _numVersion)
	{
		this.numVersion = _numVersion;
		this.__flagsMod |= 32L;
		this.__flagsNul &= (byte)~32L;
	}

	public void setNullNumVersion()
	{
		this.numVersion = 0L;
		this.__flagsMod |= 32L;
		this.__flagsNul |= 32L;
	}

	public static double sumNumVersion(java.sql.Connection _connection, String _where)	throws	java.sql.SQLException
	{
		 return(CenopeIninVersiones.sumByCriteria(_connection, _where, "NUM_VERSION"));
	}

	public boolean isNullNumVersion()
	{
		return((this.__flagsNul & 0x20L)!=0);
	}

	/**
	 * Returns the internal array itself; changes made to it by the caller are not flagged as
	 * modified.
	 */
	public byte[] getDesXml()
	{
		return(desXml);
	}

	public void setDesXml(byte[] _desXml)
	{
		this.desXml = _desXml;
		this.__flagsMod |= 64L;
		this.__flagsNul =(byte)((this.desXml==null)?(this.__flagsNul | 64L):(this.__flagsNul &~64L));
	}

	public void setNullDesXml()
	{
		this.desXml = null;
		this.__flagsMod |= 64L;
		this.__flagsNul |= 64L;
	}

	public boolean isNullDesXml()
	{
		return((this.__flagsNul & 0x40L)!=0);
	}

	/**
	 * Builds the copy through the setters, so every modified bit is set in the result and an
	 * insert of the copy lists every column.
	 */
	public CenopeIninVersiones copy()
	{
		CenopeIninVersiones myCenopeIninVersiones;
		myCenopeIninVersiones = new CenopeIninVersiones();
		if  ((this.__flagsNul & 1L)!=0)
		{
			myCenopeIninVersiones.setNullIdIninVersiones();
		}
		else
		{
			myCenopeIninVersiones.setIdIninVersiones(getIdIninVersiones());
		}
		if  ((this.__flagsNul & 2L)!=0)
		{
			myCenopeIninVersiones.setNullCodUsuarioAct();
		}
		else
		{
			// Goes through the getter, so a stored literal "null" is copied as an empty string.
			myCenopeIninVersiones.setCodUsuarioAct(getCodUsuarioAct());
		}
		if  ((this.__flagsNul & 4L)!=0)
		{
			myCenopeIninVersiones.setNullFecHorAct();
		}
		else
		{
			myCenopeIninVersiones.setFecHorActExtended(getFecHorAct());
		}
		if  ((this.__flagsNul & 8L)!=0)
		{
			myCenopeIninVersiones.setNullOptimistLock();
		}
		else
		{
			myCenopeIninVersiones.setOptimistLock(getOptimistLock());
		}
		if  ((this.__flagsNul & 16L)!=0)
		{
			myCenopeIninVersiones.setNullIdIninInformes();
		}
		else
		{
			myCenopeIninVersiones.setIdIninInformes(getIdIninInformes());
		}
		if  ((this.__flagsNul & 32L)!=0)
		{
			myCenopeIninVersiones.setNullNumVersion();
		}
		else
		{
			myCenopeIninVersiones.setNumVersion(getNumVersion());
		}
		if  ((this.__flagsNul & 64L)!=0)
		{
			myCenopeIninVersiones.setNullDesXml();
		}
		else
		{
			// Allocates a new array so the copy and the original do not share DES_XML bytes.
			byte[] aux;
			aux = new byte[getDesXml().length];
			System.arraycopy(getDesXml(), 0, aux, 0, getDesXml().length);
			myCenopeIninVersiones.setDesXml(aux);
		}
		return(myCenopeIninVersiones);
	}

	/**
	 * Clears the seven bits one by one; NULL bits are left untouched.
	 */
	protected void resetModifiedFlags()
	{
		this.__flagsMod &=~ 1L;
		this.__flagsMod &=~ 2L;
		this.__flagsMod &=~ 4L;
		this.__flagsMod &=~ 8L;
		this.__flagsMod &=~ 16L;
		this.__flagsMod &=~ 32L;
		this.__flagsMod &=~ 64L;
	}

	/**
	 * Used after delete so that a following insert lists every column.
	 */
	protected void setModifiedFlags()
	{
		this.__flagsMod |= 1L;
		this.__flagsMod |= 2L;
		this.__flagsMod |= 4L;
		this.__flagsMod |= 8L;
		this.__flagsMod |= 16L;
		this.__flagsMod |= 32L;
		this.__flagsMod |= 64L;
	}

	/**
	 * Builds the column and placeholder lists only from modified columns, so columns never set are
	 * left to the database's defaults. Example: after setIdIninVersiones and setNumVersion only,
	 * the statement is INSERT INTO CENOPE_ININ_VERSIONES(
	 * "ID_ININ_VERSIONES","NUM_VERSION","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		java.lang.StringBuffer strColumns;
		java.lang.StringBuffer strValues;
		java.lang.StringBuffer strSentence;
		java.sql.PreparedStatement myStatement = null;
		// Holds a space before the first column and a comma after it, so the lists need no
		// trailing-comma cleanup.
		char cFirstTime = ' ';
		int iIndex = 1;
		strColumns = new java.lang.StringBuffer(111);
		strValues = new java.lang.StringBuffer(21);
		if ((this.__flagsMod & 1L) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_ININ_VERSIONES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 2L) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 4L) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 16L) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_ININ_INFORMES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 32L) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_VERSION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 64L) != 0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DES_XML");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, after any other columns, so it always takes
		// the last placeholder.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The sum is only an initial capacity; StringBuffer grows as needed.
		strSentence = new java.lang.StringBuffer(45+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_VERSIONES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try
		{
			myStatement = _connection.prepareStatement(strSentence.toString());
			// Binding must follow the same flag tests, in the same order, as the column list
			// above; iIndex advances only for modified columns so positions stay aligned.
			if ((this.__flagsMod & 1L) != 0)
			{
				if ((this.__flagsNul & 1L) != 0)
				{
					myStatement.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					myStatement.setLong(iIndex,this.idIninVersiones);
				}
				iIndex++;
			}
			if ((this.__flagsMod & 2L) != 0)
			{
				if ((this.__flagsNul & 2L) != 0)
				{
					myStatement.setNull(iIndex,java.sql.Types.VARCHAR
          );
				}
				else
				{
					myStatement.setString(iIndex,this.codUsuarioAct);
				}
				iIndex++;
			}
			if ((this.__flagsMod & 4L) != 0)
			{
				if ((this.__flagsNul & 4L) != 0)
				{
					myStatement.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					// Bound as a Timestamp built from getTime, so any time of day held in the Date
					// is sent, not just the date part.
					myStatement.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ((this.__flagsMod & 16L) != 0)
			{
				if ((this.__flagsNul & 16L) != 0)
				{
					myStatement.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					myStatement.setLong(iIndex,this.idIninInformes);
				}
				iIndex++;
			}
			if ((this.__flagsMod & 32L) != 0)
			{
				if ((this.__flagsNul & 32L) != 0)
				{
					myStatement.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					myStatement.setLong(iIndex,this.numVersion);
				}
				iIndex++;
			}
			if ((this.__flagsMod & 64L) != 0)
			{
				if ((this.__flagsNul & 64L) != 0)
				{
					myStatement.setNull(iIndex,java.sql.Types.LONGVARBINARY);
				}
				else
				{
					// placeholder value; the real bytes are written by updateLongRaw
					myStatement.setString(iIndex,"CB");
				}
				iIndex++;
			}
			// New rows start with lock 1; the object's own counter is set to match so a later
			// update or delete finds the row.
			myStatement.setLong(iIndex,1);
			setOptimistLock(1);
			myStatement.executeUpdate();
		}
		finally
		{
			if (myStatement != null)
				myStatement.close();
		}
		// Runs only after the INSERT has created the row, because updateLongRaw locates it by
		// ID_ININ_VERSIONES.
		if ((this.__flagsMod & 64L) != 0)
			updateLongRaw( _connection);
		resetModifiedFlags();
		return(true);
	}

	/**
	 * Writes all seven columns whatever the modified bits are, taking NULL for any column whose
	 * NULL bit is set; on a new object that means every column never set goes in as NULL.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		java.sql.PreparedStatement myStatement = null;
		int iIndex = 1;
		try
		{
			myStatement = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((this.__flagsNul & 1L) != 0)
			{
				myStatement.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				myStatement.setLong(iIndex,this.idIninVersiones);
			}
			iIndex++;
			if ((this.__flagsNul & 2L) != 0)
			{
				myStatement.setNull(iIndex,java.sql.Types.VARCHAR
				);
			}
			else
			{
				myStatement.setString(iIndex,this.codUsuarioAct);
			}
			iIndex++;
			if ((this.__flagsNul & 4L) != 0)
			{
				myStatement.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				myStatement.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if ((this.__flagsNul & 16L) != 0)
			{
				myStatement.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				myStatement.setLong(iIndex,this.idIninInformes);
			}
			iIndex++;
			if ((this.__flagsNul & 32L) != 0)
			{
				myStatement.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				myStatement.setLong(iIndex,this.numVersion);
			}
			iIndex++;
			if ((this.__flagsNul & 64L) != 0)
			{
				myStatement.setNull(iIndex,java.sql.Types.LONGVARBINARY);
			}
			else
			{
				// placeholder value; the real bytes are written by updateLongRaw
				myStatement.setString(iIndex,"CB");
			}
			iIndex++;
			myStatement.setLong(iIndex,1);
			setOptimistLock(1);
			myStatement.executeUpdate();
		}
		finally
		{
			if (myStatement != null)
				myStatement.close();
		}
		// Unlike insert, the decision uses the NULL bit: the bytes are written whenever DES_XML is
		// non-NULL, and skipped when the placeholder bound above was already NULL.
		if ((this.__flagsNul & 64L) ==0 )
			updateLongRaw( _connection);
		resetModifiedFlags();
		return(true);
	}

	/**
	 * Rewrites only modified columns plus OPTIMIST_LOCK, and only for the row whose
	 * ID_ININ_VERSIONES and OPTIMIST_LOCK both match the values held in this object.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		java.lang.StringBuffer strSet;
		java.lang.StringBuffer strSentence;
		java.sql.PreparedStatement psUpdate = null;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		int iIndex;
		long lNextOptimistLock=1;
		strSet = new java.lang.StringBuffer(125);
		if ((this.__flagsMod & 1L) !=0 )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_VERSIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 2L) !=0 )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 4L) !=0 )
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 16L) !=0 )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_INFORMES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 32L) !=0 )
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_VERSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// DES_XML never enters the SET list; a modified DES_XML only makes the update run, and its
		// bytes are written afterwards by updateLongRaw.
		if ((this.__flagsMod & 64L) !=0 )
		{
			hasColumnToUpdate = true;
		}
		// The lock column is always last in SET, so its parameter follows the modified columns and
		// precedes the two WHERE parameters.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// When nothing is modified, or only OPTIMIST_LOCK is, no statement runs and the method
		// still returns true with flags unchanged.
		if (hasColumnToUpdate)
		{
			strSentence = new java.lang.StringBuffer(79+strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_VERSIONES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ININ_VERSIONES=? AND OPTIMIST_LOCK=?");
			iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((this.__flagsMod & 1L) != 0)
				{
					if ((this.__flagsNul & 1L) != 0)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.idIninVersiones);
					}
					iIndex++;
				}
				if ((this.__flagsMod & 2L) != 0)
				{
					if ((this.__flagsNul & 2L) != 0)
					{
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR
          );
					}
					else
					{
						psUpdate.setString(iIndex,this.codUsuarioAct);
					}
					iIndex++;
				}
				if ((this.__flagsMod & 4L) != 0)
				{
					if ((this.__flagsNul & 4L) != 0)
					{
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if ((this.__flagsMod & 16L) != 0)
				{
					if ((this.__flagsNul & 16L) != 0)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.idIninInformes);
					}
					iIndex++;
				}
				if ((this.__flagsMod & 32L) != 0)
				{
					if ((this.__flagsNul & 32L) != 0)
					{
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex,this.numVersion);
					}
					iIndex++;
				}
				if ((this.__flagsMod & 64L) != 0)
				{
				}
				// The counter cycles through 1..99. Example: lock 5 is written as 6; lock 99 wraps
				// to 1.
				if(this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// WHERE binds the id and the lock as currently held by this object.
				psUpdate.setLong(iIndex,this.idIninVersiones);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				// Zero rows means the id is absent or another writer has already changed the lock,
				// and becomes GcgcCorruptedRegisterException.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_VERSIONES");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// Runs only after the main UPDATE has succeeded, so a lock conflict leaves DES_XML
			// unchanged.
			if ((this.__flagsMod & 64L) != 0)
				updateLongRaw( _connection);
			// The object's counter moves to the value now in the row only after success; a failed
			// update keeps the old lock.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return(true);
	}

	/**
	 * Deletes the row only when both id and lock match; zero affected rows throws
	 * GcgcCorruptedRegisterException, as in update.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement myStatement = null;
		int iIndex = 1;
		try
		{
			myStatement = _connection.prepareStatement(SQL_DELETE);
			myStatement.setLong(iIndex,this.idIninVersiones);
			iIndex++;
			myStatement.setLong(iIndex,this.optimistLock);
			if (myStatement.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_VERSIONES");
		}
		finally
		{
			if (myStatement != null)
				myStatement.close();
		}
		// All columns are marked modified so the object can be passed straight to insert and
		// recreated in full.
		setModifiedFlags();
		return( true);
	}

	/**
	 * Loads one row by primary key; returns null when no row matches.
	 */
	public static CenopeIninVersiones read(Connection _connection, long _idIninVersiones) throws java.sql.SQLException
	{
		CenopeIninVersiones refCenopeIninVersiones;
		java.sql.PreparedStatement ps;
		java.sql.ResultSet rs;
		int iIndex;
		refCenopeIninVersiones = new CenopeIninVersiones();
		ps = null;
		iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idIninVersiones);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeIninVersiones.loadResultSet(rs);
		}
		else
		{
			refCenopeIninVersiones = null;
		}
		// The statement is closed only on the normal path; the result set is closed with it.
		ps.close();
		return(refCenopeIninVersiones);
	}

	/**
	 * Copies the current row of _rs without moving the cursor, and sets each NULL bit from wasNull
	 * straight after reading that column. Modified bits are cleared at the end, so a freshly
	 * loaded object writes nothing on update.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		this.idIninVersiones = _rs.getLong("ID_ININ_VERSIONES");
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 1L):(this.__flagsNul &~1L));
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 2L):(this.__flagsNul &~2L));
		// For a non-NULL date getDate is called twice; wasNull below reflects the second call,
		// which reads the same column.
		if (_rs.getDate("FEC_HOR_ACT")!=null)
		{
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
			this.fecHorAct = null;
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 4L):(this.__flagsNul &~4L));
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 8L):(this.__flagsNul &~8L));
		this.idIninInformes = _rs.getLong("ID_ININ_INFORMES");
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 16L):(this.__flagsNul &~16L));
		this.numVersion = _rs.getLong("NUM_VERSION");
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 32L):(this.__flagsNul &~32L));
		// getBytes returns the full DES_XML contents; a NULL column leaves desXml null and sets
		// bit 64.
		this.desXml = _rs.getBytes("DES_XML");
		this.__flagsNul =(byte)(_rs.wasNull()?(this.__flagsNul | 64L):(this.__flagsNul &~64L));
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with _where and _sort pasted into the SQL text as given, and loads every row
	 * into a Vector of CenopeIninVersiones. A null or blank argument omits that clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		CenopeIninVersiones myCenopeIninVersiones;
		java.sql.Statement myStatement;
		java.sql.ResultSet ls_rs;
		Vector myCenopeIninVersioneses;
		String query = "SELECT * FROM CENOPE_ININ_VERSIONES ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		myCenopeIninVersioneses = new Vector();
		while (ls_rs.next()) 
		{
			myCenopeIninVersiones = new CenopeIninVersiones();
			myCenopeIninVersiones.loadResultSet(ls_rs);
			myCenopeIninVersioneses.addElement(myCenopeIninVersiones);
		}
		ls_rs.close();
		myStatement.close();
		return(myCenopeIninVersioneses);
	}

	/**
	 * Same query as search, but rows are loaded one at a time by the returned iterator; the
	 * statement stays open until the iterator's close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 	throws SQLException
	{
		java.sql.Statement myStatement;
		java.sql.ResultSet ls_rs;
		ISQLIterator itCenopeIninVersioneses;
		String query = "SELECT * FROM CENOPE_ININ_VERSIONES ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeIninVersioneses = new SQLIterator(ls_rs); 
		return itCenopeIninVersioneses; 
	}

	/**
	 * Counts rows matching _where, or all rows when _where is null or blank.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		java.sql.Statement myStatement;
		java.sql.ResultSet ls_rs;
		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_VERSIONES ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		// COUNT(*) with no GROUP BY always returns exactly one row, so next is not checked.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return(ll_recordCount);
	}

	/**
	 * Sums _columnName over matching rows. SUM over no rows yields SQL NULL, which getDouble
	 * returns as 0, so an empty match and a true zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		java.sql.Statement myStatement;
		java.sql.ResultSet ls_rs;
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_VERSIONES ";
		if (_where != null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return(ld_sumatory);
	}

	/**
	 * Applies an aggregate function named by the caller to one column; BigDecimal results come
	 * back as Double, others as returned by the driver, and null if no row is returned.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		java.sql.Statement myStatement;
		java.sql.ResultSet ls_rs;
		Object obj_result; 
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_VERSIONES "; 		if (_where != null && _where.trim().length()>0) 			query += "WHERE " + _where + " "; 		myStatement = _connection.createStatement(); 		ls_rs = myStatement.executeQuery(query); 		obj_result = null; 		if (ls_rs.next()) 		{ 			obj_result = ls_rs.getObject("CALCULATION"); 			if (obj_result instanceof BigDecimal) 			{ 				obj_result = new Double(((BigDecimal)obj_result).doubleValue());			} 			else if (obj_result instanceof Timestamp) 			{ 				obj_result = (Timestamp) obj_result;			} 		} 		ls_rs.close(); 		myStatement.close(); 		return(obj_result);
	}

	/**
	 * maxByCriteria and minByCriteria wrap functionByCriteria with MAX and MIN. newId takes the
	 * next value of sequence CENOPE_SEQ_ININ_VERSIONES from the default generator and stores it
	 * through setIdIninVersiones, marking the id modified; the no-argument form borrows a
	 * connection from Pool and returns it in the finally block.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
 	{ 		return(functionByCriteria(_connection, _where, _columnName, "MAX"));	} 	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException 	{ 		return(functionByCriteria(_connection, _where, _columnName, "MIN")); 	} 	public void newId(Connection _connection) throws java.sql.SQLException 	{ 		setIdIninVersiones(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_VERSIONES",	this.getClass().getName(),	_connection)); 	} 	public void newId() throws java.sql.SQLException 	{ 		Pool refPool = Pool.getInstance(); 		Connection conn = null; 		try 		{ 			conn =  refPool.getConnection(); 			newId(conn); 		} 		finally 		{ 			if (conn != null) 				refPool.freeConnection(conn); 		} 	}
	/**
	 * Writes DES_XML alone for the row with this object's id, as a binary stream of the array's
	 * length, or SQL NULL when bit 64 is set. It neither checks nor changes OPTIMIST_LOCK.
	 */
	public void updateLongRaw(Connection _connection) throws java.sql.SQLException
	{
		java.sql.PreparedStatement myStatement;
		myStatement = _connection.prepareStatement(SQL_UPDATE_LONGRAW);
		try
		{
			if  ((this.__flagsNul & 64L)!=0)
			{
				myStatement.setNull(1,java.sql.Types.LONGVARBINARY);
			}
			else
			{
				myStatement.setBinaryStream(1,new java.io.ByteArrayInputStream(desXml), desXml.length);
			}
			myStatement.setLong(2,	idIninVersiones);
			myStatement.executeUpdate();
		}
		finally
		{
			myStatement.close();
		}
	}

	/**
	 * Wraps an open result set and turns each row into a CenopeIninVersiones on demand.
	 */
	protected static class SQLIterator implements ISQLIterator
	{

		java.sql.ResultSet rs;
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Reads one row ahead: ne says whether the cursor currently sits on an unread row, so
			// hasNext never moves the cursor.
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the row under the cursor, then advances so ne reflects the following row; throws
		 * NoSuchElementException once the rows are used up.
		 */
		public Object next() throws SQLException
		{
			CenopeIninVersiones myCenopeIninVersiones;
			if (hasNext() != true) throw new java.util.NoSuchElementException();
			myCenopeIninVersiones = new CenopeIninVersiones();
			myCenopeIninVersiones.loadResultSet(rs);
			ne = rs.next();
			return(myCenopeIninVersiones);
		}

		@Override
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, and both are closed here,
			// releasing what searchIterator left open.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
