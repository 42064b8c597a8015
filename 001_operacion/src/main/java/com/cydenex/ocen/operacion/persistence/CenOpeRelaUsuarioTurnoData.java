/*
 * Carries one user-shift record, with each field value paired with a null flag and a modified
 * flag. Every setter stores the value, marks the field modified and clears its null flag. Every
 * setNull method stores 0, false or null and sets both flags, so a later writer can tell untouched
 * fields from ones explicitly set or cleared. The two request constructors fill the same five
 * fields: the responsible user, the exit time taken from the system date, the record id, the
 * optimistic-lock value, and an inside-shift indicator set to false. String getters hide null and
 * the text "null" behind an empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCloseShiftRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaShiftRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

public class CenOpeRelaUsuarioTurnoData
{




	private String codOcupacion;
	/**
	 * Only this field starts flagged null; every other null flag starts false, even though its
	 * value is still 0, false or null until set.
	 */
	private boolean codOcupacionNull = true; 
	/**
	 * Modified flags start false and are turned on by any setter or setNull call; nothing in this
	 * class turns them off.
	 */
	private boolean codOcupacionModified = false; 

	private long idRelaUsuarioTurno;
	private boolean idRelaUsuarioTurnoNull = false; 
	private boolean idRelaUsuarioTurnoModified = false; 

	private String codUsuarioAct;
	private boolean codUsuarioActNull = false; 
	private boolean codUsuarioActModified = false; 

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = false; 
	private boolean fecHorActModified = false; 

	private long optimistLock;
	private boolean optimistLockNull = false; 
	private boolean optimistLockModified = false; 

	private long idRelaApuntes;
	private boolean idRelaApuntesNull = false; 
	private boolean idRelaApuntesModified = false; 

	private String codUsuario;
	private boolean codUsuarioNull = false; 
	private boolean codUsuarioModified = false; 

	private java.sql.Date fecHorEntrada;
	private boolean fecHorEntradaNull = false; 
	private boolean fecHorEntradaModified = false; 

	private java.sql.Date fecHorSalida;
	private boolean fecHorSalidaNull = false; 
	private boolean fecHorSalidaModified = false; 

	private long idRelaConfigTurnos;
	private boolean idRelaConfigTurnosNull = false; 
	private boolean idRelaConfigTurnosModified = false; 

	private java.sql.Date fecTurno;
	private boolean fecTurnoNull = false; 
	private boolean fecTurnoModified = false; 

	private boolean indDentroTurno;
	private boolean indDentroTurnoNull = false; 
	private boolean indDentroTurnoModified = false; 

	private String codUsuRespSalida;
	private boolean codUsuRespSalidaNull = false; 
	private boolean codUsuRespSalidaModified = false; 


	/**
	 * Builds an empty record with no modified flags set, to be filled through the setters.
	 */
	public CenOpeRelaUsuarioTurnoData () 
	{

	}

	public CenOpeRelaUsuarioTurnoData (ICenOpeRelaShiftRequest.ShiftListTurnos.ShiftList.ShiftReg shiftReg, CenOpeRqHeaderData header) 
	throws InvalidRequest, GcqsQuerySystemException, java.sql.SQLException, BusinessRuleException 
	{
		// The system date is read through the header first, so a failure there propagates as a
		// checked exception before any field is set.
		java.sql.Date dFecHorReg= CenOpeComunHelper.getSystemDate(header);
		
		this.setCodUsuRespSalida(shiftReg.getCodUsuRespSalida());
		// The Extended setter keeps the full date value rather than passing it through
		// simpleDateWithoutTime.
		this.setFecHorSalidaExtended(dFecHorReg);
		this.setIdRelaUsuarioTurno(shiftReg.getIdRelaUsuarioTurno());
		this.setOptimistLock(shiftReg.getOptimistLock());
		// The record is left marked outside the shift, and only the five fields touched here carry
		// modified flags afterwards.
		this.setIndDentroTurno(false);
		
	}

	/**
	 * Same steps as the shift-request constructor, reading from the close-shift request type.
	 */
	public CenOpeRelaUsuarioTurnoData (ICenOpeRelaCloseShiftRequest.CloseShiftListTurnos.ShiftList.ShiftReg shiftReg, CenOpeRqHeaderData header) 
	throws InvalidRequest, GcqsQuerySystemException, java.sql.SQLException, BusinessRuleException 
	{
		java.sql.Date dFecHorReg= CenOpeComunHelper.getSystemDate(header);
		
		this.setCodUsuRespSalida(shiftReg.getCodUsuRespSalida());
		this.setFecHorSalidaExtended(dFecHorReg);
		this.setIdRelaUsuarioTurno(shiftReg.getIdRelaUsuarioTurno());
		this.setOptimistLock(shiftReg.getOptimistLock());
		this.setIndDentroTurno(false);
		
	}
    
    

	public String getCodOcupacion() 
	{
		// Null and the literal text "null" both read back as an empty string; isNullCodOcupacion
		// reports the flag instead.
		if (codOcupacion==null) return(""); 

			if (codOcupacion.compareTo("null")==0) return("");


		return(codOcupacion);
	}

	public void setCodOcupacion(String _codOcupacion) 
	{
		codOcupacion=_codOcupacion;
		codOcupacionModified = true;
		codOcupacionNull = false; 
	}

	public void setNullCodOcupacion() 
	{
		codOcupacion=null;
		codOcupacionModified = true;
		codOcupacionNull = true; 
	}

	/**
	 * This is the only public null-flag accessor in the class; the other null flags and all
	 * modified flags are private and have no getter.
	 */
	public boolean isNullCodOcupacion() 
	{
		return(codOcupacionNull );
	}

	public long getIdRelaUsuarioTurno() 
	{
		return(idRelaUsuarioTurno);
	}

	public void setIdRelaUsuarioTurno(long _idRelaUsuarioTurno) 
	{
		idRelaUsuarioTurno=_idRelaUsuarioTurno;
		idRelaUsuarioTurnoModified = true;
		idRelaUsuarioTurnoNull = false; 
	}

	public void setNullIdRelaUsuarioTurno() 
	{
		// The value becomes 0, so only the null flag separates a cleared id from a real 0.
		idRelaUsuarioTurno=0;
		idRelaUsuarioTurnoModified = true;
		idRelaUsuarioTurnoNull = true; 
	}

	public String getCodUsuarioAct() 
	{
		if (codUsuarioAct==null) return(""); 

			if (codUsuarioAct.compareTo("null")==0) return("");


		return(codUsuarioAct);
	}

	public void setCodUsuarioAct(String _codUsuarioAct) 
	{
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false; 
	}

	public void setNullCodUsuarioAct() 
	{
		codUsuarioAct=null;
		codUsuarioActModified = true;
		codUsuarioActNull = true; 
	}

	public java.sql.Date getFecHorAct() 
	{
		return(fecHorAct);
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) 
	{
		// The plain setter passes the date through SQLLanguageHelper.simpleDateWithoutTime, while
		// setFecHorActExtended below stores it unchanged.
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false; 
	}

	public void setFecHorActExtended(java.sql.Date _fecHorAct) 
	{
		fecHorAct=_fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false; 
	}

	public void setNullFecHorAct() 
	{
		fecHorAct=null;
		fecHorActModified = true;
		fecHorActNull = true; 
	}

	public long getOptimistLock() 
	{
		return(optimistLock);
	}

	public void setOptimistLock(long _optimistLock) 
	{
		// The value is copied as given; nothing here checks or increments it.
		optimistLock=_optimistLock;
		optimistLockModified = true;
		optimistLockNull = false; 
	}

	public void setNullOptimistLock() 
	{
		optimistLock=0;
		optimistLockModified = true;
		optimistLockNull = true; 
	}

	public long getIdRelaApuntes() 
	{
		return(idRelaApuntes);
	}

	public void setIdRelaApuntes(long _idRelaApuntes) 
	{
		idRelaApuntes=_idRelaApuntes;
		idRelaApuntesModified = true;
		idRelaApuntesNull = false; 
	}

	public void setNullIdRelaApuntes() 
	{
		idRelaApuntes=0;
		idRelaApuntesModified = true;
		idRelaApuntesNull = true; 
	}

	public String getCodUsuario() 
	{
		if (codUsuario==null) return(""); 

			if (codUsuario.compareTo("null")==0) return("");


		return(codUsuario);
	}

	public void setCodUsuario(String _codUsuario) 
	{
		codUsuario=_codUsuario;
		codUsuarioModified = true;
		codUsuarioNull = false; 
	}

	public void setNullCodUsuario() 
	{
		codUsuario=null;
		codUsuarioModified = true;
		codUsuarioNull = true; 
	}

	public java.sql.Date getFecHorEntrada() 
	{
		return(fecHorEntrada);
	}

	public void setFecHorEntrada(java.sql.Date _fecHorEntrada) 
	{
		// Same split as fecHorAct: this setter goes through simpleDateWithoutTime, and the
		// Extended one keeps the value as passed.
		fecHorEntrada=SQLLanguageHelper.simpleDateWithoutTime(_fecHorEntrada);
		fecHorEntradaModified = true;
		fecHorEntradaNull = false; 
	}

	public void setFecHorEntradaExtended(java.sql.Date _fecHorEntrada) 
	{
		fecHorEntrada=_fecHorEntrada;
		fecHorEntradaModified = true;
		fecHorEntradaNull = false; 
	}

	public void setNullFecHorEntrada() 
	{
		fecHorEntrada=null;
		fecHorEntradaModified = true;
		fecHorEntradaNull = true; 
	}

	public java.sql.Date getFecHorSalida() 
	{
		return(fecHorSalida);
	}

	public void setFecHorSalida(java.sql.Date _fecHorSalida) 
	{
		fecHorSalida=SQLLanguageHelper.simpleDateWithoutTime(_fecHorSalida);
		fecHorSalidaModified = true;
		fecHorSalidaNull = false; 
	}

	public void setFecHorSalidaExtended(java.sql.Date _fecHorSalida) 
	{
		// Both request constructors call this with the system date, so the exit time keeps
		// whatever time part getSystemDate returns.
		fecHorSalida=_fecHorSalida;
		fecHorSalidaModified = true;
		fecHorSalidaNull = false; 
	}

	public void setNullFecHorSalida() 
	{
		fecHorSalida=null;
		fecHorSalidaModified = true;
		fecHorSalidaNull = true; 
	}

	public long getIdRelaConfigTurnos() 
	{
		return(idRelaConfigTurnos);
	}

	public void setIdRelaConfigTurnos(long _idRelaConfigTurnos) 
	{
		idRelaConfigTurnos=_idRelaConfigTurnos;
		idRelaConfigTurnosModified = true;
		idRelaConfigTurnosNull = false; 
	}

	public void setNullIdRelaConfigTurnos() 
	{
		idRelaConfigTurnos=0;
		idRelaConfigTurnosModified = true;
		idRelaConfigTurnosNull = true; 
	}

	public java.sql.Date getFecTurno() 
	{
		return(fecTurno);
	}

	public void setFecTurno(java.sql.Date _fecTurno) 
	{
		fecTurno=SQLLanguageHelper.simpleDateWithoutTime(_fecTurno);
		fecTurnoModified = true;
		fecTurnoNull = false; 
	}

	public void setFecTurnoExtended(java.sql.Date _fecTurno) 
	{
		fecTurno=_fecTurno;
		fecTurnoModified = true;
		fecTurnoNull = false; 
	}

	public void setNullFecTurno() 
	{
		fecTurno=null;
		fecTurnoModified = true;
		fecTurnoNull = true; 
	}

	public boolean getIndDentroTurno() 
	{
		return(indDentroTurno);
	}

	public void setIndDentroTurno(boolean _indDentroTurno) 
	{
		indDentroTurno=_indDentroTurno;
		indDentroTurnoModified = true;
		indDentroTurnoNull = false; 
	}

	public void setNullIndDentroTurno() 
	{
		// Clearing stores false, the same as a real false, so only the null flag tells them apart.
		indDentroTurno=false;
		indDentroTurnoModified = true;
		indDentroTurnoNull = true; 
	}

	public String getCodUsuRespSalida() 
	{
		// Uses the same empty-string mapping for null or "null" as the other string getters.
		if (codUsuRespSalida==null) return(""); 

			if (codUsuRespSalida.compareTo("null")==0) return("");


		return(codUsuRespSalida);
	}

	public void setCodUsuRespSalida(String _codUsuRespSalida) 
	{
		codUsuRespSalida=_codUsuRespSalida;
		codUsuRespSalidaModified = true;
		codUsuRespSalidaNull = false; 
	}

	public void setNullCodUsuRespSalida() 
	{
		codUsuRespSalida=null;
		codUsuRespSalidaModified = true;
		codUsuRespSalidaNull = true; 
	}


}
