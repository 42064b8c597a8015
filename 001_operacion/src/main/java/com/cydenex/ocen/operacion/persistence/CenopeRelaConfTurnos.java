/*
 * Maps one row of the CENOPE_RELA_CONF_TURNOS table to an object and moves it to and from the
 * database over JDBC. Each column is held in a field with two flags: a null flag and a modified
 * flag. Setters raise these flags. loadResultSet fills the fields from a row and clears the
 * modified flags. insert and update write only the columns whose modified flag is set, then clear
 * the flags again. OPTIMIST_LOCK works as a version counter: inserts start it at 1, and updates
 * and deletes match on its current value, so a row changed elsewhere makes the statement affect no
 * rows and raises GcgcCorruptedRegisterException. Static helpers run queries whose WHERE and ORDER
 * BY text is spliced in as given, returning loaded objects, a lazy iterator, counts, sums or
 * MAX/MIN values.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * An instance starts with every column null and unmodified. It is filled either from a row (read,
 * search, the iterator) or through setters, optionally taking its key from newId, before being
 * written with insert, insertAll or update.
 */
public class CenopeRelaConfTurnos 
{	
	/**
	 *		SQL_INSERT_ALL will be used in <code>insertAll</code> method,
	 *		all the columns in the tuple will be included in the DML sentence
	 * 	and will be used as parameter.
	 * */
	private static final String SQL_INSERT_ALL			= 
			"INSERT INTO CENOPE_RELA_CONF_TURNOS("
			+"ID_RELA_CONF_TURNOS,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,"
			+"ID_SECUENCIAL_ELEMENTOS,TIPOS_ELEM_CONF,TIPO_ELEM_GESTION,IND_DENTRO_TURNO,COLOR_ENTRADA,"
			+"COLOR_NO_ENTRADA,TIPO_ELEM_CONSULTA,VAL_ENTRADA,TIPO_ELEM_INST_PADRE,VAL_HIJOS_ENTRADA,OPTIMIST_LOCK"
		+") "
		+"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
		;
	
	/**
	 * Matching on both key and lock value means a row whose lock was advanced by another update is
	 * not deleted; delete then sees zero affected rows and throws.
	 */
	private static final String SQL_DELETE				= 
		"DELETE FROM CENOPE_RELA_CONF_TURNOS WHERE ID_RELA_CONF_TURNOS=? AND OPTIMIST_LOCK=?"
		;

	/**
	 * Selects every column by key; loadResultSet then picks columns by name, so the physical
	 * column order of the table does not matter.
	 */
	private static final String SQL_READ					= 
		"SELECT * FROM CENOPE_RELA_CONF_TURNOS WHERE ID_RELA_CONF_TURNOS=?"
		;
	
	
	/**
	 * Every column uses the same three fields. The value holds the data. The Null flag is true
	 * until a value is set or loaded. The Modified flag is false until a setter runs. Primitive
	 * columns cannot hold null, so for them the Null flag alone records a database NULL, while the
	 * value reads as 0 or false.
	 */
	private long idRelaConfTurnos;
	private boolean idRelaConfTurnosNull				= true;
	private boolean idRelaConfTurnosModified		= false;
	
	private String updateProgram;
	private boolean updateProgramNull				= true;
	private boolean updateProgramModified		= false;
	
	private String updateUser;
	private boolean updateUserNull					= true;
	private boolean updateUserModified			= false;
	
	private Timestamp updateDateTs;
	private boolean updateDateTsNull					= true;
	private boolean updateDateTsModified			= false;
	
	private Timestamp createDateTs;
	private boolean createDateTsNull					= true;
	private boolean createDateTsModified			= false;
	
	/**
	 * Version counter for optimistic locking: insert and insertAll set it to 1, and update moves
	 * it on by one, wrapping from 99 back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull					= true;
	private boolean optimistLockModified			= false;
	
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull		= true;
	private boolean idSecuencialElementosModified	= false;
	
	private String tiposElemConf;
	private boolean tiposElemConfNull		= true;
	private boolean tiposElemConfModified	= false;
	
	private String tipoElemGestion;
	private boolean tipoElemGestionNull		= true;
	private boolean tipoElemGestionModified	= false;
	
	/**
	 * Boolean columns are written as the integers 1 and 0, with NUMERIC as the SQL type when null,
	 * and are read back with getBoolean.
	 */
	private boolean indDentroTurno;
	private boolean indDentroTurnoNull		= true;
	private boolean indDentroTurnoModified	= false;
	
	private String colorEntrada;
	private boolean colorEntradaNull		= true;
	private boolean colorEntradaModified	= false;
	
	private String colorNoEntrada;
	private boolean colorNoEntradaNull		= true;
	private boolean colorNoEntradaModified	= false;
	
	private String tipoElemConsulta;
	private boolean tipoElemConsultaNull		= true;
	private boolean tipoElemConsultaModified	= false;
	
	private boolean valEntrada;
	private boolean valEntradaNull		= true;
	private boolean valEntradaModified	= false;
	
	private String tipoElemInstPadre;
	private boolean tipoElemInstPadreNull		= true;
	private boolean tipoElemInstPadreModified	= false;
	
	private boolean valHijosEntrada;
	private boolean valHijosEntradaNull		= true;
	private boolean valHijosEntradaModified	= false;
	
	
	
	

	/**
	 * Returns 0 while the column is null; isNullIdRelaConfTurnos is the only way to tell a NULL
	 * key from a stored 0.
	 */
	public 
	long getIdRelaConfTurnos()	{
		return idRelaConfTurnos;
	}

	/**
	 * Marks the key as modified, so the next insert or update includes ID_RELA_CONF_TURNOS in its
	 * column list.
	 */
	public 
	void setIdRelaConfTurnos( long _idRelaConfTurnos )	{
		idRelaConfTurnos = _idRelaConfTurnos;
		idRelaConfTurnosModified = true;
		idRelaConfTurnosNull = false;
	}
	/**
	 * Zeroes the value but still marks it modified, so insert or update binds SQL NULL for this
	 * column instead of leaving it out.
	 */
	public 
	void setNullIdRelaConfTurnos()	{
		idRelaConfTurnos = 0;
		idRelaConfTurnosModified = true;
		idRelaConfTurnosNull = true;
	}
	/**
	 * Static: sums the column over the rows matching _where, not over this instance; an empty
	 * match yields 0.0, as explained at sumByCriteria.
	 */
	public static double sumIdRelaConfTurnos(Connection _connection, String _where)	
	throws SQLException 	{
		return sumByCriteria(_connection, _where, "ID_RELA_CONF_TURNOS");
	}

	public 
	boolean isNullIdRelaConfTurnos()	{
		return idRelaConfTurnosNull;
	}

	
	
	
	
	/**
	 * Hides both a Java null and the literal text "null" behind an empty string, so this getter
	 * never returns null; isNullUpdateProgram reports only a Java null.
	 */
	public 
	String getUpdateProgram ()	{
		if ( updateProgram == null )
			return "";
		if ( updateProgram.equals ( "null" ) )
			return "";
		return updateProgram;
	}

	/**
	 * The null flag is derived from the argument, so passing null here has the same effect as
	 * setNullUpdateProgram.
	 */
	public 
	void setUpdateProgram ( String _updateProgram )	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}
	public 
	void setNullUpdateProgram ()	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public 
	boolean isNullUpdateProgram ()	{
		return updateProgramNull;
	}

	
	
	
	
	/**
	 * Same empty-string mapping as getUpdateProgram: null or the text "null" both come back as "".
	 */
	public 
	String getUpdateUser ()	{
		if ( updateUser == null )
			return "";
		if ( updateUser.equals ( "null" ) )
			return "";
		return updateUser;
	}

	public 
	void setUpdateUser ( String _updateUser )	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}
	public 
	void setNullUpdateUser ()	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public 
	boolean isNullUpdateUser ()	{
		return updateUserNull;
	}

	
	
	
	
	/**
	 * Returns the stored object itself, or null when the column is NULL; unlike the string getters
	 * there is no empty default.
	 */
	public 
	Timestamp getUpdateDateTs()	{
		return updateDateTs;
	}

	/**
	 * A null argument sets the null flag, so setUpdateDateTs(null) and setNullUpdateDateTs leave
	 * the same state.
	 */
	public 
	void setUpdateDateTs( Timestamp _updateDateTs )	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = updateDateTs == null;
	}
	public 
	void setNullUpdateDateTs()	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public 
	boolean isNullUpdateDateTs()	{
		return updateDateTsNull;
	}

	
	
	
	
	public 
	Timestamp getCreateDateTs()	{
		return createDateTs;
	}

	public 
	void setCreateDateTs( Timestamp _createDateTs )	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = createDateTs == null;
	}
	public 
	void setNullCreateDateTs()	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public 
	boolean isNullCreateDateTs()	{
		return createDateTsNull;
	}

	
	
	
	
	/**
	 * Holds the lock value from the last load, insert or update; update and delete send this value
	 * in their WHERE clause, so changing it by hand makes them match a different version of the
	 * row.
	 */
	public 
	long getOptimistLock()	{
		return optimistLock;
	}

	public 
	void setOptimistLock( long _optimistLock )	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public 
	void setNullOptimistLock()	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where)	
	throws SQLException 	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public 
	boolean isNullOptimistLock()	{
		return optimistLockNull;
	}

	
	
	
	
	public 
	long getIdSecuencialElementos()	{
		return idSecuencialElementos;
	}

	public 
	void setIdSecuencialElementos( long _idSecuencialElementos )	{
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}
	public 
	void setNullIdSecuencialElementos()	{
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}
	public static double sumIdSecuencialElementos(Connection _connection, String _where)	
	throws SQLException 	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public 
	boolean isNullIdSecuencialElementos()	{
		return idSecuencialElementosNull;
	}

	
	
	
	
	/**
	 * Empty string for a null value or the text "null", as with the other string getters.
	 */
	public 
	String getTiposElemConf()	{
		if ( tiposElemConf == null )
			return "";
		if ( tiposElemConf.equals ( "null" ) )
			return "";
		return tiposElemConf;
	}

	public 
	void setTiposElemConf( String _tiposElemConf )	{
		tiposElemConf = _tiposElemConf;
		tiposElemConfModified = true;
		tiposElemConfNull = tiposElemConf == null;
	}
	public 
	void setNullTiposElemConf()	{
		tiposElemConf = null;
		tiposElemConfModified = true;
		tiposElemConfNull = true;
	}

	public 
	boolean isNullTiposElemConf()	{
		return tiposElemConfNull;
	}

	
	
	
	
	public 
	String getTipoElemGestion()	{
		if ( tipoElemGestion == null )
			return "";
		if ( tipoElemGestion.equals ( "null" ) )
			return "";
		return tipoElemGestion;
	}

	public 
	void setTipoElemGestion( String _tipoElemGestion )	{
		tipoElemGestion = _tipoElemGestion;
		tipoElemGestionModified = true;
		tipoElemGestionNull = tipoElemGestion == null;
	}
	public 
	void setNullTipoElemGestion()	{
		tipoElemGestion = null;
		tipoElemGestionModified = true;
		tipoElemGestionNull = true;
	}

	public 
	boolean isNullTipoElemGestion()	{
		return tipoElemGestionNull;
	}

	
	
	
	
	/**
	 * Returns false both for a stored 0 and for NULL; use isNullIndDentroTurno to distinguish the
	 * two.
	 */
	public 
	boolean getIndDentroTurno()	{
		return indDentroTurno;
	}

	public 
	void setIndDentroTurno( boolean _indDentroTurno )	{
		indDentroTurno = _indDentroTurno;
		indDentroTurnoModified = true;
		indDentroTurnoNull = false;
	}
	public 
	void setNullIndDentroTurno()	{
		indDentroTurno = false;
		indDentroTurnoModified = true;
		indDentroTurnoNull = true;
	}
	/**
	 * Since this class writes the column as 1 or 0, the sum counts rows where it is true; for
	 * example, three matching rows storing 1, 0 and 1 give 2.0.
	 */
	public static double sumIndDentroTurno(Connection _connection, String _where)	
	throws SQLException 	{
		return sumByCriteria(_connection, _where, "IND_DENTRO_TURNO");
	}

	public 
	boolean isNullIndDentroTurno()	{
		return indDentroTurnoNull;
	}

	
	
	
	
	public 
	String getColorEntrada()	{
		if ( colorEntrada == null )
			return "";
		if ( colorEntrada.equals ( "null" ) )
			return "";
		return colorEntrada;
	}

	public 
	void setColorEntrada( String _colorEntrada )	{
		colorEntrada = _colorEntrada;
		colorEntradaModified = true;
		colorEntradaNull = colorEntrada == null;
	}
	public 
	void setNullColorEntrada()	{
		colorEntrada = null;
		colorEntradaModified = true;
		colorEntradaNull = true;
	}

	public 
	boolean isNullColorEntrada()	{
		return colorEntradaNull;
	}

	
	
	
	
	public 
	String getColorNoEntrada()	{
		if ( colorNoEntrada == null )
			return "";
		if ( colorNoEntrada.equals ( "null" ) )
			return "";
		return colorNoEntrada;
	}

	public 
	void setColorNoEntrada( String _colorNoEntrada )	{
		colorNoEntrada = _colorNoEntrada;
		colorNoEntradaModified = true;
		colorNoEntradaNull = colorNoEntrada == null;
	}
	public 
	void setNullColorNoEntrada()	{
		colorNoEntrada = null;
		colorNoEntradaModified = true;
		colorNoEntradaNull = true;
	}

	public 
	boolean isNullColorNoEntrada()	{
		return colorNoEntradaNull;
	}

	
	
	
	
	public 
	String getTipoElemConsulta()	{
		if ( tipoElemConsulta == null )
			return "";
		if ( tipoElemConsulta.equals ( "null" ) )
			return "";
		return tipoElemConsulta;
	}

	public 
	void setTipoElemConsulta( String _tipoElemConsulta )	{
		tipoElemConsulta = _tipoElemConsulta;
		tipoElemConsultaModified = true;
		tipoElemConsultaNull = tipoElemConsulta == null;
	}
	public 
	void setNullTipoElemConsulta()	{
		tipoElemConsulta = null;
		tipoElemConsultaModified = true;
		tipoElemConsultaNull = true;
	}

	public 
	boolean isNullTipoElemConsulta()	{
		return tipoElemConsultaNull;
	}

	
	
	
	
	/**
	 * Returns false for a stored 0 and for NULL alike; isNullValEntrada separates them.
	 */
	public 
	boolean getValEntrada()	{
		return valEntrada;
	}

	public 
	void setValEntrada( boolean _valEntrada )	{
		valEntrada = _valEntrada;
		valEntradaModified = true;
		valEntradaNull = false;
	}
	public 
	void setNullValEntrada()	{
		valEntrada = false;
		valEntradaModified = true;
		valEntradaNull = true;
	}
	/**
	 * Counts true rows when the column holds 1/0, in the same way as sumIndDentroTurno.
	 */
	public static double sumValEntrada(Connection _connection, String _where)	
	throws SQLException 	{
		return sumByCriteria(_connection, _where, "VAL_ENTRADA");
	}

	public 
	boolean isNullValEntrada()	{
		return valEntradaNull;
	}

	
	
	
	
	public 
	String getTipoElemInstPadre()	{
		if ( tipoElemInstPadre == null )
			return "";
		if ( tipoElemInstPadre.equals ( "null" ) )
			return "";
		return tipoElemInstPadre;
	}

	public 
	void setTipoElemInstPadre( String _tipoElemInstPadre )	{
		tipoElemInstPadre = _tipoElemInstPadre;
		tipoElemInstPadreModified = true;
		tipoElemInstPadreNull = tipoElemInstPadre == null;
	}
	public 
	void setNullTipoElemInstPadre()	{
		tipoElemInstPadre = null;
		tipoElemInstPadreModified = true;
		tipoElemInstPadreNull = true;
	}

	public 
	boolean isNullTipoElemInstPadre()	{
		return tipoElemInstPadreNull;
	}

	
	
	
	
	/**
	 * Returns false for a stored 0 and for NULL alike; isNullValHijosEntrada separates them.
	 */
	public 
	boolean getValHijosEntrada()	{
		return valHijosEntrada;
	}

	public 
	void setValHijosEntrada( boolean _valHijosEntrada )	{
		valHijosEntrada = _valHijosEntrada;
		valHijosEntradaModified = true;
		valHijosEntradaNull = false;
	}
	public 
	void setNullValHijosEntrada()	{
		valHijosEntrada = false;
		valHijosEntradaModified = true;
		valHijosEntradaNull = true;
	}
	public static double sumValHijosEntrada(Connection _connection, String _where)	
	throws SQLException 	{
		return sumByCriteria(_connection, _where, "VAL_HIJOS_ENTRADA");
	}

	public 
	boolean isNullValHijosEntrada()	{
		return valHijosEntradaNull;
	}

	
	
	
	
	
	
	/**
	 * Rebuilds each column through the public setters, so every column in the copy is marked
	 * modified whatever the source's flags were, and inserting the copy writes all columns. String
	 * columns pass through their getters, so a stored text "null" arrives as an empty string.
	 * Timestamp objects are shared with the source, not cloned.
	 */
	public  CenopeRelaConfTurnos copy()	{
		CenopeRelaConfTurnos newObj = new CenopeRelaConfTurnos ();
		if ( idRelaConfTurnosNull )
			newObj.setNullIdRelaConfTurnos();
		else
			newObj.setIdRelaConfTurnos(getIdRelaConfTurnos());
		if ( updateProgramNull )
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram ());
		if ( updateUserNull )
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser ());
		if ( updateDateTsNull )
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());
		if ( createDateTsNull )
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());
		if ( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if ( idSecuencialElementosNull )
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if ( tiposElemConfNull )
			newObj.setNullTiposElemConf();
		else
			newObj.setTiposElemConf(getTiposElemConf ());
		if ( tipoElemGestionNull )
			newObj.setNullTipoElemGestion();
		else
			newObj.setTipoElemGestion(getTipoElemGestion ());
		if ( indDentroTurnoNull )
			newObj.setNullIndDentroTurno();
		else
			newObj.setIndDentroTurno(getIndDentroTurno());
		if ( colorEntradaNull )
			newObj.setNullColorEntrada();
		else
			newObj.setColorEntrada(getColorEntrada ());
		if ( colorNoEntradaNull )
			newObj.setNullColorNoEntrada();
		else
			newObj.setColorNoEntrada(getColorNoEntrada ());
		if ( tipoElemConsultaNull )
			newObj.setNullTipoElemConsulta();
		else
			newObj.setTipoElemConsulta(getTipoElemConsulta ());
		if ( valEntradaNull )
			newObj.setNullValEntrada();
		else
			newObj.setValEntrada(getValEntrada());
		if ( tipoElemInstPadreNull )
			newObj.setNullTipoElemInstPadre();
		else
			newObj.setTipoElemInstPadre(getTipoElemInstPadre ());
		if ( valHijosEntradaNull )
			newObj.setNullValHijosEntrada();
		else
			newObj.setValHijosEntrada(getValHijosEntrada());
		return newObj;
	}

	/**
	 * Called after a successful load, insert or update, so later writes send only the columns
	 * changed since then.
	 */
	protected void resetModifiedFlags()	{
		idRelaConfTurnosModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		updateDateTsModified = false;
		createDateTsModified = false;
		optimistLockModified = false;
		
		idSecuencialElementosModified = false;
		
		tiposElemConfModified = false;
		
		tipoElemGestionModified = false;
		
		indDentroTurnoModified = false;
		
		colorEntradaModified = false;
		
		colorNoEntradaModified = false;
		
		tipoElemConsultaModified = false;
		
		valEntradaModified = false;
		
		tipoElemInstPadreModified = false;
		
		valHijosEntradaModified = false;
		
	}

	/**
	 * Used after delete so every column counts as changed; an insert on the same object afterwards
	 * lists all columns.
	 */
	protected void setModifiedFlags()	{
		idRelaConfTurnosModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		updateDateTsModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		
		idSecuencialElementosModified = true;
		
		tiposElemConfModified = true;
		
		tipoElemGestionModified = true;
		
		indDentroTurnoModified = true;
		
		colorEntradaModified = true;
		
		colorNoEntradaModified = true;
		
		tipoElemConsultaModified = true;
		
		valEntradaModified = true;
		
		tipoElemInstPadreModified = true;
		
		valHijosEntradaModified = true;
		
	}

	

	/**
	 * Names only the modified columns, plus OPTIMIST_LOCK every time, then binds values in the
	 * same order; the two if-chains must stay aligned. For example, with only the key and
	 * COLOR_ENTRADA set, the text is INSERT INTO CENOPE_RELA_CONF_TURNOS(
	 * "ID_RELA_CONF_TURNOS","COLOR_ENTRADA","OPTIMIST_LOCK") VALUES ( ?,?,?), with the lock bound
	 * to 1.
	 */
	public boolean insert(Connection _connection) 
	throws SQLException 	{
		
		// The capacities passed to these buffers are only sizing hints; the buffers grow if the
		// text runs longer.
		StringBuffer strColumns = new StringBuffer ( 299 );
		
		StringBuffer strValues = new StringBuffer ( 48 );
		
		// Holds a space before the first column and a comma after it, so the list never needs a
		// trailing separator removed.
		char cFirstTime = ' ';
		if ( idRelaConfTurnosModified )	{
			strColumns.append ( cFirstTime );
			// Column names are double-quoted here, which makes them case-sensitive identifiers in
			// standard SQL, so they must stay upper case to match the table.
			strColumns.append ( '"' );
			strColumns.append ( "ID_RELA_CONF_TURNOS" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( updateProgramModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "UPDATE_PROGRAM" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( updateUserModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "UPDATE_USER" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( updateDateTsModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "UPDATE_DATE_TS" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( createDateTsModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "CREATE_DATE_TS" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( idSecuencialElementosModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "ID_SECUENCIAL_ELEMENTOS" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( tiposElemConfModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "TIPOS_ELEM_CONF" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( tipoElemGestionModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "TIPO_ELEM_GESTION" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( indDentroTurnoModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "IND_DENTRO_TURNO" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( colorEntradaModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "COLOR_ENTRADA" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( colorNoEntradaModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "COLOR_NO_ENTRADA" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( tipoElemConsultaModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "TIPO_ELEM_CONSULTA" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( valEntradaModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "VAL_ENTRADA" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( tipoElemInstPadreModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "TIPO_ELEM_INST_PADRE" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		if ( valHijosEntradaModified )	{
			strColumns.append ( cFirstTime );
			strColumns.append ( '"' );
			strColumns.append ( "VAL_HIJOS_ENTRADA" );
			strColumns.append ( '"' );
			strValues.append ( cFirstTime );
			strValues.append ( '?' );
			cFirstTime = ',';
		}
		// Appended whether or not its modified flag is set, so the lock column is always written,
		// and any value set earlier with setOptimistLock is replaced by 1.
		strColumns.append( cFirstTime );	
		strColumns.append ( '"' );
		strColumns.append ( "OPTIMIST_LOCK" );
		strColumns.append ( '"' );
		strValues.append ( cFirstTime );
		strValues.append ( '?' );
		cFirstTime = ',';
		
		// The constant covers the fixed INSERT text around the two lists.
		StringBuffer strSentence = new StringBuffer ( 47 + strColumns.length() + strValues.length() );
		strSentence.append ( "INSERT INTO CENOPE_RELA_CONF_TURNOS(" );
		strSentence.append ( strColumns );
		strSentence.append ( ") VALUES (" );
		
		strSentence.append ( strValues );
		strSentence.append ( ")" );
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Bind order mirrors the column list built above; iIndex advances only for columns
			// that were listed, so each placeholder gets its own column's value.
			if ( idRelaConfTurnosModified )	{
				if ( idRelaConfTurnosNull )
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaConfTurnos);
				iIndex++;
			}
			if ( updateProgramModified )	{
				if ( updateProgramNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if ( updateUserModified )	{
				if ( updateUserNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if ( updateDateTsModified )	{
				if ( updateDateTsNull )
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if ( createDateTsModified )	{
				if ( createDateTsNull )
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if ( idSecuencialElementosModified )	{
				if ( idSecuencialElementosNull )
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencialElementos);
				iIndex++;
			}
			if ( tiposElemConfModified )	{
				if ( tiposElemConfNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tiposElemConf);
				iIndex++;
			}
			if ( tipoElemGestionModified )	{
				if ( tipoElemGestionNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tipoElemGestion);
				iIndex++;
			}
			if ( indDentroTurnoModified )	{
				// Booleans become 1 or 0, matching how IND_DENTRO_TURNO is read back with
				// getBoolean.
				if ( indDentroTurnoNull )
					ps.setNull(iIndex, Types.NUMERIC);
				else if ( indDentroTurno )
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if ( colorEntradaModified )	{
				if ( colorEntradaNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, colorEntrada);
				iIndex++;
			}
			if ( colorNoEntradaModified )	{
				if ( colorNoEntradaNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, colorNoEntrada);
				iIndex++;
			}
			if ( tipoElemConsultaModified )	{
				if ( tipoElemConsultaNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tipoElemConsulta);
				iIndex++;
			}
			if ( valEntradaModified )	{
				if ( valEntradaNull )
					ps.setNull(iIndex, Types.NUMERIC);
				else if ( valEntrada )
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if ( tipoElemInstPadreModified )	{
				if ( tipoElemInstPadreNull )
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tipoElemInstPadre);
				iIndex++;
			}
			if ( valHijosEntradaModified )	{
				if ( valHijosEntradaNull )
					ps.setNull(iIndex, Types.NUMERIC);
				else if ( valHijosEntrada )
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			// The lock is always the last placeholder; the new row starts at version 1, and the
			// object's lock is set to match so a following update or delete finds it.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally	{
			// Closing in finally releases the statement even when executeUpdate throws.
			if ( ps != null )
				ps.close();
		}
		// Flags are cleared only after executeUpdate succeeds; on an exception they stay set, so
		// retrying insert sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all sixteen columns with the fixed SQL_INSERT_ALL text, ignoring the modified flags
	 * and binding NULL for every column whose null flag is set.
	 */
	public boolean insertAll(Connection _connection) 
	throws SQLException 	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {

			// Binds follow SQL_INSERT_ALL's column order exactly, one iIndex step per column.
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			if ( idRelaConfTurnosNull )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaConfTurnos);
			iIndex++;
			if ( updateProgramNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if ( updateUserNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if ( updateDateTsNull )
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp (updateDateTs.getTime()));
			iIndex++;
			if ( createDateTsNull )
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp (createDateTs.getTime()));
			iIndex++;
			if ( idSecuencialElementosNull )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;
			if ( tiposElemConfNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tiposElemConf);
			iIndex++;
			if ( tipoElemGestionNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tipoElemGestion);
			iIndex++;
			if ( indDentroTurnoNull )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt   (iIndex, indDentroTurno ? 1 : 0);
			iIndex++;
			if ( colorEntradaNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, colorEntrada);
			iIndex++;
			if ( colorNoEntradaNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, colorNoEntrada);
			iIndex++;
			if ( tipoElemConsultaNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tipoElemConsulta);
			iIndex++;
			if ( valEntradaNull )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt   (iIndex, valEntrada ? 1 : 0);
			iIndex++;
			if ( tipoElemInstPadreNull )
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tipoElemInstPadre);
			iIndex++;
			if ( valHijosEntradaNull )
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt   (iIndex, valHijosEntrada ? 1 : 0);
			iIndex++;
			// As in insert, the lock is bound to 1 and mirrored in the object whatever value it
			// held before.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			
			ps.executeUpdate();
			
		}
		finally	{
			if ( ps != null )
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sets each modified column plus OPTIMIST_LOCK, filtered by key and current lock value. Zero
	 * affected rows means the key plus old lock matched nothing, which raises
	 * GcgcCorruptedRegisterException. If no column is modified, it runs no statement, returns true
	 * and leaves the lock alone.
	 */
	public boolean update(Connection _connection) 
	throws SQLException, GcgcCorruptedRegisterException 	{
		StringBuffer strSet	= new StringBuffer ( 331 );
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Overwritten below before use; the 1 matters only when the stored lock is 99 or more.
		long lNextOptimistLock = 1;
		if ( idRelaConfTurnosModified )	{
			// Same space-then-comma separator scheme as insert, but update leaves the column names
			// unquoted.
			strSet.append ( cFirstTime );
			strSet.append ( "ID_RELA_CONF_TURNOS" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateProgramModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "UPDATE_PROGRAM" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateUserModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "UPDATE_USER" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( updateDateTsModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "UPDATE_DATE_TS" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( createDateTsModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "CREATE_DATE_TS" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( idSecuencialElementosModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "ID_SECUENCIAL_ELEMENTOS" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( tiposElemConfModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "TIPOS_ELEM_CONF" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( tipoElemGestionModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "TIPO_ELEM_GESTION" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( indDentroTurnoModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "IND_DENTRO_TURNO" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( colorEntradaModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "COLOR_ENTRADA" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( colorNoEntradaModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "COLOR_NO_ENTRADA" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( tipoElemConsultaModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "TIPO_ELEM_CONSULTA" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( valEntradaModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "VAL_ENTRADA" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( tipoElemInstPadreModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "TIPO_ELEM_INST_PADRE" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( valHijosEntradaModified )	{
			strSet.append ( cFirstTime );
			strSet.append ( "VAL_HIJOS_ENTRADA" );
			strSet.append ( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always added to SET, yet hasColumnToUpdate is not set for it, so a
		// change to the lock alone never triggers an update.
		strSet.append ( cFirstTime );
		strSet.append ( "OPTIMIST_LOCK" );
		strSet.append ( "=?" );
		if ( hasColumnToUpdate )	{
			StringBuffer strSentence = new StringBuffer ( 83 + strSet.length() );
			strSentence.append ( "UPDATE CENOPE_RELA_CONF_TURNOS SET " );
			strSentence.append ( strSet );
			strSentence.append ( " WHERE ID_RELA_CONF_TURNOS=? AND OPTIMIST_LOCK=?" );
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try	{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ( idRelaConfTurnosModified )	{
					if ( idRelaConfTurnosNull )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaConfTurnos);
					iIndex++;
				}
				if ( updateProgramModified )	{
					if ( updateProgramNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if ( updateUserModified )	{
					if ( updateUserNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if ( updateDateTsModified )	{
					if ( updateDateTsNull )
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if ( createDateTsModified )	{
					if ( createDateTsNull )
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if ( idSecuencialElementosModified )	{
					if ( idSecuencialElementosNull )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecuencialElementos);
					iIndex++;
				}
				if ( tiposElemConfModified )	{
					if ( tiposElemConfNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tiposElemConf);
					iIndex++;
				}
				if ( tipoElemGestionModified )	{
					if ( tipoElemGestionNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tipoElemGestion);
					iIndex++;
				}
				if ( indDentroTurnoModified )	{
					if ( indDentroTurnoNull )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if ( indDentroTurno )
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if ( colorEntradaModified )	{
					if ( colorEntradaNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, colorEntrada);
					iIndex++;
				}
				if ( colorNoEntradaModified )	{
					if ( colorNoEntradaNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, colorNoEntrada);
					iIndex++;
				}
				if ( tipoElemConsultaModified )	{
					if ( tipoElemConsultaNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tipoElemConsulta);
					iIndex++;
				}
				if ( valEntradaModified )	{
					if ( valEntradaNull )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if ( valEntrada )
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if ( tipoElemInstPadreModified )	{
					if ( tipoElemInstPadreNull )
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tipoElemInstPadre);
					iIndex++;
				}
				if ( valHijosEntradaModified )	{
					if ( valHijosEntradaNull )
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if ( valHijosEntrada )
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				
				// the optimistic lock cycles through 1..99
				if (optimistLock < 99 )
					lNextOptimistLock = optimistLock+1;
				else
					lNextOptimistLock = 1;
				
				// For example, a stored lock of 42 binds 43 and a stored lock of 99 binds 1. The
				// three trailing placeholders are the new lock, the key and the old lock, in that
				// order.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key is the current field value, which is already the new value if the
				// key itself was modified.
				psUpdate.setLong(iIndex, idRelaConfTurnos);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				
				// executeUpdate returns the affected row count; 0 means no row had this key with
				// the old lock value.
				if		 (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONF_TURNOS");
			}
			finally	{
				if ( psUpdate != null )	{
					psUpdate.close();
				}
			}
			// set new optimistLock
			setOptimistLock ( lNextOptimistLock );
			// Reached only when the statement affected a row, so a failed update leaves the
			// object's lock and modified flags as they were.
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row matching both key and lock value; the object keeps its field values
	 * afterwards.
	 */
	public boolean delete(Connection _connection) 
	throws SQLException, GcgcCorruptedRegisterException 	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaConfTurnos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// A zero count means the row is gone or its lock no longer equals the value this
			// object holds.
			if		 (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONF_TURNOS");
		}
		finally	{
			if ( ps != null )
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	
	/**
	 * Returns null rather than throwing when no row has the key. Closing the statement also closes
	 * the result set it produced, as JDBC defines.
	 */
	public static CenopeRelaConfTurnos read(Connection _connection, long _idRelaConfTurnos ) 
	throws SQLException 	{
		CenopeRelaConfTurnos refCenopeRelaConfTurnos	= new CenopeRelaConfTurnos ();
		PreparedStatement ps 	= null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaConfTurnos);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if ( rs.next() )
			refCenopeRelaConfTurnos.loadResultSet(rs);
		else
			refCenopeRelaConfTurnos = null;
		ps.close();
		return refCenopeRelaConfTurnos;
	}
	

	/**
	 * Reads the current row by column name, then clears the modified flags, so a freshly loaded
	 * object writes nothing on update until a setter runs. wasNull refers to the getter called
	 * just before it, which is why each read is followed at once by its null check.
	 */
	public void loadResultSet (ResultSet _rs) 
	throws SQLException 	{
		idRelaConfTurnos = _rs.getLong( "ID_RELA_CONF_TURNOS" ); idRelaConfTurnosNull = _rs.wasNull();
		updateProgram = _rs.getString( "UPDATE_PROGRAM" ); updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString( "UPDATE_USER" ); updateUserNull = _rs.wasNull();
		// The timestamp is fetched twice when present; the wasNull check below reflects whichever
		// getTimestamp ran last, and both read the same column, so the flag matches the stored
		// value.
		if ( _rs.getTimestamp( "UPDATE_DATE_TS" ) != null )	{

			updateDateTs = _rs.getTimestamp( "UPDATE_DATE_TS" );
		}
		else
			updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		if ( _rs.getTimestamp( "CREATE_DATE_TS" ) != null )	{

			createDateTs = _rs.getTimestamp( "CREATE_DATE_TS" );
		}
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong( "OPTIMIST_LOCK" ); optimistLockNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong( "ID_SECUENCIAL_ELEMENTOS" ); idSecuencialElementosNull = _rs.wasNull();
		tiposElemConf = _rs.getString( "TIPOS_ELEM_CONF" ); tiposElemConfNull = _rs.wasNull();
		tipoElemGestion = _rs.getString( "TIPO_ELEM_GESTION" ); tipoElemGestionNull = _rs.wasNull();
		// getBoolean turns the stored 1 or 0 into true or false; NULL reads as false with the null
		// flag set.
		indDentroTurno = _rs.getBoolean( "IND_DENTRO_TURNO" ); indDentroTurnoNull = _rs.wasNull();
		colorEntrada = _rs.getString( "COLOR_ENTRADA" ); colorEntradaNull = _rs.wasNull();
		colorNoEntrada = _rs.getString( "COLOR_NO_ENTRADA" ); colorNoEntradaNull = _rs.wasNull();
		tipoElemConsulta = _rs.getString( "TIPO_ELEM_CONSULTA" ); tipoElemConsultaNull = _rs.wasNull();
		valEntrada = _rs.getBoolean( "VAL_ENTRADA" ); valEntradaNull = _rs.wasNull();
		tipoElemInstPadre = _rs.getString( "TIPO_ELEM_INST_PADRE" ); tipoElemInstPadreNull = _rs.wasNull();
		valHijosEntrada = _rs.getBoolean( "VAL_HIJOS_ENTRADA" ); valHijosEntradaNull = _rs.wasNull();
		resetModifiedFlags();
	}
	
	
	
	
	/**
	 * Loads every matching row into a new object, leaving out _where or _sort when it is null or
	 * blank. Both are pasted into the SQL text as given; for example, _where "IND_DENTRO_TURNO=1"
	 * and _sort "ID_RELA_CONF_TURNOS" give SELECT * FROM CENOPE_RELA_CONF_TURNOS WHERE
	 * IND_DENTRO_TURNO=1  ORDER BY ID_RELA_CONF_TURNOS.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) 
	throws SQLException 	{
		String query = "SELECT * FROM CENOPE_RELA_CONF_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Holds CenopeRelaConfTurnos objects in row order; it is empty, never null, when nothing
		// matches.
		Vector myCenopeRelaConfTurnoses = new Vector ();
		while (ls_rs.next())	{
			CenopeRelaConfTurnos myCenopeRelaConfTurnos = new CenopeRelaConfTurnos();
			myCenopeRelaConfTurnos.loadResultSet(ls_rs);
			myCenopeRelaConfTurnoses.addElement(myCenopeRelaConfTurnos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaConfTurnoses;
	}
	
	/**
	 * Builds the same query as search but loads rows one at a time. The statement and result set
	 * stay open after return; the caller owns them and releases both by calling close on the
	 * returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 
	throws SQLException 	{
		String query = "SELECT * FROM CENOPE_RELA_CONF_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaConfTurnoses = new SQLIterator(ls_rs);
		return itCenopeRelaConfTurnoses;
	}
	
	/**
	 * COUNT(*) always yields exactly one row, so the single next() lands on it; no matches gives
	 * 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) 
	throws SQLException 	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONF_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0, so an empty match
	 * and a real zero total look the same. _columnName is placed in the SQL text directly; the
	 * public sum wrappers pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) 
	throws SQLException 	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_CONF_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * Applies the named aggregate to one column and normalises the result: BigDecimal becomes
	 * Double, Timestamp becomes java.sql.Date with the same milliseconds, and other types pass
	 * through. A NULL result, which MAX or MIN give when no rows match, comes back as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) 
	throws SQLException 	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_CONF_TURNOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())	{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double (((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date (((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	 * Unlike the sum helpers, the column name comes from the caller and goes into the SQL text as
	 * given.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
	throws SQLException 	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
	throws SQLException 	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	


	/**
	 * Takes the next value of the CENOPE_SEQ_RELA_CONF_TURNOS sequence from the default generator,
	 * passing this class name along. It stores the value through setIdRelaConfTurnos, so the key
	 * is marked modified and included by the next insert.
	 */
	public void newId(Connection _connection) 
	throws SQLException 	{
		setIdRelaConfTurnos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_RELA_CONF_TURNOS", getClass().getName(), _connection ));
	}
	/**
	 * Borrows a connection from the shared Pool only for the sequence call and hands it back in
	 * finally, even when getting the value throws.
	 */
	public void newId() 
	throws SQLException 	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try	{
			conn = refPool.getConnection();
			newId ( conn );
		}
		finally	{
			if ( conn != null )
				refPool.freeConnection ( conn );
		}
	}	
	
	/**
	 * Keeps one row of look-ahead: ne records whether rs is positioned on a row not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) 
		throws SQLException 	{
			rs = _rs;
			// Advancing once here lets hasNext answer from ne without touching the result set.
			ne = rs.next();
		}
	
		public boolean hasNext()
		throws SQLException 	{
			return ne;
		}
	
		/**
		 * Loads the current row before advancing, so the returned object is complete even when it
		 * was the last row; with no row left it throws NoSuchElementException.
		 */
		public Object next()
		throws SQLException 	{
			if (this.hasNext())	{
				CenopeRelaConfTurnos myCenopeRelaConfTurnos = new CenopeRelaConfTurnos();
				myCenopeRelaConfTurnos.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaConfTurnos;
			} else {
				throw new NoSuchElementException ();
			}
		}
		
		/**
		 * Gets the owning statement before closing the result set, because it cannot be fetched
		 * from a closed one, and then closes both.
		 */
		public void close()
		throws SQLException 	{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	} 
}
