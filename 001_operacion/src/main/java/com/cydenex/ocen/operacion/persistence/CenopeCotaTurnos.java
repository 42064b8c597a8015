package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * CenopeCotaTurnos Class, binding class for CENOPE_COTA_TURNOS table.
 * CenopeCotaTurnos is a binding between java and a table of the database.
 * Is is a class with get and set methods that will be used for retrieving information from 
 * the CENOPE_COTA_TURNOS table and for modify the rows in the table.
 */
public class CenopeCotaTurnos
{	
    private static final String SQL_INSERT_ALL     =
		"INSERT INTO CENOPE_COTA_TURNOS(ID_COTA_TURNOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_COTA_PERIODICIDAD_REG,ID_COTA_ESTADOS,ID_RELA_CONFIG_TURNOS,FEC_HOR_TURNO_TS,IND_CONTESTADO,COD_NODO_ASOCIADO,IND_RESP_TURNO,IND_TURNO_CERRADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE     =
		"DELETE FROM CENOPE_COTA_TURNOS WHERE ID_COTA_TURNOS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ     =
		"SELECT * FROM CENOPE_COTA_TURNOS WHERE ID_COTA_TURNOS=?";

	/** Attribute for ID_COTA_TURNOS column. Primary Key. */
    private long idCotaTurnos;
	/** Attribute for COD_USUARIO_ACT column. */
    private String codUsuarioAct;
	/** Attribute for FEC_HOR_ACT column. */
    private java.sql.Date fecHorAct;
	/** Attribute for OPTIMIST_LOCK column. */
    private long optimistLock;
	/** Attribute for ID_COTA_PERIODICIDAD_REG column. */
    private long idCotaPeriodicidadReg;
	/** Attribute for ID_COTA_ESTADOS column. */
    private long idCotaEstados;
	/** Attribute for ID_RELA_CONFIG_TURNOS column. */
    private long idRelaConfigTurnos;
	/** Attribute for FEC_HOR_TURNO_TS column. */
    private java.sql.Timestamp fecHorTurnoTs;
	/** Attribute for IND_CONTESTADO column. */
    private boolean indContestado;
	/** Attribute for COD_NODO_ASOCIADO column. */
    private String codNodoAsociado;
	/** Attribute for IND_RESP_TURNO column. */
    private boolean indRespTurno;
	/** Attribute for IND_TURNO_CERRADO column. */
    private boolean indTurnoCerrado;


    /** 
	 * Nullity control flags
	 */
	private short __flagsNul 	= (short)0xFFFF;
	/**
	 * Modify control flags
	 */
    private short __flagsMod	= (short)0;


	/**
	 * Does nothing.
	 */
	public CenopeCotaTurnos()
	{
	}

    /**
	 * Returns the value of the idCotaTurnos
	 * @return the value of idCotaTurnos
	 */
    public long getIdCotaTurnos()
    {
        return idCotaTurnos;
    }

    /**
 	 * Sets the property idCotaTurnos
 	 * @param _idCotaTurnos New value of property idCotaTurnos.
 	*/
 	public void setIdCotaTurnos(long _idCotaTurnos)
 	{
		idCotaTurnos		= _idCotaTurnos;
		__flagsMod	|= 1;
		__flagsNul	&= ~1;
	}
	
    /**
 	 * Sets to null the property idCotaTurnos
 	*/
 	public void setNullIdCotaTurnos()
 	{
		idCotaTurnos		= 0;
		__flagsMod	|=  1;
		__flagsNul	|=  1;
	}
	
    /**
	 * Returns the SUM(ID_COTA_TURNOS) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of ID_COTA_TURNOS for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIdCotaTurnos(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "ID_COTA_TURNOS");
    }
    
    /**
 	 * Returns whether idCotaTurnos is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIdCotaTurnos()
	 {
		return (__flagsNul & 1) != 0;
 	}

    /**
	 * Returns the value of the codUsuarioAct
	 * @return the value of codUsuarioAct
	 */
    public String getCodUsuarioAct()
    {
		if (codUsuarioAct == null)
			return "";
	
		if (codUsuarioAct.equals("null"))
			return ""; 
	
        return codUsuarioAct;
    }

    /**
 	 * Sets the property codUsuarioAct
 	 * @param _codUsuarioAct New value of property codUsuarioAct.
 	*/
 	public void setCodUsuarioAct(String _codUsuarioAct)
 	{
        codUsuarioAct		= _codUsuarioAct;
		__flagsMod	|= 2;
        	__flagsNul	= (short)(codUsuarioAct == null ? __flagsNul | 2 : __flagsNul & ~2);
	}
	
    /**
 	 * Sets to null the property codUsuarioAct
 	*/
 	public void setNullCodUsuarioAct()
 	{
		codUsuarioAct		= null;
		__flagsMod	|=  2;
		__flagsNul	|=  2;
	}
	
    /**
 	 * Returns whether codUsuarioAct is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullCodUsuarioAct()
	 {
		return (__flagsNul & 2) != 0;
 	}

    /**
	 * Returns the value of the fecHorAct
	 * @return the value of fecHorAct
	 */
    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
 	 * Sets the property fecHorAct
 	 * @param _fecHorAct New value of property fecHorAct.
 	*/
 	public void setFecHorAct(java.sql.Date _fecHorAct)
 	{
        fecHorAct		= SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod	|= 4;
        	__flagsNul	= (short)(fecHorAct == null ? __flagsNul | 4 : __flagsNul & ~4);
	}
	
    /**
 	 * Sets the extended FEC_HOR_ACT property
 	 * @param _fecHorAct New value of the property 
 	*/
 	public void setFecHorActExtended(java.sql.Date _fecHorAct)
 	{
        fecHorAct		= _fecHorAct;
		__flagsMod	|= 4;
        	__flagsNul	= (short)(fecHorAct == null ? __flagsNul | 4 : __flagsNul & ~4);
	}
	
    /**
 	 * Sets to null the property fecHorAct
 	*/
 	public void setNullFecHorAct()
 	{
		fecHorAct		= null;
		__flagsMod	|=  4;
		__flagsNul	|=  4;
	}
	
    /**
 	 * Returns whether fecHorAct is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullFecHorAct()
	 {
		return (__flagsNul & 4) != 0;
 	}

    /**
	 * Returns the value of the optimistLock
	 * @return the value of optimistLock
	 */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
 	 * Sets the property optimistLock
 	 * @param _optimistLock New value of property optimistLock.
 	*/
 	public void setOptimistLock(long _optimistLock)
 	{
		optimistLock		= _optimistLock;
		__flagsMod	|= 8;
		__flagsNul	&= ~8;
	}
	
    /**
 	 * Sets to null the property optimistLock
 	*/
 	public void setNullOptimistLock()
 	{
		optimistLock		= 0;
		__flagsMod	|=  8;
		__flagsNul	|=  8;
	}
	
    /**
	 * Returns the SUM(OPTIMIST_LOCK) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of OPTIMIST_LOCK for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    /**
 	 * Returns whether optimistLock is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullOptimistLock()
	 {
		return (__flagsNul & 8) != 0;
 	}

    /**
	 * Returns the value of the idCotaPeriodicidadReg
	 * @return the value of idCotaPeriodicidadReg
	 */
    public long getIdCotaPeriodicidadReg()
    {
        return idCotaPeriodicidadReg;
    }

    /**
 	 * Sets the property idCotaPeriodicidadReg
 	 * @param _idCotaPeriodicidadReg New value of property idCotaPeriodicidadReg.
 	*/
 	public void setIdCotaPeriodicidadReg(long _idCotaPeriodicidadReg)
 	{
		idCotaPeriodicidadReg		= _idCotaPeriodicidadReg;
		__flagsMod	|= 16;
		__flagsNul	&= ~16;
	}
	
    /**
 	 * Sets to null the property idCotaPeriodicidadReg
 	*/
 	public void setNullIdCotaPeriodicidadReg()
 	{
		idCotaPeriodicidadReg		= 0;
		__flagsMod	|=  16;
		__flagsNul	|=  16;
	}
	
    /**
	 * Returns the SUM(ID_COTA_PERIODICIDAD_REG) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of ID_COTA_PERIODICIDAD_REG for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIdCotaPeriodicidadReg(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "ID_COTA_PERIODICIDAD_REG");
    }
    
    /**
 	 * Returns whether idCotaPeriodicidadReg is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIdCotaPeriodicidadReg()
	 {
		return (__flagsNul & 16) != 0;
 	}

    /**
	 * Returns the value of the idCotaEstados
	 * @return the value of idCotaEstados
	 */
    public long getIdCotaEstados()
    {
        return idCotaEstados;
    }

    /**
 	 * Sets the property idCotaEstados
 	 * @param _idCotaEstados New value of property idCotaEstados.
 	*/
 	public void setIdCotaEstados(long _idCotaEstados)
 	{
		idCotaEstados		= _idCotaEstados;
		__flagsMod	|= 32;
		__flagsNul	&= ~32;
	}
	
    /**
 	 * Sets to null the property idCotaEstados
 	*/
 	public void setNullIdCotaEstados()
 	{
		idCotaEstados		= 0;
		__flagsMod	|=  32;
		__flagsNul	|=  32;
	}
	
    /**
	 * Returns the SUM(ID_COTA_ESTADOS) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of ID_COTA_ESTADOS for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIdCotaEstados(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "ID_COTA_ESTADOS");
    }
    
    /**
 	 * Returns whether idCotaEstados is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIdCotaEstados()
	 {
		return (__flagsNul & 32) != 0;
 	}

    /**
	 * Returns the value of the idRelaConfigTurnos
	 * @return the value of idRelaConfigTurnos
	 */
    public long getIdRelaConfigTurnos()
    {
        return idRelaConfigTurnos;
    }

    /**
 	 * Sets the property idRelaConfigTurnos
 	 * @param _idRelaConfigTurnos New value of property idRelaConfigTurnos.
 	*/
 	public void setIdRelaConfigTurnos(long _idRelaConfigTurnos)
 	{
		idRelaConfigTurnos		= _idRelaConfigTurnos;
		__flagsMod	|= 64;
		__flagsNul	&= ~64;
	}
	
    /**
 	 * Sets to null the property idRelaConfigTurnos
 	*/
 	public void setNullIdRelaConfigTurnos()
 	{
		idRelaConfigTurnos		= 0;
		__flagsMod	|=  64;
		__flagsNul	|=  64;
	}
	
    /**
	 * Returns the SUM(ID_RELA_CONFIG_TURNOS) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of ID_RELA_CONFIG_TURNOS for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIdRelaConfigTurnos(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_TURNOS");
    }
    
    /**
 	 * Returns whether idRelaConfigTurnos is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIdRelaConfigTurnos()
	 {
		return (__flagsNul & 64) != 0;
 	}

    /**
	 * Returns the value of the fecHorTurnoTs
	 * @return the value of fecHorTurnoTs
	 */
    public java.sql.Timestamp getFecHorTurnoTs()
    {
        return fecHorTurnoTs;
    }

    /**
 	 * Sets the property fecHorTurnoTs
 	 * @param _fecHorTurnoTs New value of property fecHorTurnoTs.
 	*/
 	public void setFecHorTurnoTs(java.sql.Timestamp _fecHorTurnoTs)
 	{
        fecHorTurnoTs		= _fecHorTurnoTs;
		__flagsMod	|= 128;
        	__flagsNul	= (short)(fecHorTurnoTs == null ? __flagsNul | 128 : __flagsNul & ~128);
	}
	
    /**
 	 * Sets to null the property fecHorTurnoTs
 	*/
 	public void setNullFecHorTurnoTs()
 	{
		fecHorTurnoTs		= null;
		__flagsMod	|=  128;
		__flagsNul	|=  128;
	}
	
    /**
 	 * Returns whether fecHorTurnoTs is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullFecHorTurnoTs()
	 {
		return (__flagsNul & 128) != 0;
 	}

    /**
	 * Returns the value of the indContestado
	 * @return the value of indContestado
	 */
    public boolean getIndContestado()
    {
        return indContestado;
    }

    /**
 	 * Sets the property indContestado
 	 * @param _indContestado New value of property indContestado.
 	*/
 	public void setIndContestado(boolean _indContestado)
 	{
		indContestado		= _indContestado;
		__flagsMod	|= 256;
		__flagsNul	&= ~256;
	}
	
    /**
 	 * Sets to null the property indContestado
 	*/
 	public void setNullIndContestado()
 	{
		indContestado		= false;
		__flagsMod	|=  256;
		__flagsNul	|=  256;
	}
	
    /**
	 * Returns the SUM(IND_CONTESTADO) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of IND_CONTESTADO for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIndContestado(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "IND_CONTESTADO");
    }
    
    /**
 	 * Returns whether indContestado is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIndContestado()
	 {
		return (__flagsNul & 256) != 0;
 	}

    /**
	 * Returns the value of the codNodoAsociado
	 * @return the value of codNodoAsociado
	 */
    public String getCodNodoAsociado()
    {
		if (codNodoAsociado == null)
			return "";
	
		if (codNodoAsociado.equals("null"))
			return ""; 
	
        return codNodoAsociado;
    }

    /**
 	 * Sets the property codNodoAsociado
 	 * @param _codNodoAsociado New value of property codNodoAsociado.
 	*/
 	public void setCodNodoAsociado(String _codNodoAsociado)
 	{
        codNodoAsociado		= _codNodoAsociado;
		__flagsMod	|= 512;
        	__flagsNul	= (short)(codNodoAsociado == null ? __flagsNul | 512 : __flagsNul & ~512);
	}
	
    /**
 	 * Sets to null the property codNodoAsociado
 	*/
 	public void setNullCodNodoAsociado()
 	{
		codNodoAsociado		= null;
		__flagsMod	|=  512;
		__flagsNul	|=  512;
	}
	
    /**
 	 * Returns whether codNodoAsociado is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullCodNodoAsociado()
	 {
		return (__flagsNul & 512) != 0;
 	}

    /**
	 * Returns the value of the indRespTurno
	 * @return the value of indRespTurno
	 */
    public boolean getIndRespTurno()
    {
        return indRespTurno;
    }

    /**
 	 * Sets the property indRespTurno
 	 * @param _indRespTurno New value of property indRespTurno.
 	*/
 	public void setIndRespTurno(boolean _indRespTurno)
 	{
		indRespTurno		= _indRespTurno;
		__flagsMod	|= 1024;
		__flagsNul	&= ~1024;
	}
	
    /**
 	 * Sets to null the property indRespTurno
 	*/
 	public void setNullIndRespTurno()
 	{
		indRespTurno		= false;
		__flagsMod	|=  1024;
		__flagsNul	|=  1024;
	}
	
    /**
	 * Returns the SUM(IND_RESP_TURNO) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of IND_RESP_TURNO for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIndRespTurno(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "IND_RESP_TURNO");
    }
    
    /**
 	 * Returns whether indRespTurno is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIndRespTurno()
	 {
		return (__flagsNul & 1024) != 0;
 	}

    /**
	 * Returns the value of the indTurnoCerrado
	 * @return the value of indTurnoCerrado
	 */
    public boolean getIndTurnoCerrado()
    {
        return indTurnoCerrado;
    }

    /**
 	 * Sets the property indTurnoCerrado
 	 * @param _indTurnoCerrado New value of property indTurnoCerrado.
 	*/
 	public void setIndTurnoCerrado(boolean _indTurnoCerrado)
 	{
		indTurnoCerrado		= _indTurnoCerrado;
		__flagsMod	|= 2048;
		__flagsNul	&= ~2048;
	}
	
    /**
 	 * Sets to null the property indTurnoCerrado
 	*/
 	public void setNullIndTurnoCerrado()
 	{
		indTurnoCerrado		= false;
		__flagsMod	|=  2048;
		__flagsNul	|=  2048;
	}
	
    /**
	 * Returns the SUM(IND_TURNO_CERRADO) for the CENOPE_COTA_TURNOS table, 
	 * applying the criteria specified in the argument.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return the sum of IND_TURNO_CERRADO for the CENOPE_COTA_TURNOS table
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
    public static double sumIndTurnoCerrado(Connection _connection, String _where) throws SQLException
    {
    	return sumByCriteria(_connection, _where, "IND_TURNO_CERRADO");
    }
    
    /**
 	 * Returns whether indTurnoCerrado is null or not
 	 * @return true if the property is null, false in other case
 	*/
	 public boolean isNullIndTurnoCerrado()
	 {
		return (__flagsNul & 2048) != 0;
 	}

	/**
	 * Makes a full copy of this CenopeCotaTurnos. 
	 * @return CenopeCotaTurnos
	 */
	public CenopeCotaTurnos copy()
	{
		CenopeCotaTurnos newObj = new CenopeCotaTurnos();
		 if ((__flagsNul & 1) != 0) 
		 	newObj.setNullIdCotaTurnos(); 
		else
			newObj.setIdCotaTurnos(getIdCotaTurnos());

		 if ((__flagsNul & 2) != 0) 
		 	newObj.setNullCodUsuarioAct(); 
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		 if ((__flagsNul & 4) != 0) 
		 	newObj.setNullFecHorAct(); 
		else
			newObj.setFecHorActExtended(getFecHorAct());

		 if ((__flagsNul & 8) != 0) 
		 	newObj.setNullOptimistLock(); 
		else
			newObj.setOptimistLock(getOptimistLock());

		 if ((__flagsNul & 16) != 0) 
		 	newObj.setNullIdCotaPeriodicidadReg(); 
		else
			newObj.setIdCotaPeriodicidadReg(getIdCotaPeriodicidadReg());

		 if ((__flagsNul & 32) != 0) 
		 	newObj.setNullIdCotaEstados(); 
		else
			newObj.setIdCotaEstados(getIdCotaEstados());

		 if ((__flagsNul & 64) != 0) 
		 	newObj.setNullIdRelaConfigTurnos(); 
		else
			newObj.setIdRelaConfigTurnos(getIdRelaConfigTurnos());

		 if ((__flagsNul & 128) != 0) 
		 	newObj.setNullFecHorTurnoTs(); 
		else
			newObj.setFecHorTurnoTs(getFecHorTurnoTs());

		 if ((__flagsNul & 256) != 0) 
		 	newObj.setNullIndContestado(); 
		else
			newObj.setIndContestado(getIndContestado());

		 if ((__flagsNul & 512) != 0) 
		 	newObj.setNullCodNodoAsociado(); 
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());

		 if ((__flagsNul & 1024) != 0) 
		 	newObj.setNullIndRespTurno(); 
		else
			newObj.setIndRespTurno(getIndRespTurno());

		 if ((__flagsNul & 2048) != 0) 
		 	newObj.setNullIndTurnoCerrado(); 
		else
			newObj.setIndTurnoCerrado(getIndTurnoCerrado());

		return newObj;
	}

	/**
	 * Resets all the modified flags in the column. 
	 * Typically after an update.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod    &= ~1;
    	__flagsMod    &= ~2;
    	__flagsMod    &= ~4;
    	__flagsMod    &= ~8;
    	__flagsMod    &= ~16;
    	__flagsMod    &= ~32;
    	__flagsMod    &= ~64;
    	__flagsMod    &= ~128;
    	__flagsMod    &= ~256;
    	__flagsMod    &= ~512;
    	__flagsMod    &= ~1024;
    	__flagsMod    &= ~2048;
	}
    
	/**
	 * Sets all the modified flags in the column.
	 * Typically for insert or initializing.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod    |= 1;
    	__flagsMod    |= 2;
    	__flagsMod    |= 4;
    	__flagsMod    |= 8;
    	__flagsMod    |= 16;
    	__flagsMod    |= 32;
    	__flagsMod    |= 64;
    	__flagsMod    |= 128;
    	__flagsMod    |= 256;
    	__flagsMod    |= 512;
    	__flagsMod    |= 1024;
    	__flagsMod    |= 2048;
	}   

    /**
     * Insert the values contained in the <code>CenopeCotaTurnos</code>
     * object into the database. Fixes the OptimistLock both in the
     * object and the row in the database, and resets the modify flags.
     * @param _connection An open connection to the database
     * @exception SQLException Thrown if a problem in the database occur
     * @return boolean indicating if the insert was done.
     */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strSentence;
		StringBuffer strColumns = new StringBuffer(227);
		StringBuffer strValues = new StringBuffer(36);
		PreparedStatement ps = null;
		char cFirstTime = ' ';
		int iIndex = 1;

		if ((__flagsMod & 1) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_COTA_TURNOS");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 2) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("COD_USUARIO_ACT");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 4) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("FEC_HOR_ACT");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 16) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_COTA_PERIODICIDAD_REG");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 32) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_COTA_ESTADOS");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 64) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("ID_RELA_CONFIG_TURNOS");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 128) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("FEC_HOR_TURNO_TS");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 256) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("IND_CONTESTADO");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 512) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("COD_NODO_ASOCIADO");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 1024) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("IND_RESP_TURNO");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

		if ((__flagsMod & 2048) != 0)
		{
        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("IND_TURNO_CERRADO");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');
        	cFirstTime = ',';
		}

        	strColumns.append(cFirstTime);
        	strColumns.append('"');
        	strColumns.append("OPTIMIST_LOCK");
        	strColumns.append('"');
        	strValues.append(cFirstTime);
        	strValues.append('?');

		strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COTA_TURNOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");


		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

		if ((__flagsMod & 1) != 0)
		{
			if ((__flagsNul & 1) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaTurnos);

			iIndex++;
		}
		if ((__flagsMod & 2) != 0)
		{
			if ((__flagsNul & 2) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);

			iIndex++;
		}
		if ((__flagsMod & 4) != 0)
		{
			if ((__flagsNul & 4) != 0)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

			iIndex++;
		}
		if ((__flagsMod & 16) != 0)
		{
			if ((__flagsNul & 16) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaPeriodicidadReg);

			iIndex++;
		}
		if ((__flagsMod & 32) != 0)
		{
			if ((__flagsNul & 32) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaEstados);

			iIndex++;
		}
		if ((__flagsMod & 64) != 0)
		{
			if ((__flagsNul & 64) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaConfigTurnos);

			iIndex++;
		}
		if ((__flagsMod & 128) != 0)
		{
			if ((__flagsNul & 128) != 0)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, fecHorTurnoTs);

			iIndex++;
		}
		if ((__flagsMod & 256) != 0)
		{
			if ((__flagsNul & 256) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				if (indContestado)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);

			iIndex++;
		}
		if ((__flagsMod & 512) != 0)
		{
			if ((__flagsNul & 512) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codNodoAsociado);

			iIndex++;
		}
		if ((__flagsMod & 1024) != 0)
		{
			if ((__flagsNul & 1024) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				if (indRespTurno)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);

			iIndex++;
		}
		if ((__flagsMod & 2048) != 0)
		{
			if ((__flagsNul & 2048) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				if (indTurnoCerrado)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);

			iIndex++;
		}
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

    /**
     * Insert the values contained in the <code>CenopeCotaTurnos</code>
     * object into the database. Fixes the OptimistLock both in the
     * object and the row in the database, and resets the modify flags.
     * This method inserts in the database more columns than 
     * <code>insert()</code> method does. This will be used for import.
     * @param _connection An open connection to the database
     * @exception SQLException Thrown if a problem in the database occur
     * @return boolean indicating if the insert was done.
     */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if ((__flagsNul & 1) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaTurnos);

			iIndex++;
			if ((__flagsNul & 2) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);

			iIndex++;
			if ((__flagsNul & 4) != 0)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

			iIndex++;
			if ((__flagsNul & 16) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaPeriodicidadReg);

			iIndex++;
			if ((__flagsNul & 32) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCotaEstados);

			iIndex++;
			if ((__flagsNul & 64) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaConfigTurnos);

			iIndex++;
			if ((__flagsNul & 128) != 0)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorTurnoTs.getTime()));

			iIndex++;
			if ((__flagsNul & 256) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, indContestado?1:0);

			iIndex++;
			if ((__flagsNul & 512) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codNodoAsociado);

			iIndex++;
			if ((__flagsNul & 1024) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, indRespTurno?1:0);

			iIndex++;
			if ((__flagsNul & 2048) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, indTurnoCerrado?1:0);

			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null )
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

    /**
     * Update the values contained in the <code>CenopeCotaTurnos</code>
     * object into the database. Fixes the OptimistLock both in the
     * object and the row in the database, and resets the modify flags.
     * @param _connection An open connection to the database
     * @exception SQLException Thrown if a problem in the database occur
     * @exception GcgcCorruptedRegisterException Thrown if the register has been modified 
	 * or deleted by other user.
     * @return boolean indicating if the update was done.
     */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(251);
		char cFirstTime = ' ';
		boolean bExistsColumnsToUpdate = false;
		long lNextOptimistLock = 1L;

		if ((__flagsMod & 1) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("ID_COTA_TURNOS");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 2) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 4) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 16) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("ID_COTA_PERIODICIDAD_REG");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 32) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("ID_COTA_ESTADOS");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 64) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("ID_RELA_CONFIG_TURNOS");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 128) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("FEC_HOR_TURNO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 256) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("IND_CONTESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 512) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 1024) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("IND_RESP_TURNO");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		if ((__flagsMod & 2048) != 0)
		{
			strSet.append(cFirstTime);
        		strSet.append("IND_TURNO_CERRADO");
			strSet.append("=?");
			cFirstTime = ',';
			bExistsColumnsToUpdate = true;
		}

		strSet.append(cFirstTime);
        	strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (bExistsColumnsToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(73 + strSet.length());
			strSentence.append("UPDATE CENOPE_COTA_TURNOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COTA_TURNOS=? AND OPTIMIST_LOCK=?");
		
			PreparedStatement psUpdate = null;
			int iIndex = 1;
	
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

			if ((__flagsMod & 1) != 0)
			{
				if ((__flagsNul & 1) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idCotaTurnos);

				iIndex++;
			}
			if ((__flagsMod & 2) != 0)
			{
				if ((__flagsNul & 2) != 0)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, codUsuarioAct);

				iIndex++;
			}
			if ((__flagsMod & 4) != 0)
			{
				if ((__flagsNul & 4) != 0)
					psUpdate.setNull(iIndex, Types.DATE);
				else
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

				iIndex++;
			}
			if ((__flagsMod & 16) != 0)
			{
				if ((__flagsNul & 16) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idCotaPeriodicidadReg);

				iIndex++;
			}
			if ((__flagsMod & 32) != 0)
			{
				if ((__flagsNul & 32) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idCotaEstados);

				iIndex++;
			}
			if ((__flagsMod & 64) != 0)
			{
				if ((__flagsNul & 64) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idRelaConfigTurnos);

				iIndex++;
			}
			if ((__flagsMod & 128) != 0)
			{
				if ((__flagsNul & 128) != 0)
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				else
					psUpdate.setTimestamp(iIndex, fecHorTurnoTs);

				iIndex++;
			}
			if ((__flagsMod & 256) != 0)
			{
				if ((__flagsNul & 256) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					if (indContestado)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);

				iIndex++;
			}
			if ((__flagsMod & 512) != 0)
			{
				if ((__flagsNul & 512) != 0)
					psUpdate.setNull(iIndex, Types.VARCHAR);
				else
					psUpdate.setString(iIndex, codNodoAsociado);

				iIndex++;
			}
			if ((__flagsMod & 1024) != 0)
			{
				if ((__flagsNul & 1024) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					if (indRespTurno)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);

				iIndex++;
			}
			if ((__flagsMod & 2048) != 0)
			{
				if ((__flagsNul & 2048) != 0)
					psUpdate.setNull(iIndex, Types.NUMERIC);
				else
					if (indTurnoCerrado)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);

				iIndex++;
			}
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, idCotaTurnos);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
                		if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_TURNOS");

			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
	
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();	
		}/*End if (bExistsColumnsToUpdate)*/

		return true;
	}

    /**
     * Delete the row in the database represented by this 
     * <code>CenopeCotaTurnos</code>. 
	 * Set all the modified flags in the column.
     * @param _connection An open connection to the database
     * @exception SQLException Thrown if a problem in the database occur
     * @exception GcgcCorruptedRegisterException Thrown if the register has been modified or deleted 
	 * by other user.
     * @return boolean indicating if the delete was done.
     */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idCotaTurnos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_TURNOS");

		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		setModifiedFlags();

		return true;
	}

    /**
     * Creates a CenopeCotaTurnos with the data in the 
     * database defined by the variable pkFields.
     * @param _connection An open connection to the database
     * @param _idCotaTurnos Value for idCotaTurnos
     * @exception SQLException Thrown if a problem in the database occur
     * @return A CenopeCotaTurnos with the data in the database
     */
    public static CenopeCotaTurnos read(Connection _connection, long _idCotaTurnos) throws SQLException
    {
		CenopeCotaTurnos refCenopeCotaTurnos = new CenopeCotaTurnos();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		 ps.setLong(iIndex, _idCotaTurnos);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeCotaTurnos.loadResultSet(rs);
		}
		
		else
		{
			refCenopeCotaTurnos = null;	
		}
		
		ps.close();

		return refCenopeCotaTurnos;
	}

    /**
     * Loads a row in the database represented by the current position
     * in the result set. Used by the search methods.
     * @param _rs The result set with the data for this row
     * @exception SQLException Thrown if a problem in the database occur
     */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
			idCotaTurnos 		= _rs.getLong("ID_COTA_TURNOS");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 1 : __flagsNul & ~1);

			codUsuarioAct 		= _rs.getString("COD_USUARIO_ACT");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 2 : __flagsNul & ~2);

			if (_rs.getDate("FEC_HOR_ACT") != null)
				fecHorAct 			= new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
			else
				fecHorAct = null;
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 4 : __flagsNul & ~4);

			optimistLock 		= _rs.getLong("OPTIMIST_LOCK");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 8 : __flagsNul & ~8);

			idCotaPeriodicidadReg 		= _rs.getLong("ID_COTA_PERIODICIDAD_REG");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 16 : __flagsNul & ~16);

			idCotaEstados 		= _rs.getLong("ID_COTA_ESTADOS");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 32 : __flagsNul & ~32);

			idRelaConfigTurnos 		= _rs.getLong("ID_RELA_CONFIG_TURNOS");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 64 : __flagsNul & ~64);

			if (_rs.getTimestamp("FEC_HOR_TURNO_TS") != null)
				fecHorTurnoTs 			= _rs.getTimestamp("FEC_HOR_TURNO_TS");
			else
				fecHorTurnoTs = null;
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 128 : __flagsNul & ~128);

			indContestado 		= _rs.getBoolean("IND_CONTESTADO");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 256 : __flagsNul & ~256);

			codNodoAsociado 		= _rs.getString("COD_NODO_ASOCIADO");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 512 : __flagsNul & ~512);

			indRespTurno 		= _rs.getBoolean("IND_RESP_TURNO");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 1024 : __flagsNul & ~1024);

			indTurnoCerrado 		= _rs.getBoolean("IND_TURNO_CERRADO");
			__flagsNul	= (short)(_rs.wasNull() ? __flagsNul | 2048 : __flagsNul & ~2048);

			resetModifiedFlags();	
	}

    /**
     * Search for CenopeCotaTurnos in the database that match the
     * where and order clauses.
     * @param _connection An open connection to the database
     * @param _where The where clause. Can be <code>null</code>.
     * @param _sort The sort clause. Can be <code>null</code>.
	 * The clause does'nt contents the ORDER BY keyword.
     * @exception SQLException Thrown if a problem in the database occur
     * @return The CenopeCotaTurnos found in the database that match the 
     * where and order clauses. An empty vector if none is.
     */
	public static Vector search(
		Connection _connection, 
		String _where, 
		String _sort) 
	throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COTA_TURNOS ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs	= myStatement.executeQuery(query);
		Vector myCenopeCotaTurnoses = new Vector();

		while (ls_rs.next())
		{
			CenopeCotaTurnos myCenopeCotaTurnos = new CenopeCotaTurnos();
			myCenopeCotaTurnos.loadResultSet(ls_rs);
			myCenopeCotaTurnoses.addElement(myCenopeCotaTurnos);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeCotaTurnoses;
	}

    /**
     * Search for CenopeCotaTurnos in the database that match the
     * where and order clauses. The caller is responsable for closing the
     * result set and it's associated statement.
     * @param _connection An open connection to the database
     * @param _where The where clause. Can be <code>null</code>.
     * @param _sort The sort clause. Can be <code>null</code>.
	 * The clause does'nt contents the ORDER BY keyword.
     * @exception SQLException Thrown if a problem in the database occur
     * @return An iterator to access the register found in the database that match the 
     * where and order clauses. 
     */	
	public static ISQLIterator searchIterator(
		Connection _connection, 
		String _where, 
		String _sort) 
	throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COTA_TURNOS ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs	= myStatement.executeQuery(query);
		ISQLIterator itCenopeCotaTurnoses = new SQLIterator(ls_rs);

		return itCenopeCotaTurnoses;
	}

	/**
	 * Returns COUNT(*) of the search clause.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return COUNT of the table applying the where clause.
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_TURNOS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs	= myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" +
                              _columnName + ") AS SUMATORY" +
				" FROM CENOPE_COTA_TURNOS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs	= myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
    	
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" +
                              _columnName + ") AS CALCULATION" +
				" FROM CENOPE_COTA_TURNOS ";

		if ((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs	= myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");	
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else
			{
				 if (obj_result instanceof java.sql.Timestamp)
				 obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		
		}
		
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}
	
	/**
	 * Returns MAX() for the attribute in the search clause.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return MAX() of the attribute of the table applying the where clause.
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Returns MIN() for the attribute in the search clause.
	 * @param _connection Connection to the database
	 * @param _where The where clause
	 * @return MIN() of the attribute of the table applying the where clause.
	 * @exception SQLException If the SQL statement fails, this will be
	 * 							thrown
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

    /**
	* Asigns the value of idCotaTurnos using a sequence
    * @param _connection An open connection to the database
    * @exception SQLException Thrown if a problem in the database occur
	*/
	public void newId(Connection _connection) throws SQLException
	{
		setIdCotaTurnos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COTA_TURNOS", this.getClass().getName(), _connection));		
	}

    /**
	* Asigns the value of idCotaTurnos using a sequence.
	* The connection is obtained from the isf pool.
    * @exception SQLException Thrown if a problem in the database occur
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
			if (conn != null)
				refPool.freeConnection(conn);					
		}
	}
	
	/**
	 * Iterator to search result sets of CenopeCotaTurnos.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		
		public SQLIterator (ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne=rs.next();
		}
		
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		
		public Object next() throws SQLException
		{
			if(hasNext())
			{

				CenopeCotaTurnos myCenopeCotaTurnos = new CenopeCotaTurnos();
				
				myCenopeCotaTurnos.loadResultSet(rs);
				ne=rs.next();
				return myCenopeCotaTurnos;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}
		
		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
}
