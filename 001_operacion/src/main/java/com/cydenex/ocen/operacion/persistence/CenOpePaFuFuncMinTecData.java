package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuHidraulicasRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

/**
 * Holds one minimum technical operation entry. Each field has a Null flag that starts true and a
 * Modified flag that starts false. Every setter sets Modified, and setNull also resets the value
 * to 0 or null.
 */
public class CenOpePaFuFuncMinTecData
{
	private long idPafuHidraulicas;
	private boolean idPafuHidraulicasNull = true;
	private boolean idPafuHidraulicasModified = false;
	private String codGrupo;
	private boolean codGrupoNull = true;
	private boolean codGrupoModified = false;
	private double numPotMinPosible;
	private boolean numPotMinPosibleNull = true;
	private boolean numPotMinPosibleModified = false;
	private String desCondicionantes;
	private boolean desCondicionantesNull = true;
	private boolean desCondicionantesModified = false;
	private long idPafuFuncMinTec;
	private boolean idPafuFuncMinTecNull = true;
	private boolean idPafuFuncMinTecModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Constructor
	 *
	 */
	public CenOpePaFuFuncMinTecData(
		ICenOpePaFuHidraulicasRequest.NodoDatos.FuncMinTec paFuFuncMinTec,
		long idPafuHidraulicas
    ) throws
    	InvalidRequest
	{
	   super();

		// Inicialize values
		if (idPafuHidraulicas == 0)
	   	setNullIdPafuHidraulicas();
		else
	   	setIdPafuHidraulicas(idPafuHidraulicas);
		// These calls use the plain setters, so all three fields are flagged non-null and modified
		// even when the request returns null for them. The id, user, date and optimistLock fields
		// stay null and unmodified.
		setCodGrupo(paFuFuncMinTec.getCodGrupo());
		setNumPotMinPosible(paFuFuncMinTec.getNumPotMinPosible());
		setDesCondicionantes(paFuFuncMinTec.getDesCondicionantes());
	}

	/**
	  * Accesor for the field idPafuHidraulicas value.
	  * 
	  * @return long idPafuHidraulicas field value
	  */
	public long getIdPafuHidraulicas()
	{
		// Returns 0 both for a null field and for a stored 0. Use isNullIdPafuHidraulicas to tell
		// them apart.
		return this.idPafuHidraulicas;
	}
	
	/**
	  * Mutator for the field idPafuHidraulicas value.
	  * 
	  * @param _idPafuHidraulicas field value
	  */
	public void setIdPafuHidraulicas(
	    long _idPafuHidraulicas
	)
	{
		this.idPafuHidraulicas = _idPafuHidraulicas;
		this.idPafuHidraulicasModified = true;
		this.idPafuHidraulicasNull = false;
	}

	/**
	  * Set null the value of the field idPafuHidraulicas
	  */
	public void setNullIdPafuHidraulicas()
	{
	    this.idPafuHidraulicas = 0;
		this.idPafuHidraulicasModified = true;
		this.idPafuHidraulicasNull = true;
	}

	/**
	  * Verify if the value field idPafuHidraulicas is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullIdPafuHidraulicas()
	{
		return this.idPafuHidraulicasNull;
	}

	/**
	  * Accesor for the field codGrupo value.
	  * 
	  * @return String codGrupo field value
	  */
	public String getCodGrupo()
	{
		// Never returns null. A null value and the literal text "null" both come back as "".
		// isNullCodGrupo reports the flag, not this result.
		if (this.codGrupo==null) 
		{ 
			return "";
		}
		else 
		{
			if (this.codGrupo.compareTo("null")==0) 
			{ 
				return ""; 
			} 
			else 
			{ 
				return this.codGrupo; 
			} 
		}
	}
	
	/**
	  * Mutator for the field codGrupo value.
	  * 
	  * @param _codGrupo field value
	  */
	public void setCodGrupo(
	    String _codGrupo
	)
	{
		// Accepts null. The field is still flagged non-null, and the getter then returns "".
		this.codGrupo = _codGrupo;
		this.codGrupoModified = true;
		this.codGrupoNull = false;
	}

	/**
	  * Set null the value of the field codGrupo
	  */
	public void setNullCodGrupo()
	{
	    this.codGrupo = null;
		this.codGrupoModified = true;
		this.codGrupoNull = true;
	}

	/**
	  * Verify if the value field codGrupo is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullCodGrupo()
	{
		return this.codGrupoNull;
	}

	/**
	  * Accesor for the field numPotMinPosible value.
	  * 
	  * @return double numPotMinPosible field value
	  */
	public double getNumPotMinPosible()
	{
		// A null field reads as 0.0 here, so check isNullNumPotMinPosible.
		return this.numPotMinPosible;
	}
	
	/**
	  * Mutator for the field numPotMinPosible value.
	  * 
	  * @param _numPotMinPosible field value
	  */
	public void setNumPotMinPosible(
	    double _numPotMinPosible
	)
	{
		this.numPotMinPosible = _numPotMinPosible;
		this.numPotMinPosibleModified = true;
		this.numPotMinPosibleNull = false;
	}

	/**
	  * Set null the value of the field numPotMinPosible
	  */
	public void setNullNumPotMinPosible()
	{
	    this.numPotMinPosible = 0;
		this.numPotMinPosibleModified = true;
		this.numPotMinPosibleNull = true;
	}

	/**
	  * Verify if the value field numPotMinPosible is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullNumPotMinPosible()
	{
		return this.numPotMinPosibleNull;
	}

	/**
	  * Accesor for the field desCondicionantes value.
	  * 
	  * @return String desCondicionantes field value
	  */
	public String getDesCondicionantes()
	{
		// Same rule as getCodGrupo: null or "null" yields "", so callers never get null.
		if (this.desCondicionantes==null) 
		{ 
			return "";
		}
		else 
		{
			if (this.desCondicionantes.compareTo("null")==0) 
			{ 
				return ""; 
			} 
			else 
			{ 
				return this.desCondicionantes; 
			} 
		}
	}
	
	/**
	  * Mutator for the field desCondicionantes value.
	  * 
	  * @param _desCondicionantes field value
	  */
	public void setDesCondicionantes(
	    String _desCondicionantes
	)
	{
		this.desCondicionantes = _desCondicionantes;
		this.desCondicionantesModified = true;
		this.desCondicionantesNull = false;
	}

	/**
	  * Set null the value of the field desCondicionantes
	  */
	public void setNullDesCondicionantes()
	{
	    this.desCondicionantes = null;
		this.desCondicionantesModified = true;
		this.desCondicionantesNull = true;
	}

	/**
	  * Verify if the value field desCondicionantes is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullDesCondicionantes()
	{
		return this.desCondicionantesNull;
	}

	/**
	  * Accesor for the field idPafuFuncMinTec value.
	  * 
	  * @return long idPafuFuncMinTec field value
	  */
	public long getIdPafuFuncMinTec()
	{
		// Stays 0 and flagged null until set, because the constructor never sets it.
		return this.idPafuFuncMinTec;
	}
	
	/**
	  * Mutator for the field idPafuFuncMinTec value.
	  * 
	  * @param _idPafuFuncMinTec field value
	  */
	public void setIdPafuFuncMinTec(
	    long _idPafuFuncMinTec
	)
	{
		this.idPafuFuncMinTec = _idPafuFuncMinTec;
		this.idPafuFuncMinTecModified = true;
		this.idPafuFuncMinTecNull = false;
	}

	/**
	  * Set null the value of the field idPafuFuncMinTec
	  */
	public void setNullIdPafuFuncMinTec()
	{
	    this.idPafuFuncMinTec = 0;
		this.idPafuFuncMinTecModified = true;
		this.idPafuFuncMinTecNull = true;
	}

	/**
	  * Verify if the value field idPafuFuncMinTec is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullIdPafuFuncMinTec()
	{
		return this.idPafuFuncMinTecNull;
	}

	/**
	  * Accesor for the field codUsuarioAct value.
	  * 
	  * @return String codUsuarioAct field value
	  */
	public String getCodUsuarioAct()
	{
		// Null or the text "null" yields "".
		if (this.codUsuarioAct==null) 
		{ 
			return "";
		}
		else 
		{
			if (this.codUsuarioAct.compareTo("null")==0) 
			{ 
				return ""; 
			} 
			else 
			{ 
				return this.codUsuarioAct; 
			} 
		}
	}
	
	/**
	  * Mutator for the field codUsuarioAct value.
	  * 
	  * @param _codUsuarioAct field value
	  */
	public void setCodUsuarioAct(
	    String _codUsuarioAct
	)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}

	/**
	  * Set null the value of the field codUsuarioAct
	  */
	public void setNullCodUsuarioAct()
	{
	    this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	  * Verify if the value field codUsuarioAct is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}

	/**
	  * Accesor for the field fecHorAct value.
	  * 
	  * @return Date fecHorAct field value
	  */
	public Date getFecHorAct()
	{
		// Unlike the text getters, this one returns null when no date has been set.
		return this.fecHorAct;
	}
	
	/**
	  * Mutator for the field fecHorAct value with SQL conversion.
	  * 
	  * @param _fecHorAct field value
	  */
	public void setFecHorAct(
	    Date _fecHorAct
	)
	{
		// The value goes through simpleDateWithoutTime before it is stored. Use
		// setFecHorActExtended to keep the argument unchanged.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}
	
	/**
	  * Mutator for the field fecHorAct value without SQL conversion.
	  * 
	  * @param _fecHorAct field value
	  */
	public void setFecHorActExtended(
	    Date _fecHorAct
	)
	{
		// Stores the argument as given, with no SQLLanguageHelper conversion.
		this.fecHorAct = (_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**
	  * Set null the value of the field fecHorAct
	  */
	public void setNullFecHorAct()
	{
	    this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	  * Verify if the value field fecHorAct is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}

	/**
	  * Accesor for the field optimistLock value.
	  * 
	  * @return long optimistLock field value
	  */
	public long getOptimistLock()
	{
		// Also returns 0 for a null field, so check isNullOptimistLock.
		return this.optimistLock;
	}
	
	/**
	  * Mutator for the field optimistLock value.
	  * 
	  * @param _optimistLock field value
	  */
	public void setOptimistLock(
	    long _optimistLock
	)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	  * Set null the value of the field optimistLock
	  */
	public void setNullOptimistLock()
	{
	    this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	  * Verify if the value field optimistLock is null
	  * 
	  * @return true if the value is null, false in otherwise
	  */
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}
}
