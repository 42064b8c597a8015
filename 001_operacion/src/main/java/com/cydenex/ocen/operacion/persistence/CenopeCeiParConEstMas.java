/*
 * Maps rows of the CENOPE_CEI_PAR_CON_EST_MAS table to objects and back through plain JDBC. Each
 * column is held as a value plus a null flag and a modified flag. Setters raise the modified flag,
 * and loadResultSet and successful inserts and updates clear it. Insert and update build their SQL
 * only from the columns whose modified flag is set. OPTIMIST_LOCK acts as a row version: inserts
 * write 1, while update and delete match the current value in their WHERE clause and treat zero
 * affected rows as a conflict. Static helpers run searches, counts, sums and MIN or MAX over
 * caller-supplied WHERE text, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * CenopeCeiParConEstMas: acceso a la tabla
 * CENOPE_CEI_PAR_CON_EST_MAS
 *
 * <OL>
 * <LI>getAtributo (): Retorna el valor de la columna
 * <LI>setAtributo (): Establece el valor de la columna
 * <LI>setNullAtributo(): Establece el valor de la columna a NULL
 * <LI>isNullAtributo(): Verifica si la columna está a NULL
 *
 * <LI>insert      (): Inserta la instancia en la base de datos
 * <LI>update      (): Actualiza la instancia en la base de datos
 * <LI>delete      (): Elimina la instancia de la base de datos
 *
 * <LI>read        (): Carga el registro en base al id y retorna una instancia
 * <LI>loadResultSet():Carga la instancia desde un ResultSet
 * <LI>search      (): Retorna un vector con in conjunto de instancias
 * <LI>searchIterator(): Retorna un iterador con in conjunto de instancias
 *
 * <LI>count()     (): Obtiene el número de elementos del criterio
 * <LI>sum()       (): Obtiene la suma de los elementos del criterio
 * <LI>max()       (): Maximo valor del criterio
 * <LI>min()       (): Minimo valor del criterio
 * </OL>
 */
public class CenopeCeiParConEstMas
{
	// variables para generacion de sentencias
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_CON_EST_MAS(ID_PAR_CON_EST_MAS,MAS_PAR_CON_EST_MAS,VAL_PAR_CON_EST_MAS,ID_PAR_TIP_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Both the key and the lock value must match, so a row whose OPTIMIST_LOCK changed since this
	 * object was loaded is left in place and delete reports it.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column so that loadResultSet can find each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS=?";
	/**
	 * Each column is stored as three fields: the value, a flag telling whether it is SQL NULL, and
	 * a flag telling whether it was set since the last load or write. The two flags, not the
	 * value, decide what insert and update send. A new instance starts with every column null and
	 * unmodified.
	 */
	private long	idParConEstMas;
	private boolean idParConEstMasNull = true;
	private boolean idParConEstMasModified = false;

	private String	masParConEstMas;
	private boolean masParConEstMasNull = true;
	private boolean masParConEstMasModified = false;

	private long	valParConEstMas;
	private boolean valParConEstMasNull = true;
	private boolean valParConEstMasModified = false;

	private long	idParTipMas;
	private boolean idParTipMasNull = true;
	private boolean idParTipMasModified = false;

	private Date	fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date	fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String	codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String	programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	/**
	 * Row version for optimistic locking; insert sets it to 1 and update advances it, so it must
	 * hold the value last read from or written to the row for update and delete to match.
	 */
	private long	optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Constructor por default
	 */
	public CenopeCeiParConEstMas()
	{
	}

	/**
	 * Desc : Get  del IdParConEstMas
	 */
	public long getIdParConEstMas()
	{
		return idParConEstMas;
	}

	/**
	 * Desc : Set  al IdParConEstMas
	 */
	public void setIdParConEstMas(long _idParConEstMas)
	{
		this.idParConEstMas = _idParConEstMas;
		idParConEstMasModified = true;
		idParConEstMasNull = false;
	}

	/**
	 * Desc : Set a NULL al IdParConEstMas
	 */
	public void setNullIdParConEstMas()
	{
		// A long cannot hold Java null, so NULL is represented by zeroing the value and raising
		// the null flag; callers must check isNullIdParConEstMas rather than compare with 0.
		this.idParConEstMas = 0;
		idParConEstMasModified = true;
		idParConEstMasNull = true;
	}

	/**
	 * Desc : Sumatoria de los valores del campo IdParConEstMas
	 */
	public static double sumIdParConEstMas(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_CON_EST_MAS");
	}

	/**
	 * Desc : Devuelve si el  IdParConEstMas es null
	 */
	public boolean isNullIdParConEstMas()
	{
		// Only this flag tells SQL NULL apart from a stored 0, since both leave the value at 0.
		return this.idParConEstMasNull;
	}

	/**
	 * Desc : Get  del MasParConEstMas
	 */
	public String getMasParConEstMas()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter cannot tell them from a stored empty value; use isNullMasParConEstMas to detect
		// SQL NULL.
		if( masParConEstMas == null ) return "";
		if(masParConEstMas.equals("null")) return "";
		return masParConEstMas;
	}

	/**
	 * Desc : Set  al MasParConEstMas
	 */
	public void setMasParConEstMas(String _masParConEstMas)
	{
		this.masParConEstMas = _masParConEstMas;
		masParConEstMasModified = true;
		// Passing null here has the same effect as setNullMasParConEstMas: the column is marked
		// modified and will be written as NULL.
		masParConEstMasNull = (masParConEstMas==null);
	}

	/**
	 * Desc : Set a NULL al MasParConEstMas
	 */
	public void setNullMasParConEstMas()
	{
		this.masParConEstMas = null;
		masParConEstMasModified = true;
		masParConEstMasNull = true;
	}

	/**
	 * Desc : Devuelve si el  MasParConEstMas es null
	 */
	public boolean isNullMasParConEstMas()
	{
		return this.masParConEstMasNull;
	}

	/**
	 * Desc : Get  del ValParConEstMas
	 */
	public long getValParConEstMas()
	{
		return valParConEstMas;
	}

	/**
	 * Desc : Set  al ValParConEstMas
	 */
	public void setValParConEstMas(long _valParConEstMas)
	{
		this.valParConEstMas = _valParConEstMas;
		valParConEstMasModified = true;
		valParConEstMasNull = false;
	}

	/**
	 * Desc : Set a NULL al ValParConEstMas
	 */
	public void setNullValParConEstMas()
	{
		this.valParConEstMas = 0;
		valParConEstMasModified = true;
		valParConEstMasNull = true;
	}

	/**
	 * Desc : Sumatoria de los valores del campo ValParConEstMas
	 */
	public static double sumValParConEstMas(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VAL_PAR_CON_EST_MAS");
	}

	/**
	 * Desc : Devuelve si el  ValParConEstMas es null
	 */
	public boolean isNullValParConEstMas()
	{
		return this.valParConEstMasNull;
	}

	/**
	 * Desc : Get  del IdParTipMas
	 */
	public long getIdParTipMas()
	{
		return idParTipMas;
	}

	/**
	 * Desc : Set  al IdParTipMas
	 */
	public void setIdParTipMas(long _idParTipMas)
	{
		this.idParTipMas = _idParTipMas;
		idParTipMasModified = true;
		idParTipMasNull = false;
	}

	/**
	 * Desc : Set a NULL al IdParTipMas
	 */
	public void setNullIdParTipMas()
	{
		this.idParTipMas = 0;
		idParTipMasModified = true;
		idParTipMasNull = true;
	}

	/**
	 * Desc : Sumatoria de los valores del campo IdParTipMas
	 */
	public static double sumIdParTipMas(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
	}

	/**
	 * Desc : Devuelve si el  IdParTipMas es null
	 */
	public boolean isNullIdParTipMas()
	{
		return this.idParTipMasNull;
	}

	/**
	 * Desc : Get  del FecHorCreacion
	 */
	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	/**
	 * Desc : Set  al FecHorCreacion
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion==null);
	}

	/**
	 * Desc : Set  al FecHorCreacion
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		// For this column the Extended setter stores the date exactly as setFecHorCreacion does.
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion==null);
	}

	/**
	 * Desc : Set a NULL al FecHorCreacion
	 */
	public void setNullFecHorCreacion()
	{
		this.fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/**
	 * Desc : Devuelve si el  FecHorCreacion es null
	 */
	public boolean isNullFecHorCreacion()
	{
		return this.fecHorCreacionNull;
	}

	/**
	 * Desc : Get  del FecHorAct
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Desc : Set  al FecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// Unlike setFecHorActExtended, the value first goes through
		// SQLLanguageHelper.simpleDateWithoutTime, and the null flag is taken from that helper's
		// result rather than from the argument.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}

	/**
	 * Desc : Set  al FecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Stores the date unchanged; copy uses this variant so the copied value is not passed
		// through the helper a second time.
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}

	/**
	 * Desc : Set a NULL al FecHorAct
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Desc : Devuelve si el  FecHorAct es null
	 */
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}

	/**
	 * Desc : Get  del CodUsuarioAct
	 */
	public String getCodUsuarioAct()
	{
		// As with the other string getters, null and the literal "null" both read as an empty
		// string.
		if( codUsuarioAct == null ) return "";
		if(codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

	/**
	 * Desc : Set  al CodUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct==null);
	}

	/**
	 * Desc : Set a NULL al CodUsuarioAct
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Desc : Devuelve si el  CodUsuarioAct es null
	 */
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}

	/**
	 * Desc : Get  del ProgramaAct
	 */
	public String getProgramaAct()
	{
		if( programaAct == null ) return "";
		if(programaAct.equals("null")) return "";
		return programaAct;
	}

	/**
	 * Desc : Set  al ProgramaAct
	 */
	public void setProgramaAct(String _programaAct)
	{
		this.programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct==null);
	}

	/**
	 * Desc : Set a NULL al ProgramaAct
	 */
	public void setNullProgramaAct()
	{
		this.programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/**
	 * Desc : Devuelve si el  ProgramaAct es null
	 */
	public boolean isNullProgramaAct()
	{
		return this.programaActNull;
	}

	/**
	 * Desc : Get  del OptimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Desc : Set  al OptimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		// The modified flag raised here is not checked by update, which always derives the next
		// lock value from this field.
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Desc : Set a NULL al OptimistLock
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Desc : Sumatoria de los valores del campo OptimistLock
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Desc : Devuelve si el  OptimistLock es null
	 */
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	/**
	 * Desc : Crea una copia de esta instancia
	 */
	public CenopeCeiParConEstMas copy()
	{
		// Every column is transferred through its setter, so each column of the copy is marked
		// modified and a following insert writes all of them. String columns are read through
		// their getters, so a stored literal "null" is copied as an empty string.
		CenopeCeiParConEstMas newObj = new CenopeCeiParConEstMas();

		if( this.idParConEstMasNull ) newObj.setNullIdParConEstMas(); else newObj.setIdParConEstMas(this.getIdParConEstMas());
		if( this.masParConEstMasNull ) newObj.setNullMasParConEstMas(); else newObj.setMasParConEstMas(this.getMasParConEstMas());
		if( this.valParConEstMasNull ) newObj.setNullValParConEstMas(); else newObj.setValParConEstMas(this.getValParConEstMas());
		if( this.idParTipMasNull ) newObj.setNullIdParTipMas(); else newObj.setIdParTipMas(this.getIdParTipMas());
		if( this.fecHorCreacionNull ) newObj.setNullFecHorCreacion(); else newObj.setFecHorCreacion(this.getFecHorCreacion());
		if( this.fecHorActNull ) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(this.getFecHorAct());
		if( this.codUsuarioActNull ) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if( this.programaActNull ) newObj.setNullProgramaAct(); else newObj.setProgramaAct(this.getProgramaAct());
		if( this.optimistLockNull ) newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());

		return newObj;
	}

	/**
	 * Called after a successful insert or update and at the end of loadResultSet, so that the
	 * in-memory state counts as matching the row.
	 */
	protected void resetModifiedFlags()
	{
		idParConEstMasModified = false;
		masParConEstMasModified = false;
		valParConEstMasModified = false;
		idParTipMasModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used after delete so that every column counts as changed again.
	 */
	protected void setModifiedFlags()
	{
		idParConEstMasModified = true;
		masParConEstMasModified = true;
		valParConEstMasModified = true;
		idParTipMasModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Desc : Insert del bean.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Before the lists are built, FEC_HOR_CREACION is given the current time if it was never
		// set, which marks it modified and so always includes it in the insert.
		StringBuffer strColumns = new StringBuffer(164);
		StringBuffer strValues = new StringBuffer(27);
		// The separator is a space before the first entry and a comma afterwards; with only the
		// key and MAS_PAR_CON_EST_MAS set, the lists become
		// "ID_PAR_CON_EST_MAS","MAS_PAR_CON_EST_MAS",... and ?,?,...
		char cFirstTime = ' ';

		// Insercion de valores por default
		if( !fecHorCreacionModified ) setFecHorCreacion( new Date(System.currentTimeMillis()) );

		// Construye la lista de campos
		if( idParConEstMasModified )
		{
			// Column names are written in double quotes here, while update writes them bare.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_CON_EST_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( masParConEstMasModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MAS_PAR_CON_EST_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( valParConEstMasModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VAL_PAR_CON_EST_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( idParTipMasModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TIP_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( fecHorCreacionModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( fecHorActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( codUsuarioActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( programaActModified )
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/* anhadimos optimistLock */
		{
			// OPTIMIST_LOCK is listed unconditionally. If only the key was set, the statement
			// becomes INSERT INTO ...( "ID_PAR_CON_EST_MAS","FEC_HOR_CREACION","OPTIMIST_LOCK")
			// VALUES ( ?,?,?).
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Construye el SQL statement
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_CON_EST_MAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// Setea parametros de los campos
			if( idParConEstMasModified )
			{
				// Parameters are bound in the same order and under the same conditions as the
				// column list above, so iIndex lines up with each placeholder; changing one block
				// without its twin shifts every later parameter.
				if( idParConEstMasNull ) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, this.idParConEstMas);
				iIndex++;
			}
			if( masParConEstMasModified )
			{
				if( masParConEstMasNull ) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, this.masParConEstMas);
				iIndex++;
			}
			if( valParConEstMasModified )
			{
				if( valParConEstMasNull ) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, this.valParConEstMas);
				iIndex++;
			}
			if( idParTipMasModified )
			{
				if( idParTipMasNull ) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, this.idParTipMas);
				iIndex++;
			}
			if( fecHorCreacionModified )
			{
				// Dates are bound as timestamps built from their milliseconds, so the time of day
				// is sent along with the date.
				if( fecHorCreacionNull ) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				iIndex++;
			}
			if( fecHorActModified )
			{
				if( fecHorActNull ) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if( codUsuarioActModified )
			{
				if( codUsuarioActNull ) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if( programaActModified )
			{
				if( programaActNull ) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, this.programaAct);
				iIndex++;
			}
			/* ahora setemos optimist lock */
			{
			    // The new row always starts at lock 1, whatever the field held; the field is set
			    // to match so a following update or delete uses it.
			    ps.setLong(iIndex, 1);
			    setOptimistLock(1);
			}

			/* fin optimist lock */

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}

		// Reached only when the statement ran without throwing. On an exception the modified
		// flags, and so the next insert's column list, stay as they were, though the lock field
		// may already be 1.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes all nine columns through the fixed SQL_INSERT_ALL statement regardless of modified
	 * flags, binding NULL where a null flag is set; unlike insert it does not fill in the creation
	 * date.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// The bindings below must follow the column order of SQL_INSERT_ALL one to one, ending
			// with the lock in the ninth placeholder.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// Setea parametros de los campos
			if( idParConEstMasNull ) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, this.idParConEstMas);
			iIndex++;
			if( masParConEstMasNull ) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, this.masParConEstMas);
			iIndex++;
			if( valParConEstMasNull ) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, this.valParConEstMas);
			iIndex++;
			if( idParTipMasNull ) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, this.idParTipMas);
			iIndex++;
			if( fecHorCreacionNull ) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			iIndex++;
			if( fecHorActNull ) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if( codUsuarioActNull ) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if( programaActNull ) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, this.programaAct);
			iIndex++;
			/* ahora setemos optimist lock */
			{
			    // As in insert, the lock is forced to 1 both in the statement and in the field.
			    ps.setLong(iIndex, 1);
			    setOptimistLock(1);
			}
			/* fin optimist lock */

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Desc : Update del bean. Solo actualiza los campos modificados
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds COLUMN=? pairs only for modified columns, separated as in insert;
		// hasColumnToUpdate records whether any data column was added.
		StringBuffer strSet = new StringBuffer(182);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the lock value the row will carry after this update; it is computed later from the
		// current optimistLock.
		long lNextOptimistLock = 1;

		// Construye la lista de campos
		if( idParConEstMasModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_CON_EST_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( masParConEstMasModified )
		{
			strSet.append(cFirstTime);
			strSet.append("MAS_PAR_CON_EST_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( valParConEstMasModified )
		{
			strSet.append(cFirstTime);
			strSet.append("VAL_PAR_CON_EST_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( idParTipMasModified )
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( fecHorCreacionModified )
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( fecHorActModified )
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( codUsuarioActModified )
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if( programaActModified )
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		/* Aqui tambien se supone que hay columnas modificadas, entonces debemos
		 * agregar en el sentence la columna de lock.
		 */
		{
			// OPTIMIST_LOCK=? is appended even when nothing else was added, but the statement only
			// runs when hasColumnToUpdate is true; the lock's own modified flag plays no part.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		}

		// With no modified data column the method returns true without touching the database and
		// without changing the lock or the flags.
		if( hasColumnToUpdate )
		{
			// Construye el SQL statement
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PAR_CON_EST_MAS SET ");
			strSentence.append(strSet);
			// The WHERE clause matches both the key and the current lock, so a row changed by
			// another writer since this object was loaded is not overwritten.
			strSentence.append(" WHERE ID_PAR_CON_EST_MAS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				// llenamos la sentencia
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Setea parametros de los campos
				if( idParConEstMasModified )
				{
					if( idParConEstMasNull ) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, this.idParConEstMas);
					iIndex++;
				}
				if( masParConEstMasModified )
				{
					if( masParConEstMasNull ) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, this.masParConEstMas);
					iIndex++;
				}
				if( valParConEstMasModified )
				{
					if( valParConEstMasNull ) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, this.valParConEstMas);
					iIndex++;
				}
				if( idParTipMasModified )
				{
					if( idParTipMasNull ) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, this.idParTipMas);
					iIndex++;
				}
				if( fecHorCreacionModified )
				{
					if( fecHorCreacionNull ) psUpdate.setNull(iIndex, Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
					iIndex++;
				}
				if( fecHorActModified )
				{
					if( fecHorActNull ) psUpdate.setNull(iIndex, Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if( codUsuarioActModified )
				{
					if( codUsuarioActNull ) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if( programaActModified )
				{
					if( programaActNull ) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, this.programaAct);
					iIndex++;
				}
				
				// The lock cycles from 1 to 99: a value of 5 becomes 6, while 99, or anything
				// higher, wraps to 1.
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock);
				iIndex++;
				// The last three parameters are the new lock for the SET list, then the key and
				// the old lock for the WHERE clause, matching the end of the statement text.
				psUpdate.setLong( iIndex, idParConEstMas);
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock);
				
				// Zero affected rows means no row had this key with this lock value, and this is
				// reported as GcgcCorruptedRegisterException. The object then keeps its old lock
				// and its modified flags.
				if ( psUpdate.executeUpdate() == 0 )
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CON_EST_MAS");
				}
			}
			finally
			{
				if( psUpdate != null ) psUpdate.close();
			}
			
			// The in-memory lock is advanced only after the row was written, so the next update or
			// delete matches the new stored value.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		return true;
	}

	/**
	 * Desc : Delete del bean.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// llenamos la sentencia agregando los primary keys
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the key and then the lock, in the order of the two placeholders in SQL_DELETE.
			ps.setLong(iIndex, idParConEstMas);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			// Zero rows deleted means the key was absent or the lock had moved on; the exception
			// leaves the object unchanged.
			if ( ps.executeUpdate() == 0 )
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CON_EST_MAS");
			}
		}
		finally
		{
			if( ps != null ) ps.close();
		}

		// After deletion every column is marked modified, so a later insert on this same object
		// lists every column again.
		setModifiedFlags();

		return true;
	}

	/**
	 * Desc : Read del bean.
	 */
	public static CenopeCeiParConEstMas read(Connection _connection, long _idParConEstMas) throws SQLException
	{
		// Returns null when no row has this key; otherwise it returns a fresh instance loaded with
		// no column marked modified.
		CenopeCeiParConEstMas refCenopeCeiParConEstMas = new CenopeCeiParConEstMas();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idParConEstMas);
		iIndex++;

		rs = ps.executeQuery();

		if( rs.next() )
		{
			refCenopeCeiParConEstMas.loadResultSet(rs);
		
		}
		else
		{
			refCenopeCeiParConEstMas = null;
		}

		// Closing the statement also closes its result set under JDBC.
		ps.close();

		return refCenopeCeiParConEstMas;
	}

	/**
	 * Desc : Carga info adentro del bean
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// After each getter, wasNull reports whether that column was SQL NULL; the primitive
		// getters return 0 in that case.
		idParConEstMas = _rs.getLong("ID_PAR_CON_EST_MAS");
		idParConEstMasNull = _rs.wasNull();

		masParConEstMas = _rs.getString("MAS_PAR_CON_EST_MAS");
		masParConEstMasNull = _rs.wasNull();

		valParConEstMas = _rs.getLong("VAL_PAR_CON_EST_MAS");
		valParConEstMasNull = _rs.wasNull();

		idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
		idParTipMasNull = _rs.wasNull();

		// The date column is read with getDate twice, and wasNull below refers to the last of
		// those calls, which read the same column, so the null flag still matches it.
		if( _rs.getDate("FEC_HOR_CREACION") != null )
		{
			java.sql.Date d = _rs.getDate("FEC_HOR_CREACION");
			fecHorCreacion = new Date(d.getTime());
		}
		else{
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();

		if( _rs.getDate("FEC_HOR_ACT") != null )
		{
			java.sql.Date d = _rs.getDate("FEC_HOR_ACT");
			fecHorAct = new Date(d.getTime());
		}
		else{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Clearing the flags makes the object count as matching the row, so a following update
		// sends only the columns changed after this load.
		this.resetModifiedFlags();
	}

	/**
	 * Desc : Busqueda de elementos de la tabla.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// The WHERE and ORDER BY texts are added verbatim, without their keywords, and null or
		// blank arguments are left out, so search(conn, null, null) returns every row.
		String query = "SELECT * FROM CENOPE_CEI_PAR_CON_EST_MAS ";

		if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " ";
		if( _sort != null && _sort.trim().length() > 0 ) query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiParConEstMases = new Vector();
		CenopeCeiParConEstMas myCenopeCeiParConEstMas;

		// Every row is loaded into its own instance before the statement is closed; the Vector is
		// empty when nothing matches.
		while(ls_rs.next())
		{
			myCenopeCeiParConEstMas = new CenopeCeiParConEstMas();
			myCenopeCeiParConEstMas.loadResultSet(ls_rs);
			myCenopeCeiParConEstMases.addElement(myCenopeCeiParConEstMas);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeCeiParConEstMases;
	}

	/**
	 * Desc : Busqueda de elementos de la tabla.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		// Runs the same query as search, but the returned iterator loads rows one at a time and
		// the statement stays open until the caller calls close on the iterator.
		String query = "SELECT * FROM CENOPE_CEI_PAR_CON_EST_MAS ";

		if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " ";
		if( _sort != null && _sort.trim().length() > 0 ) query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiParConEstMases = new SQLIterator(ls_rs);

		return itCenopeCeiParConEstMases;
	}

	/**
	 * Desc : Numero de elementos de un criterio de la tabla.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT always yields exactly one row, so the unchecked next below still lands on a row,
		// and an empty match gives 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_CON_EST_MAS ";

		if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount;

		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Desc : Sumatoria de un criterio de la tabla.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// The column name is concatenated into the SQL; when no row matches, SUM yields NULL,
		// which getDouble returns as 0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_CON_EST_MAS ";

		if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory;

		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Desc : Ejecución de funcion
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// Runs the named aggregate over the column and normalizes the driver's result: BigDecimal
		// becomes Double and Timestamp becomes java.sql.Date. Other types pass through as is, and
		// the result is null when the aggregate is NULL or no row comes back.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_CON_EST_MAS ";

		if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next() )
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if( obj_result instanceof java.math.BigDecimal )
				obj_result = new Double(( (java.math.BigDecimal) obj_result).doubleValue());
			else if( obj_result instanceof java.sql.Timestamp ) obj_result = new java.sql.Date( ( (java.sql.Timestamp) obj_result).getTime());
			
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Desc : Maximo valor de un criterio de la tabla.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Returns Object because the type depends on the column, for example a Double for a
		// numeric column after the conversion in functionByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Desc : Minimo valor de un criterio de la tabla.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Desc : Obtiene un nuevo id de la secuencia de la tabla.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			// NEXTVAL FROM DUAL is Oracle syntax; each call consumes a sequence value even if the
			// object is never inserted.
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_CON_EST_MAS.NEXTVAL FROM DUAL");

			if( rs.next() )
			{
				// Uses the setter so the key is marked modified and insert includes it; if the
				// query returned no row the key is left as it was.
				this.setIdParConEstMas(rs.getLong(1));
			}

			rs.close();
		}
		finally
		{
			if( st != null ) st.close();
		}
	}

	/**
	 * Desc : Obtiene un nuevo id de la secuencia de la tabla.
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool for the sequence query and hands it back in
		// the finally block even if the query fails.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			if(conn != null ) refPool.freeConnection(conn);
		}
	}

	/**
	 * Desc : Iterador
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * rs is the open result set this iterator reads; ne holds whether rs is positioned on a
		 * row not yet handed out.
		 */
		ResultSet	rs;
		boolean 	ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction, so hasNext only reads a flag and never
			// touches the result set.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeCeiParConEstMas myCenopeCeiParConEstMas = new CenopeCeiParConEstMas();
				// The current row is loaded before the cursor moves, and ne is refreshed from that
				// move, so an empty or exhausted set makes the next call throw
				// NoSuchElementException.
				myCenopeCeiParConEstMas.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiParConEstMas;
			}
			else throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, since JDBC methods on a
			// closed result set throw. Both must be closed here because searchIterator leaves them
			// open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
