/*
 * Maps one row of the CENOPE_PADI_REGAS_CONF_MEDIDAS table to an object with six columns, and
 * provides the JDBC statements that insert, update, delete, read and query those rows. Each column
 * has a bit in two byte masks: one records which fields are SQL null, the other which fields were
 * set since the last load or write. Insert and update build their column lists and parameter
 * bindings from those bits. OPTIMIST_LOCK works as a version counter: inserts write 1, updates and
 * deletes match the stored value, and updates move it forward. Static search, count and aggregate
 * methods append caller-supplied SQL text to fixed SELECTs, and new keys come from a database
 * sequence through SequenceGeneratorManager.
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

public class CenopePadiRegasConfMedidas{
	private long idConfMedida;
	private String desMedidaOpe;
	private long optimistLock;
	private Date fecHorAct;
	private String codUsuAct;
	private long codMedidaBdm;
	/**
	 * Bit mask of fields holding SQL null: 0x01 idConfMedida, 0x02 desMedidaOpe, 0x04
	 * optimistLock, 0x08 fecHorAct, 0x10 codUsuAct, 0x20 codMedidaBdm. Starting at 0xff means a
	 * new object counts every field as null until a setter or loadResultSet clears its bit.
	 */
	private byte __flagsNul = (byte) 0xff;
	/**
	 * Bit mask of fields set since the last load or write, using the same bits as __flagsNul.
	 * Insert and update send only the columns whose bit is on, and it starts at 0 so a fresh
	 * object has nothing to send.
	 */
	private byte __flagsMod = 0;

	/** 
	 * Obtiene idConfMedida
	 */
	public long getIdConfMedida()
	{
		return(idConfMedida);
	}

	/** 
	 * Establece idConfMedida
	 */
	public void setIdConfMedida(long _idConfMedida)
	{
		idConfMedida = _idConfMedida;
		// The setter sets the field's modified bit and clears its null bit, so the value is
		// written by the next insert or update even when it is 0.
		__flagsMod |= (byte) 0x01L;
		__flagsNul &= ~(byte) 0x01L;
	}

	/** 
	 * Establece idConfMedida a null
	 */
	public void setNullIdConfMedida()
	{
		// The stored 0 is only a placeholder; the null bit makes insert and update bind SQL NULL
		// instead.
		idConfMedida = 0;
		__flagsMod |= (byte) 0x01L;
		__flagsNul |= (byte) 0x01L;
	}

	/** 
	 * Obtiene la suma de idConfMedida
	 */
	public static double sumIdConfMedida(Connection _connection, String _where) throws SQLException
	{
		// Sums the column over the rows matching _where through sumByCriteria, so an empty match
		// gives 0.0 rather than null.
		return sumByCriteria(_connection, _where, "ID_CONF_MEDIDA");
	}

	/** 
	 * Comprueba si idConfMedida es null
	 */
	public boolean isNullIdConfMedida(){
		return (__flagsNul & 0x01L) !=0;
	}

	/** 
	 * Obtiene desMedidaOpe
	 */
	public String getDesMedidaOpe()
	{
		// Returns an empty string both for a null field and for the literal text "null";
		// isNullDesMedidaOpe reports the null bit, which this getter hides.
		if(desMedidaOpe==null)
			return "";

		if(desMedidaOpe.equals("null"))
			return "";

		return(desMedidaOpe);
	}

	/** 
	 * Establece desMedidaOpe
	 */
	public void setDesMedidaOpe(String _desMedidaOpe)
	{
		desMedidaOpe = _desMedidaOpe;
		__flagsMod |= (byte) 0x02L;
		__flagsNul &= ~(byte) 0x02L;
		// A null argument is recorded as null through the flag, matching setNullDesMedidaOpe.
		if(desMedidaOpe==null)
			__flagsNul |= (byte) 0x02L;
	}

	/** 
	 * Establece desMedidaOpe a null
	 */
	public void setNullDesMedidaOpe()
	{
		desMedidaOpe = null;;
		__flagsMod |= (byte) 0x02L;
		__flagsNul |= (byte) 0x02L;
	}

	/** 
	 * Comprueba si desMedidaOpe es null
	 */
	public boolean isNullDesMedidaOpe(){
		return (__flagsNul & 0x02L) !=0;
	}

	/** 
	 * Obtiene optimistLock
	 */
	public long getOptimistLock()
	{
		return(optimistLock);
	}

	/** 
	 * Establece optimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		__flagsMod |= (byte) 0x04L;
		__flagsNul &= ~(byte) 0x04L;
	}

	/** 
	 * Establece optimistLock a null
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		__flagsMod |= (byte) 0x04L;
		__flagsNul |= (byte) 0x04L;
	}

	/** 
	 * Obtiene la suma de optimistLock
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** 
	 * Comprueba si optimistLock es null
	 */
	public boolean isNullOptimistLock(){
		return (__flagsNul & 0x04L) !=0;
	}

	/** 
	 * Obtiene fecHorAct
	 */
	public Date getFecHorAct()
	{
		return(fecHorAct);
	}

	/** 
	 * Establece fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime and tests that
		// result, not the argument, for null; setFecHorActExtended stores the argument unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= (byte) 0x08L;
		__flagsNul &= ~(byte) 0x08L;
		if(fecHorAct==null)
			__flagsNul |= (byte) 0x08L;
	}

	/** 
	 * Establece fecHorAct manteniendo la hora
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		__flagsMod |= (byte) 0x08L;
		__flagsNul &= ~(byte) 0x08L;
		if(fecHorAct==null)
			__flagsNul |= (byte) 0x08L;
	}

	/** 
	 * Establece fecHorAct a null
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;;
		__flagsMod |= (byte) 0x08L;
		__flagsNul |= (byte) 0x08L;
	}

	/** 
	 * Comprueba si fecHorAct es null
	 */
	public boolean isNullFecHorAct(){
		return (__flagsNul & 0x08L) !=0;
	}

	/** 
	 * Obtiene codUsuAct
	 */
	public String getCodUsuAct()
	{
		if(codUsuAct==null)
			return "";

		if(codUsuAct.equals("null"))
			return "";

		return(codUsuAct);
	}

	/** 
	 * Establece codUsuAct
	 */
	public void setCodUsuAct(String _codUsuAct)
	{
		codUsuAct = _codUsuAct;
		__flagsMod |= (byte) 0x10L;
		__flagsNul &= ~(byte) 0x10L;
		if(codUsuAct==null)
			__flagsNul |= (byte) 0x10L;
	}

	/** 
	 * Establece codUsuAct a null
	 */
	public void setNullCodUsuAct()
	{
		codUsuAct = null;;
		__flagsMod |= (byte) 0x10L;
		__flagsNul |= (byte) 0x10L;
	}

	/** 
	 * Comprueba si codUsuAct es null
	 */
	public boolean isNullCodUsuAct(){
		return (__flagsNul & 0x10L) !=0;
	}

	/** 
	 * Obtiene codMedidaBdm
	 */
	public long getCodMedidaBdm()
	{
		return(codMedidaBdm);
	}

	/** 
	 * Establece codMedidaBdm
	 */
	public void setCodMedidaBdm(long _codMedidaBdm)
	{
		codMedidaBdm = _codMedidaBdm;
		__flagsMod |= (byte) 0x20L;
		__flagsNul &= ~(byte) 0x20L;
	}

	/** 
	 * Establece codMedidaBdm a null
	 */
	public void setNullCodMedidaBdm()
	{
		codMedidaBdm = 0;
		__flagsMod |= (byte) 0x20L;
		__flagsNul |= (byte) 0x20L;
	}

	/** 
	 * Obtiene la suma de codMedidaBdm
	 */
	public static double sumCodMedidaBdm(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEDIDA_BDM");
	}

	/** 
	 * Comprueba si codMedidaBdm es null
	 */
	public boolean isNullCodMedidaBdm(){
		return (__flagsNul & 0x20L) !=0;
	}


	/***************************** Aplication functions ***************************/
	/** 
	 * Crea una copia del objeto actual
	 */
	public CenopePadiRegasConfMedidas copy()
	{
		// Copies field by field through the setters, so every field's modified bit is on in the
		// copy and an insert of the copy writes all five data columns. Values pass through the
		// getters, so a string field holding the literal "null" arrives in the copy as an empty
		// string.
		CenopePadiRegasConfMedidas newObj = new CenopePadiRegasConfMedidas();
		if ( (__flagsNul & 0x01L)!=0 )
			newObj.setNullIdConfMedida();
		else
			newObj.setIdConfMedida(getIdConfMedida());

		if ( (__flagsNul & 0x02L)!=0 )
			newObj.setNullDesMedidaOpe();
		else
			newObj.setDesMedidaOpe(getDesMedidaOpe());

		if ( (__flagsNul & 0x04L)!=0 )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		// Uses setFecHorActExtended so the copy keeps the date exactly as stored instead of
		// passing it through the date-only setter.
		if ( (__flagsNul & 0x08L)!=0 )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if ( (__flagsNul & 0x10L)!=0 )
			newObj.setNullCodUsuAct();
		else
			newObj.setCodUsuAct(getCodUsuAct());

		if ( (__flagsNul & 0x20L)!=0 )
			newObj.setNullCodMedidaBdm();
		else
			newObj.setCodMedidaBdm(getCodMedidaBdm());

		return newObj;
	}

	/** 
	 * Establece a 0 las banderas de los campos modificados
	 */
	protected void resetModifiedFlags()
	{
		// Clears only the six field bits. It runs after a load or a successful write, so later
		// writes send only later changes.
		__flagsMod &= ~(byte) 0x01L;
		__flagsMod &= ~(byte) 0x02L;
		__flagsMod &= ~(byte) 0x04L;
		__flagsMod &= ~(byte) 0x08L;
		__flagsMod &= ~(byte) 0x10L;
		__flagsMod &= ~(byte) 0x20L;
	}
	
	/** 
	 * Establece a 1 las banderas de los campos modificados
	 */
	protected void setModifiedFlags()
	{
		// Used after delete so that the object, if inserted again, writes every column.
		__flagsMod |= (byte) 0x01L;
		__flagsMod |= (byte) 0x02L;
		__flagsMod |= (byte) 0x04L;
		__flagsMod |= (byte) 0x08L;
		__flagsMod |= (byte) 0x10L;
		__flagsMod |= (byte) 0x20L;
	}

	/** 
	 * Inserta el objeto actual en la BBDD
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// The column and placeholder lists grow together in the fixed bit order 0x01, 0x02, 0x08,
		// 0x10, 0x20, and the binding steps below must follow that same order so each ? gets its
		// value. cFirstTime is a space before the first entry and a comma after it. For example,
		// with only idConfMedida and desMedidaOpe modified, the columns read
		// "ID_CONF_MEDIDA","DES_MEDIDA_OPE","OPTIMIST_LOCK" and the values ?,?,?.
		StringBuffer strColumns = new StringBuffer(95);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';

		if ( (__flagsMod & 0x01L) !=0 )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONF_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( (__flagsMod & 0x02L) !=0 )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_MEDIDA_OPE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The optimistLock bit 0x04 has no block here because OPTIMIST_LOCK is always appended
		// last with a fixed value.
		if ( (__flagsMod & 0x08L) !=0 )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( (__flagsMod & 0x10L) !=0 )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( (__flagsMod & 0x20L) !=0 )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEDIDA_BDM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Appended unconditionally, so the statement always has at least one column even when no
		// field was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(20+34+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_REGAS_CONF_MEDIDAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps=null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if ( (__flagsMod & 0x01L) !=0 )
			{
				if ( (__flagsNul & 0x01L) !=0 )
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idConfMedida);
				iIndex++;
			}
			if ( (__flagsMod & 0x02L) !=0 )
			{
				if ( (__flagsNul & 0x02L) !=0 )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, desMedidaOpe);
				iIndex++;
			}
			if ( (__flagsMod & 0x08L) !=0 )
			{
				// A date set through setFecHorActExtended is bound as a Timestamp, so its time of
				// day reaches the column.
				if ( (__flagsNul & 0x08L) !=0 )
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ( (__flagsMod & 0x10L) !=0 )
			{
				if ( (__flagsNul & 0x10L) !=0 )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuAct);
				iIndex++;
			}
			if ( (__flagsMod & 0x20L) !=0 )
			{
				if ( (__flagsNul & 0x20L) !=0 )
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, codMedidaBdm);
				iIndex++;
			}
			// Optimist Lock!
			ps.setLong(iIndex, 1L);
			// The object's lock is set to 1 to match the stored row. This happens before
			// executeUpdate, so if the statement throws, the object already holds 1 and keeps its
			// modified bits, because resetModifiedFlags is skipped.
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
				ps.close();
		}
		// Clearing the bits after success means a following update sends nothing unless a setter
		// runs again.
		resetModifiedFlags();
		return true;
	}

	/** 
	 * Inserta todos los campos en la BBDD
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex = 1;
		try
		{
			// Writes every column regardless of the modified bits, choosing NULL or the value from
			// the null bits alone. The bind order must match the column list in this statement.
			ps = _connection.prepareStatement("INSERT INTO CENOPE_PADI_REGAS_CONF_MEDIDAS(ID_CONF_MEDIDA,DES_MEDIDA_OPE,FEC_HOR_ACT,COD_USU_ACT,COD_MEDIDA_BDM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");
			if ( (__flagsNul & 0x01L) !=0 )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idConfMedida);
			iIndex++;
			if ( (__flagsNul & 0x02L) !=0 )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, desMedidaOpe);
			iIndex++;
			if ( (__flagsNul & 0x08L) !=0 )
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ( (__flagsNul & 0x10L) !=0 )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuAct);
			iIndex++;
			if ( (__flagsNul & 0x20L) !=0 )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, codMedidaBdm);
			iIndex++;
			// Optimist Lock
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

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
	 * Actualiza en la BBDD el objeto actual
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(107);
		char cFirstTime = ' ';

		// hasColumnToUpdate stays false when only optimistLock, or nothing, was modified. In that
		// case no statement runs, the lock is left as it is, and the method still returns true.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if ( (__flagsMod & 0x01L) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & 0x02L) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("DES_MEDIDA_OPE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & 0x08L) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & 0x10L) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & 0x20L) != 0 )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MEDIDA_BDM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Optimist Lock!
		strSet.append(cFirstTime);
		// OPTIMIST_LOCK is always set, since every successful update moves the version forward.
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if ( hasColumnToUpdate )
		{
			StringBuffer strSentence = new StringBuffer(85+strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_REGAS_CONF_MEDIDAS SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the current idConfMedida and optimistLock fields, so the row
			// changes only if its stored version still equals the one this object last read or
			// wrote.
			strSentence.append(" WHERE ID_CONF_MEDIDA=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ( (__flagsMod & 0x01L) != 0 )
				{
					if ( (__flagsNul & 0x01L)!=0 )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idConfMedida);
					iIndex++;
				}
				if ( (__flagsMod & 0x02L) != 0 )
				{
					if ( (__flagsNul & 0x02L)!=0 )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desMedidaOpe);
					iIndex++;
				}
				if ( (__flagsMod & 0x08L) != 0 )
				{
					if ( (__flagsNul & 0x08L)!=0 )
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if ( (__flagsMod & 0x10L) != 0 )
				{
					if ( (__flagsNul & 0x10L)!=0 )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuAct);
					iIndex++;
				}
				if ( (__flagsMod & 0x20L) != 0 )
				{
					if ( (__flagsNul & 0x20L)!=0 )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, codMedidaBdm);
					iIndex++;
				}

				// Optimist Lock
				if ( optimistLock < 99 )
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// The next version is optimistLock + 1 up to 99 and then wraps to 1: a lock of 5
				// writes 6, a lock of 98 writes 99, and a lock of 99 writes 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Where
				psUpdate.setLong(iIndex, idConfMedida);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows affected means no row has this key with this version, either because
				// the row is gone or because another write changed the version; this is reported
				// as GcgcCorruptedRegisterException.
				if ( psUpdate.executeUpdate() == 0 )
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_CONF_MEDIDAS");
				}
			}
			finally
			{
				if (psUpdate!=null)
					psUpdate.close();
			}
			// Only after success does the object adopt the new version and clear its modified
			// bits. setOptimistLock sets bit 0x04 again, and the reset then clears it.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;

	}

	/** 
	 * Borra el objeto actual en la BBDD
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex = 1;
		try
		{
			// Deletes only when key and version both match, and throws the same zero-row exception
			// as update.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PADI_REGAS_CONF_MEDIDAS WHERE ID_CONF_MEDIDA=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idConfMedida);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if ( ps.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_CONF_MEDIDAS");
			}
		}
		finally
		{
			if (ps!=null)
				ps.close();
		}
		// Marks every field modified so that inserting this object again writes all its columns.
		setModifiedFlags();
		return true;
	}

	/** 
	 * Obtiene de la base de datos el registro con la clave primaria especificada en un objeto nuevo, o null si no existe
	 */
	public static CenopePadiRegasConfMedidas read(Connection _connection, long _idConfMedida) throws SQLException
	{
		CenopePadiRegasConfMedidas refCenopePadiRegasConfMedidas = new CenopePadiRegasConfMedidas();

		PreparedStatement ps=null;
		int iIndex=1;

		// Loads only the first returned row into the new object, and returns null when the key
		// matches no row.
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PADI_REGAS_CONF_MEDIDAS WHERE ID_CONF_MEDIDA=?");
		ps.setLong(iIndex, _idConfMedida);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if ( rs.next() )
			refCenopePadiRegasConfMedidas.loadResultSet(rs);
		else
			refCenopePadiRegasConfMedidas = null;

		ps.close();

		return refCenopePadiRegasConfMedidas;
	}

	/** 
	 * Carga la fila actual del ResultSet en el objeto actual
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idConfMedida = _rs.getLong("ID_CONF_MEDIDA");
		// wasNull reports on the getter just called, so each null bit is set or cleared straight
		// after reading its column.
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x01L) : (byte) (__flagsNul & ~(byte) 0x01L);
		desMedidaOpe = _rs.getString("DES_MEDIDA_OPE");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x02L) : (byte) (__flagsNul & ~(byte) 0x02L);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x04L) : (byte) (__flagsNul & ~(byte) 0x04L);
		// When the column is not null, getDate is called a second time to build the stored value,
		// and wasNull then refers to that second call; when it is null, wasNull refers to the
		// single call.
		if (_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct=null;
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x08L) : (byte) (__flagsNul & ~(byte) 0x08L);
		codUsuAct = _rs.getString("COD_USU_ACT");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x10L) : (byte) (__flagsNul & ~(byte) 0x10L);
		codMedidaBdm = _rs.getLong("COD_MEDIDA_BDM");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 0x20L) : (byte) (__flagsNul & ~(byte) 0x20L);
		// The loaded state counts as unmodified, so a following update sends only the fields
		// changed afterwards.
		resetModifiedFlags();
	}

	/** 
	 * Devuelve un Vector de objetos que corresponden a la sentencia SQL
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENOPE_PADI_REGAS_CONF_MEDIDAS ";
		// _where and _sort are inserted as SQL text, not as parameters. Null or blank values leave
		// out the WHERE or ORDER BY clause, so search(conn, null, null) returns every row.
		if ((_where!=null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort!=null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiRegasConfMedidases = new Vector();
		// Each row becomes a new object through loadResultSet, in the order the query returns the
		// rows.
		while (ls_rs.next()) {
			CenopePadiRegasConfMedidas myCenopePadiRegasConfMedidas = new CenopePadiRegasConfMedidas();
			myCenopePadiRegasConfMedidas.loadResultSet(ls_rs);
			myCenopePadiRegasConfMedidases.addElement(myCenopePadiRegasConfMedidas);
			}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiRegasConfMedidases;
	}

	/** 
	 * Devuelve un ISQLIterator de objetos que corresponden a la sentencia SQL
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query="SELECT * FROM CENOPE_PADI_REGAS_CONF_MEDIDAS ";
		if ((_where!=null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort!=null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The returned iterator owns the open ResultSet and Statement, which stay open until its
		// close method is called.
		ISQLIterator itCenopePadiRegasConfMedidases = new SQLIterator(ls_rs);
		return itCenopePadiRegasConfMedidases;
	}

	/** 
	 * Returns the number of elements which the sentence would return
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REGAS_CONF_MEDIDAS ";
		if ((_where!=null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/** 
	 * Returns the sumatory over a numeric column which the sentence would return
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query="SELECT SUM("+ _columnName +") AS SUMATORY FROM CENOPE_PADI_REGAS_CONF_MEDIDAS ";
		if ((_where!=null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows gives SQL NULL, which getDouble returns as 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/** 
	 * Returns a SQL Function over a column which the sentence would return
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// Both _function and _columnName are pasted into the SQL text; maxByCriteria and
		// minByCriteria pass MAX and MIN.
		String query="SELECT "+ _function + "(" + _columnName +") AS CALCULATION FROM CENOPE_PADI_REGAS_CONF_MEDIDAS ";
		if ((_where!=null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement= _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next()) {
			// Returns null when no row comes back or the aggregate is SQL NULL. BigDecimal results
			// become Double, and Timestamp results become java.sql.Date with the same
			// milliseconds; other types are returned as the driver gives them.
			obj_result=ls_rs.getObject("CALCULATION");

			// Numeric results are returned as Double and timestamps as Date
			if (obj_result instanceof BigDecimal)
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result=new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/** 
	 * Returns the maximum value over a column which the sentence would return
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** 
	 * Returns the minimum value over a column which the sentence would return
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of the CENOPE_SEQ_PADI_REGAS_CONF_MED sequence, passing the class
		// name to the generator. It stores that value as the key through the setter, which marks
		// the key modified and not null.
		setIdConfMedida(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_REGAS_CONF_MED", getClass().getName(),_connection));
	}

	public void newId()   throws SQLException {
		// Borrows a connection from the Pool for the sequence call and returns it in the finally
		// block, even when the call throws.
		Pool refPool=Pool.getInstance();
		Connection conn = null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		} finally{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
	
	/**
	 * Reads one row ahead: ne is true while rs is positioned on a row that next has not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			// The constructor moves to the first row, so hasNext is accurate before any call to
			// next; an empty result makes it false at once.
			ne=rs.next();
		}

		
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePadiRegasConfMedidas myCenopePadiRegasConfMedidas = new CenopePadiRegasConfMedidas();
				myCenopePadiRegasConfMedidas.loadResultSet(rs);
				// The cursor advances only after the current row is loaded, since loadResultSet
				// reads from the row rs is on.
				ne=rs.next();
				return myCenopePadiRegasConfMedidas;
			}else {
				throw new NoSuchElementException();
			}
		}


		@Override
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed because it is obtained
			// through the ResultSet. Closing both releases everything searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
		
	}

}
