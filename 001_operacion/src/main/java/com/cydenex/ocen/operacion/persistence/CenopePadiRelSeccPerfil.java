/*
 * Maps rows of table CENOPE_PADI_REL_SECC_PERFIL to one mutable object per row, and offers static
 * queries for searching, counting and aggregating. Each column is held as a value, a null flag and
 * a modified flag. Setters raise the modified flag, loadResultSet fills every value and clears the
 * flags, and insert and update build their SQL from the modified flags. Writes go through
 * OPTIMIST_LOCK: inserts start it at 1, update and delete match the row by id plus the lock the
 * object holds, and update advances it. Callers supply the Connection, except that the no-argument
 * newId borrows one from the pool, and searchIterator leaves its statement open until the iterator
 * is closed.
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

public  class CenopePadiRelSeccPerfil
{
	/**
	 * The column order here fixes the bind order in insertAll, so its seven placeholders must be
	 * filled in exactly this sequence.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_REL_SECC_PERFIL(ID_PADI_REL_SECC_PERFIL,COD_SECCION,ID_PERFIL,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TECNOLOGIA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

	/**
	 * Matching on both the id and the lock means the delete finds nothing once the row's lock
	 * differs from the one this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_REL_SECC_PERFIL WHERE ID_PADI_REL_SECC_PERFIL=? AND OPTIMIST_LOCK=?";
		
	/**
	 * Selects every column so that loadResultSet can read each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_REL_SECC_PERFIL WHERE "
				   + "ID_PADI_REL_SECC_PERFIL=?";
	


	/**
	 * The null flag starts true and the modified flag false, so a new object counts as all-null
	 * and unchanged, and an insert of it writes only OPTIMIST_LOCK.
	 */
	private long idPadiRelSeccPerfil;		
	private boolean idPadiRelSeccPerfilNull = true;
	private boolean idPadiRelSeccPerfilModified = false;



	public long getIdPadiRelSeccPerfil()
	{
		return idPadiRelSeccPerfil;	
	}

	/**
	 * Marks the column as both non-null and modified, so the next insert or update writes it.
	 */
	public void setIdPadiRelSeccPerfil(long _idPadiRelSeccPerfil)
	{
		idPadiRelSeccPerfil = _idPadiRelSeccPerfil;	
		idPadiRelSeccPerfilModified = true;
		idPadiRelSeccPerfilNull = false;
	}
	
	/**
	 * The 0 is a placeholder; insert and update check the null flag and bind SQL NULL instead of
	 * the value.
	 */
	public void setNullIdPadiRelSeccPerfil()
	{
		idPadiRelSeccPerfil = 0;	
		idPadiRelSeccPerfilModified = true;
		idPadiRelSeccPerfilNull = true;
	}
	
    /**
     * Delegates to sumByCriteria; when no rows match, SUM yields NULL, which JDBC getDouble turns
     * into 0.
     */
    public static double sumIdPadiRelSeccPerfil(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_PADI_REL_SECC_PERFIL");
    }

	public boolean isNullIdPadiRelSeccPerfil()
	{
		return idPadiRelSeccPerfilNull;
	}
	

	

	private String codSeccion;		
	private boolean codSeccionNull = true;
	private boolean codSeccionModified = false;



	/**
	 * A Java null and the literal text "null" both come back as "", so only isNullCodSeccion tells
	 * an absent value apart.
	 */
	public String getCodSeccion()
	{
		if (codSeccion == null)
		{
			return "";
		}
		else if (codSeccion.equals("null"))
		{
			return "";
		}
		return codSeccion;	
	}

	public void setCodSeccion(String _codSeccion)
	{
		codSeccion = _codSeccion;	
		codSeccionModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodSeccion.
		codSeccionNull = codSeccion == null;
	}
	
	public void setNullCodSeccion()
	{
		codSeccion = null;	
		codSeccionModified = true;
		codSeccionNull = true;
	}
	
   

	public boolean isNullCodSeccion()
	{
		return codSeccionNull;
	}
	

	

	private long idPerfil;		
	private boolean idPerfilNull = true;
	private boolean idPerfilModified = false;



	public long getIdPerfil()
	{
		return idPerfil;	
	}

	public void setIdPerfil(long _idPerfil)
	{
		idPerfil = _idPerfil;	
		idPerfilModified = true;
		idPerfilNull = false;
	}
	
	public void setNullIdPerfil()
	{
		idPerfil = 0;	
		idPerfilModified = true;
		idPerfilNull = true;
	}
	
    /**
     * Uses the same summing path as sumIdPadiRelSeccPerfil, over ID_PERFIL.
     */
    public static double sumIdPerfil(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_PERFIL");
    }

	public boolean isNullIdPerfil()
	{
		return idPerfilNull;
	}
	

	

	private String codUsuarioAct;		
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;



	/**
	 * Maps null and "null" to "" in the same way as getCodSeccion.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
		{
			return "";
		}
		else if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;	
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;	
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}
	
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;	
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
   

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}
	

	

	private Date fecHorAct;		
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;



	public Date getFecHorAct()
	{
		return fecHorAct;	
	}

	/**
	 * The null flag is taken from the helper's result rather than from the argument.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);	// drops the time part
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * copy uses this setter, so a copied date keeps its time part instead of being truncated.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;	// keeps the full date and time
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}
	
	public void setNullFecHorAct()
	{
		fecHorAct = null;	
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
   

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
	

	

	/**
	 * OPTIMIST_LOCK holds a row version: insert sets it to 1, update advances it, and update and
	 * delete require the stored value to match this field.
	 */
	private long optimistLock;		
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;



	public long getOptimistLock()
	{
		return optimistLock;	
	}

	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;	
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock()
	{
		optimistLock = 0;	
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	

	

	private String codTecnologia;		
	private boolean codTecnologiaNull = true;
	private boolean codTecnologiaModified = false;



	public String getCodTecnologia()
	{
		if (codTecnologia == null)
		{
			return "";
		}
		else if (codTecnologia.equals("null"))
		{
			return "";
		}
		return codTecnologia;	
	}

	public void setCodTecnologia(String _codTecnologia)
	{
		codTecnologia = _codTecnologia;	
		codTecnologiaModified = true;
		codTecnologiaNull = codTecnologia == null;
	}
	
	public void setNullCodTecnologia()
	{
		codTecnologia = null;	
		codTecnologiaModified = true;
		codTecnologiaNull = true;
	}
	
   

	public boolean isNullCodTecnologia()
	{
		return codTecnologiaNull;
	}
	
    	


	/**
	 * Builds the new object through the public setters, so every modified flag in the copy is set
	 * and an insert of the copy lists all seven columns. String values pass through the getters,
	 * so a stored text "null" is copied as "". The date goes through setFecHorActExtended, which
	 * keeps the time part, and the copy holds the same Date instance as this object.
	 */
	public CenopePadiRelSeccPerfil copy()
	{
		CenopePadiRelSeccPerfil newObj = new CenopePadiRelSeccPerfil();
				
		if (idPadiRelSeccPerfilNull)
			newObj.setNullIdPadiRelSeccPerfil();
		else
			newObj.setIdPadiRelSeccPerfil(getIdPadiRelSeccPerfil());
				
		if (codSeccionNull)
			newObj.setNullCodSeccion();
		else
			newObj.setCodSeccion(getCodSeccion());
				
		if (idPerfilNull)
			newObj.setNullIdPerfil();
		else
			newObj.setIdPerfil(getIdPerfil());
				
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
				
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
				
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
				
		if (codTecnologiaNull)
			newObj.setNullCodTecnologia();
		else
			newObj.setCodTecnologia(getCodTecnologia());
				
		
			
		return newObj;
	}

	/**
	 * Called after each successful write or load, so the next update sends only columns changed
	 * since then.
	 */
	protected void resetModifiedFlags()
	{
		idPadiRelSeccPerfilModified = false;
		codSeccionModified = false;
		idPerfilModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		codTecnologiaModified = false;
		
	}
	
	/**
	 * delete calls this so that inserting the same object again writes every column, not only
	 * those set since the last load.
	 */
	protected void setModifiedFlags()
	{
		idPadiRelSeccPerfilModified = true;
		codSeccionModified = true;
		idPerfilModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		codTecnologiaModified = true;
		
	}

	/**
	 * Writes only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
	 * included and always bound to 1 whatever the field holds. For example, after only
	 * setCodSeccion and setIdPerfil the column list is "COD_SECCION","ID_PERFIL","OPTIMIST_LOCK"
	 * and the value list is three placeholders.
	 */
	public boolean insert (Connection _connection) throws java.sql.SQLException
	{
		
		StringBuffer strColumns = new StringBuffer(117);
		StringBuffer strValues = new StringBuffer(21);
		// A space before the first entry and a comma before each later one, so neither list needs
		// a trailing separator trimmed.
		char cFirstTime = ' ';
		
		
		if (idPadiRelSeccPerfilModified)
		{
			strColumns.append(cFirstTime);
			// Each column name is wrapped in double quotes in the generated SQL.
			strColumns.append('"');
			strColumns.append("ID_PADI_REL_SECC_PERFIL");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		
		
		if (codSeccionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_SECCION");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		
		
		if (idPerfilModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERFIL");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		
		
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		
		
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		
		
		if (codTecnologiaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TECNOLOGIA");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		
		
			// OPTIMIST_LOCK sits outside the flag checks, so every inserted row gets a lock value;
			// it comes last, which matches the final setLong below.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		
		
		StringBuffer strSentence = new StringBuffer (51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_REL_SECC_PERFIL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement (strSentence.toString());
			
		
		
			// These binds repeat the flag tests above in the same order, so placeholder positions
			// line up with the columns; adding a column means changing both blocks together.
			if (idPadiRelSeccPerfilModified)
			{
				if (idPadiRelSeccPerfilNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPadiRelSeccPerfil);
				iIndex++;
			}
			
			if (codSeccionModified)
			{
				if (codSeccionNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codSeccion);
				iIndex++;
			}
			
			if (idPerfilModified)
			{
				if (idPerfilNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idPerfil);
				iIndex++;
			}
			
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			
			if (codTecnologiaModified)
			{
				if (codTecnologiaNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codTecnologia);
				iIndex++;
			}
			
			// The lock is bound as 1 and mirrored into the field, so a following update or delete
			// on this object matches the new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		
		// Reached only if executeUpdate did not throw; after an exception the flags stay set and a
		// retry writes the same columns.
		resetModifiedFlags();
		return true;
		
	}
	/**
	* This method inserts a value to all the fields of table<BR>
	* Do not use this method if you havent filled all the fields of the table
	* columns<BR>
	*/
	public boolean insertAll(Connection _connection) throws SQLException
	{

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{

			ps = _connection.prepareStatement (SQL_INSERT_ALL);

			

			

			// Every column is bound whether or not it was modified; an unset field binds SQL NULL
			// because null flags start true.
			if (idPadiRelSeccPerfilNull)

				ps.setNull(iIndex, Types.NUMERIC);

			else

				ps.setLong(iIndex, idPadiRelSeccPerfil);


			iIndex++;

			
			
			

			if (codSeccionNull)

				ps.setNull(iIndex, Types.VARCHAR);

			else

				ps.setString(iIndex, codSeccion);


			iIndex++;

			
			
			

			if (idPerfilNull)

				ps.setNull(iIndex, Types.NUMERIC);

			else

				ps.setLong(iIndex, idPerfil);


			iIndex++;

			
			
			

			if (codUsuarioActNull)

				ps.setNull(iIndex, Types.VARCHAR);

			else

				ps.setString(iIndex, codUsuarioAct);


			iIndex++;

			
			
			

			if (fecHorActNull)

				ps.setNull(iIndex, Types.DATE);

			else

				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));


			iIndex++;

			
			
			

			if (codTecnologiaNull)

				ps.setNull(iIndex, Types.VARCHAR);

			else

				ps.setString(iIndex, codTecnologia);


			iIndex++;

			
			
							// Like insert, the row starts with lock 1 and the field is set to
							// match.
							ps.setLong(iIndex, 1);
				setOptimistLock(1);
			
			ps.executeUpdate();

		}


		finally
		{

			if (ps != null)

				ps.close();

		}

		resetModifiedFlags();

		return true;

	}	
	
	/**
	 * Sends a SET for each modified data column plus OPTIMIST_LOCK, matching the row by id and the
	 * lock this object holds. If no data column is modified, nothing runs and true is returned
	 * with the lock unchanged; a change to OPTIMIST_LOCK alone does not count.
	 */
	public boolean update (Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{

		StringBuffer strSet = new StringBuffer(131);
		
		char cFirstTime = ' ';
		// Only the six data columns set this; the lock column appended below does not.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if (idPadiRelSeccPerfilModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PADI_REL_SECC_PERFIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (codSeccionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_SECCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (idPerfilModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERFIL");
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
		
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (codTecnologiaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TECNOLOGIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
	
		// The lock SET comes after all data columns, so its placeholder is bound right after
		// theirs.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
	
		if (hasColumnToUpdate)
		{
			
			StringBuffer strSentence = new StringBuffer (91 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_REL_SECC_PERFIL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PADI_REL_SECC_PERFIL=? AND OPTIMIST_LOCK=?");
		
			PreparedStatement psUpdate = null;
			int iIndex = 1;
		
			try
			{
				psUpdate = _connection.prepareStatement (strSentence.toString());
			
				
			
			
				if (idPadiRelSeccPerfilModified)
				{
					if (idPadiRelSeccPerfilNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPadiRelSeccPerfil);
					iIndex++;
				}
				
				if (codSeccionModified)
				{
					if (codSeccionNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codSeccion);
					iIndex++;
				}
				
				if (idPerfilModified)
				{
					if (idPerfilNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPerfil);
					iIndex++;
				}
				
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				
				if (codTecnologiaModified)
				{
					if (codTecnologiaNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codTecnologia);
					iIndex++;
				}
				
			
				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99)
				{
					// For example, a held lock of 41 is written as 42.
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
			
				// The WHERE binds follow the SET binds: first the id from the current field, then
				// the lock as read, not the new one.
				psUpdate.setLong(iIndex, idPadiRelSeccPerfil);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
			
				// Zero rows means no row with this id still holds this lock. The exception skips
				// the code below, so the object keeps its old lock and its modified flags.
				if (psUpdate.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REL_SECC_PERFIL");
				
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
		
			// The new lock is stored only after the row was updated, so the object matches the row
			// for its next update or delete.
			setOptimistLock(lNextOptimistLock);
			
			resetModifiedFlags();
		}
	
		return true;
	}
	
	/**
	 * Binds the id and lock fields as they stand, regardless of their null flags, and throws
	 * GcgcCorruptedRegisterException when no row matches both.
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement (SQL_DELETE);
			ps.setLong(iIndex, idPadiRelSeccPerfil);
			iIndex++;
			
			ps.setLong(iIndex, optimistLock);
			
			if (ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REL_SECC_PERFIL");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// The field values stay as they were; they are only marked modified.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has this id; otherwise it loads the first row found. Closing the
	 * statement also closes its ResultSet under JDBC rules.
	 */
	public static CenopePadiRelSeccPerfil read (Connection _connection,long _idPadiRelSeccPerfil) throws SQLException
	{
		CenopePadiRelSeccPerfil refCenopePadiRelSeccPerfil = new CenopePadiRelSeccPerfil();
		
		PreparedStatement ps = null;
		int iIndex = 1;
						
		
		ps = _connection.prepareStatement	(SQL_READ);
		
		ps.setLong(iIndex, _idPadiRelSeccPerfil);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		
		if (rs.next())
		{
			refCenopePadiRelSeccPerfil.loadResultSet(rs);
		}
		else
		{
			refCenopePadiRelSeccPerfil = null;
		}
		ps.close();
	
		return refCenopePadiRelSeccPerfil;
	}
	
	
	
	
	/**
	 * Reads columns by name, so their order in the result does not matter. Each wasNull call must
	 * directly follow its own get, because it reports only on the most recent read.
	 */
	public void loadResultSet (ResultSet _rs) throws SQLException
	{
		
		idPadiRelSeccPerfil = _rs.getLong("ID_PADI_REL_SECC_PERFIL");
		idPadiRelSeccPerfilNull = _rs.wasNull();
		
		codSeccion = _rs.getString("COD_SECCION");
		codSeccionNull = _rs.wasNull();
		
		idPerfil = _rs.getLong("ID_PERFIL");
		idPerfilNull = _rs.wasNull();
		
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		
		// For a non-null date, getDate is called twice; the second call still comes right before
		// wasNull, so the flag describes FEC_HOR_ACT.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		
		codTecnologia = _rs.getString("COD_TECNOLOGIA");
		codTecnologiaNull = _rs.wasNull();
		
		
		
		
		// A freshly loaded object has no modified flags, so an update right after loading sends
		// nothing.
		resetModifiedFlags();
	}
	
	/**
	 * Appends _where and _sort verbatim after WHERE and ORDER BY, and drops either part when it is
	 * null or blank. Every row is loaded into a new object; when nothing matches, an empty Vector
	 * is returned. The result set and statement are closed before returning.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_REL_SECC_PERFIL ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePadiRelSeccPerfiles = new Vector();
		while (ls_rs.next()) {
			CenopePadiRelSeccPerfil myCenopePadiRelSeccPerfil = new CenopePadiRelSeccPerfil();
			myCenopePadiRelSeccPerfil.loadResultSet(ls_rs);
			myCenopePadiRelSeccPerfiles.addElement(myCenopePadiRelSeccPerfil);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePadiRelSeccPerfiles;
	}

	/**
	 * Runs the same query as search, but SQLIterator loads rows one at a time. The Statement stays
	 * open until the caller calls the iterator's close.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PADI_REL_SECC_PERFIL ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePadiRelSeccPerfiles = new SQLIterator(ls_rs);
		return itCenopePadiRelSeccPerfiles;
	}

    /**
     * COUNT(*) always returns exactly one row, so next is called without checking its result.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REL_SECC_PERFIL ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
		myStatement.close();
        
        return ll_recordCount;
    }

    /**
     * _columnName is placed into the SQL as is; in this class it is only called with fixed column
     * names.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_REL_SECC_PERFIL ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
		myStatement.close();
        
        return ld_sumatory;
    }
	
	/**
	 * Returns null when there is no row or the aggregate is SQL NULL. A BigDecimal becomes a
	 * Double and a Timestamp becomes a java.sql.Date; any other type is returned as the driver
	 * gives it. For example, MAX over a numeric column yields a Double.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_REL_SECC_PERFIL ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
		if (ls_rs.next())
		{
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
		}
        ls_rs.close();
		myStatement.close();
        
        return obj_result;
    }
	
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	
	/**
	 * Takes the next value of sequence CENOPE_SEQ_PADI_REL_SECC_PERFI from the default generator,
	 * passing the class name and connection. It stores the value through setIdPadiRelSeccPerfil,
	 * so a later insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdPadiRelSeccPerfil(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_REL_SECC_PERFI",getClass().getName(),_connection ));
	}
	
	/**
	 * Borrows a pool connection only for the sequence call; the finally block returns it even when
	 * the call throws.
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
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	
	/**
	 * ne records whether rs is positioned on a row not yet handed out; the constructor moves to
	 * the first row, so hasNext is correct before any call to next.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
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
		 * Loads the current row into a new object, then advances; once past the end it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException 
		{
			if (hasNext())
			{
				CenopePadiRelSeccPerfil myCenopePadiRelSeccPerfil = new CenopePadiRelSeccPerfil();
				myCenopePadiRelSeccPerfil.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiRelSeccPerfil;
			}
			else throw new NoSuchElementException();
		}

		public void close() throws SQLException 
		{
			// The statement is fetched before rs is closed, since it has to be read from an open
			// result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
