/*
 * Holds one configuration row in memory, with each column paired with a Null flag and a Modified
 * flag that setters update together. The request constructor fills it from an AcuCptoReg entry
 * plus a group code, clears booInsert when the entry has an id, and always forces codMagnitud to
 * 0. That constructor leaves fecHorAltaTs, fecHorAct and codUsuarioAct untouched, so they stay
 * null until set directly. String getters map null and the text "null" to an empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;


public class CenOpePaDiConfigCptoAcuData {

	/**
	 * Every column follows the same pattern: value, a Null flag starting true, and a Modified flag
	 * starting false. An object from the empty constructor reads as entirely null.
	 */
	private long idPadiConfigCptoAcu;
	private boolean idPadiConfigCptoAcuNull = true;
	private boolean idPadiConfigCptoAcuModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;
	private java.sql.Timestamp fecHorAltaTs;
	private boolean fecHorAltaTsNull = true;
	private boolean fecHorAltaTsModified = false;
	private String desConcepto;
	private boolean desConceptoNull = true;
	private boolean desConceptoModified = false;
	private boolean indHabilitado;
	private boolean indHabilitadoNull = true;
	private boolean indHabilitadoModified = false;
	private long codUnidad;
	private boolean codUnidadNull = true;
	private boolean codUnidadModified = false;
	private long codMagnitud;
	private boolean codMagnitudNull = true;
	private boolean codMagnitudModified = false;
	/**
	 * Starts true, and is cleared only by the request constructor when the entry carries an id.
	 */
	private boolean booInsert = true;

	public CenOpePaDiConfigCptoAcuData() {
	}

	/**
	 * Maps one request entry into the row. Description, unit, magnitude, group code and enabled
	 * flag are always set, so their Null flags end false. Id and lock depend on what the entry
	 * supplies.
	 */
	public CenOpePaDiConfigCptoAcuData(String sCodGrupo,
									   ICenOpePaDiConfigRequest.AcuCptoList.
									   AcuCptoReg acuCptoReg) throws
			InvalidRequest {

		Long lIdPadiConfigCptoAcu = null;
		Long lOptimistLock = null;

		// A supplied id means an update: it is stored and booInsert turns false. Otherwise the id
		// stays 0, flagged null, and the row counts as an insert.
		lIdPadiConfigCptoAcu = acuCptoReg.getIdPadiConfigCptoAcu();
		if (lIdPadiConfigCptoAcu != null) {
			setIdPadiConfigCptoAcu(lIdPadiConfigCptoAcu);
			booInsert = false;
		}

		// Copied only when present, so a new entry without a lock leaves isNullOptimistLock true
		// and getOptimistLock returning 0.
		lOptimistLock = acuCptoReg.getOptimistLock();
		if (lOptimistLock != null) {
			setOptimistLock(lOptimistLock);
		}

		setCodNodoAsociado(sCodGrupo);
		setDesConcepto(acuCptoReg.getDesConcepto());

		setCodUnidad(acuCptoReg.getCodUnidad());
		// Rows built from a request always get magnitude 0, flagged non-null, regardless of the
		// entry.
		setCodMagnitud(0);

		// Only exactly 1 enables the row; any other number, such as 0 or 2, stores false.
		if (acuCptoReg.getIndHabilitado() == 1) {
			setIndHabilitado(true);
		} else {
			setIndHabilitado(false);
		}

	}


	public boolean getBooInsert() {
		return booInsert;
	}

    public long getIdPadiConfigCptoAcu()
    {
        return idPadiConfigCptoAcu;
    }

	public void setIdPadiConfigCptoAcu(long _idPadiConfigCptoAcu)
	{
		this.idPadiConfigCptoAcu = _idPadiConfigCptoAcu;
		this.idPadiConfigCptoAcuModified = true;
		this.idPadiConfigCptoAcuNull = false;
	}
	
	/**
	 * Resets to 0 and flags null, so getIdPadiConfigCptoAcu returns 0 afterwards. Use
	 * isNullIdPadiConfigCptoAcu to tell this from a real 0.
	 */
	public void setNullIdPadiConfigCptoAcu()
	{
		this.idPadiConfigCptoAcu = 0;
		this.idPadiConfigCptoAcuModified = true;
		this.idPadiConfigCptoAcuNull = true;
	}
	
	public boolean isNullIdPadiConfigCptoAcu()
	{
		 return idPadiConfigCptoAcuNull;
	}
	
    /**
     * Null and the exact lowercase text "null" both give an empty string. The compare is
     * case-sensitive, so "NULL" is returned as stored.
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
            return "";
		else if (codUsuarioAct.compareTo("null") == 0)
			return "";
        else
            return codUsuarioAct;
     }
	
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}
	
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	
	public boolean isNullCodUsuarioAct()
	{
		 return codUsuarioActNull;
	}
	
    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it.
	 * setFecHorActExtended keeps it as given.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
     }


	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
         return fecHorActNull;
    }

    public long getOptimistLock()
    {
		return optimistLock;
    }

	public void setOptimistLock(long _optimistLock)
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

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

    public String getCodNodoAsociado()
    {
        if (codNodoAsociado == null)
            return "";
		else if (codNodoAsociado.compareTo("null") == 0)
			return "";
        else
            return codNodoAsociado;
     }
	
	/**
	 * Passing null still sets the Null flag false, because the flag tracks which setter ran rather
	 * than the value.
	 */
	public void setCodNodoAsociado(String _codNodoAsociado)
    {
        this.codNodoAsociado = _codNodoAsociado;
        this.codNodoAsociadoModified = true;
        this.codNodoAsociadoNull = false;
     }


	public void setNullCodNodoAsociado()
	{
		this.codNodoAsociado = null;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = true;
	}
	
	public boolean isNullCodNodoAsociado()
	{
		 return codNodoAsociadoNull;
	}
	
    public java.sql.Timestamp getFecHorAltaTs()
    {
        return fecHorAltaTs;
    }

	/**
	 * Stores the Timestamp as given, with no helper applied, unlike setFecHorAct. No code path in
	 * the constructor calls this.
	 */
	public void setFecHorAltaTs(java.sql.Timestamp _fecHorAltaTs)
	{
		this.fecHorAltaTs = _fecHorAltaTs;
		this.fecHorAltaTsModified = true;
		this.fecHorAltaTsNull = false;
	}
	
	public void setNullFecHorAltaTs()
	{
		this.fecHorAltaTs = null;
		this.fecHorAltaTsModified = true;
		this.fecHorAltaTsNull = true;
	}
	
	public boolean isNullFecHorAltaTs()
	{
		 return fecHorAltaTsNull;
	}
	
    /**
     * A description of null or "null" reads back as an empty string, yet isNullDesConcepto stays
     * false after setDesConcepto was called with it.
     */
    public String getDesConcepto()
    {
        if (desConcepto == null)
            return "";
		else if (desConcepto.compareTo("null") == 0)
			return "";
        else
            return desConcepto;
     }
	
	public void setDesConcepto(String _desConcepto)
    {
        this.desConcepto = _desConcepto;
        this.desConceptoModified = true;
        this.desConceptoNull = false;
     }


	public void setNullDesConcepto()
	{
		this.desConcepto = null;
		this.desConceptoModified = true;
		this.desConceptoNull = true;
	}
	
	public boolean isNullDesConcepto()
	{
		 return desConceptoNull;
	}
	
    public boolean getIndHabilitado()
    {
		return indHabilitado;
    }

	public void setIndHabilitado(boolean _indHabilitado)
    {
		this.indHabilitado = _indHabilitado;
		this.indHabilitadoModified = true;
		this.indHabilitadoNull = false;
     }


	/**
	 * Nulling stores false, so getIndHabilitado alone cannot tell a nulled flag from a disabled
	 * one.
	 */
	public void setNullIndHabilitado()
	{
		this.indHabilitado = false;
		this.indHabilitadoModified = true;
		this.indHabilitadoNull = true;
	}
	
	public boolean isNullIndHabilitado()
	{
		 return indHabilitadoNull;
	}

	public long getCodUnidad()
	{
		return codUnidad;
	}

	public void setCodUnidad(long _codUnidad)
	{
		this.codUnidad = _codUnidad;
		this.codUnidadModified = true;
		this.codUnidadNull = false;
	}


	public void setNullCodUnidad()
	{
		this.codUnidad = 0;
		this.codUnidadModified = true;
		this.codUnidadNull = true;
	}

	public boolean isNullCodUnidad()
	{
         return codUnidadNull;
	}

	public long getCodMagnitud()
	{
		return codMagnitud;
	}

	/**
	 * The request constructor always calls this with 0; other values arrive only through direct
	 * calls.
	 */
	public void setCodMagnitud(long _codMagnitud)
	{
		this.codMagnitud = _codMagnitud;
		this.codMagnitudModified = true;
		this.codMagnitudNull = false;
	}


	public void setNullCodMagnitud()
	{
		this.codMagnitud = 0;
		this.codMagnitudModified = true;
		this.codMagnitudNull = true;
	}

	public boolean isNullCodMagnitud()
	{
         return codMagnitudNull;
	}

 }
