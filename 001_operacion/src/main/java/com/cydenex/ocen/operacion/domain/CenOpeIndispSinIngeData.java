/*
 * Holds one unavailability record as value fields, each with a Null flag that stays true until a
 * setter runs and a Modified flag that setters turn on. The request constructor fills the period,
 * power, codes, comment, node, the two indicator booleans, the label value and the reason from one
 * IndispReg, leaving id, user, update date, lock, send time and version for the caller to set.
 * Setters store the value and clear Null; the setNull methods zero the value and set Null. Numeric
 * and boolean getters therefore return 0 or false for an absent value, so callers must check
 * isNull to tell the two apart. Most String getters return an empty string for null or the literal
 * text "null".
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispSinIngeRequest;

import isf.servlets.InvalidRequest;

public class CenOpeIndispSinIngeData
{
    /**
     * Each field below follows the same triple: value, Null flag starting true, Modified flag
     * starting false.
     */
    private long idIngeIndisp;
    private boolean idIngeIndispNull = true;
    private boolean idIngeIndispModified = false;
    private java.lang.String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private boolean codInstalacionModified = false;

    private java.sql.Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;
    private java.sql.Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;
    private java.lang.String codIndisp;
    private boolean codIndispNull = true;
    private boolean codIndispModified = false;
    /**
     * Stored as double, so a null power and a power of 0.0 look the same unless
     * isNullPotDisponible is checked.
     */
    private double potDisponible;
    private boolean potDisponibleNull = true;
    private boolean potDisponibleModified = false;
    private java.sql.Timestamp fecHorEnvioTs;
    private boolean fecHorEnvioTsNull = true;
    private boolean fecHorEnvioTsModified = false;
    private long numVersion;
    private boolean numVersionNull = true;
    private boolean numVersionModified = false;
    private java.lang.String codIngeEstadoInd;
    private boolean codIngeEstadoIndNull = true;
    private boolean codIngeEstadoIndModified = false;
    private java.lang.String desComentario;
    private boolean desComentarioNull = true;
    private boolean desComentarioModified = false;
    private boolean indAviso;
    private boolean indAvisoNull = true;
    private boolean indAvisoModified = false;
    private boolean indAjeno;
    private boolean indAjenoNull = true;
    private boolean indAjenoModified = false;
    private long periodoIni;
    private boolean periodoIniNull = true;
    private boolean periodoIniModified = false;
    private long periodoFin;
    private boolean periodoFinNull = true;
    private boolean periodoFinModified = false;
    /**
     * Unlike the booleans below, this indicator is kept as a long and may be explicitly set to
     * null by the request constructor.
     */
    private long indEtiqvalor;
    private boolean	indEtiqvalorNull     = true;
    private boolean	indEtiqvalorModified = false;
    private java.lang.String codMotivoIndisp;
    private boolean codMotivoIndispNull = true;
    private boolean codMotivoIndispModified = false;
    private long codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;

    public CenOpeIndispSinIngeData()
    {
        super();
    }

    /**
     * Fills the record from one request entry; the header argument is not read here.
     */
    public CenOpeIndispSinIngeData(CenOpeRqHeaderData header,ICenOpeIndispSinIngeRequest.IndispList.IndispReg indispReg)
    throws InvalidRequest
    {
        // New Timestamps are built from the millisecond value, so later changes to the request
        // dates do not reach this record; both dates must be non-null or getTime throws
        // NullPointerException.
        java.sql.Timestamp tsFecHorIni = new java.sql.Timestamp( indispReg.getFecHorIniTs().getTime());
        java.sql.Timestamp tsFecHorFin = new java.sql.Timestamp( indispReg.getFecHorFinTs().getTime());

        setFecHorIniTs(tsFecHorIni);
        setPeriodoIni(indispReg.getPeriodoIni());

        setFecHorFinTs(tsFecHorFin);
        setPeriodoFin(indispReg.getPeriodoFin());

        setPotDisponible(indispReg.getPotDisponible());
        setCodIndisp(indispReg.getCodIndisp());
        setCodIngeEstadoInd(indispReg.getCodIngeEstadoInd());

        setDesComentario(indispReg.getDesComentario());
        setCodNodoAsociado(indispReg.getNodoAsociado());

        // Only 1 counts as true; 0, 2 or -1 all give false, and the Null flag is cleared either
        // way.
        if( indispReg.getIndAviso() == 1 )
            setIndAviso(true);
        else
            setIndAviso(false);

        if( indispReg.getIndAjeno() == 1 )
            setIndAjeno(true);
        else
            setIndAjeno(false);

        // When the request has no label value, the field is explicitly marked null, which also
        // turns on its Modified flag.
        if (indispReg.existsIndEtiqvalor())
        {
            setIndEtiqvalor(indispReg.getIndEtiqvalor());
        }
        else
        {
        	setNullIndEtiqvalor();
        }

        // A null reason is skipped, so the field keeps its initial Null true and Modified false
        // instead of being marked as changed.
        if( indispReg.getCodMotivoIndisp() != null )
       	     setCodMotivoIndisp(indispReg.getCodMotivoIndisp());
    }

    public long getIdIngeIndisp()
    {
        return idIngeIndisp;
    }

    /**
     * Setting any value, including 0, clears the Null flag, so 0 set here is distinct from null
     * only through isNullIdIngeIndisp.
     */
    public void setIdIngeIndisp(long _idIngeIndisp)
    {
        idIngeIndisp = _idIngeIndisp;
        idIngeIndispModified = true;
        idIngeIndispNull = false;
    }

    /**
     * Resets to 0 and marks the field as changed, so a later reader sees a modified null.
     */
    public void setNullIdIngeIndisp()
    {
        idIngeIndisp = 0;
        idIngeIndispModified = true;
        idIngeIndispNull = true;
    }

    public boolean isNullIdIngeIndisp()
    {
        return idIngeIndispNull;
    }

    /**
     * Null and the exact text "null" both return ""; the comparison is case-sensitive, so "NULL"
     * is returned unchanged.
     */
    public java.lang.String getCodUsuarioAct()
    {
        if( codUsuarioAct == null )
            return "";

        if( codUsuarioAct.compareTo("null") == 0 )
            return "";
        else
            return codUsuarioAct;
    }

    public void setCodUsuarioAct(java.lang.String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = false;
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

    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime before storing, unlike
     * setFecHorActExtended, which keeps the date as given.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = false;
    }

    /**
     * Stores the date unchanged, for callers that need the value exactly as passed.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = false;
    }

    /**
     * Setting null also marks the field modified, the same as a real value.
     */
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

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Any long is accepted; no range is checked here.
     */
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

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public java.sql.Timestamp getFecHorIniTs()
    {
        return fecHorIniTs;
    }

    public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs)
    {
        // The given reference is stored, so changes to that Timestamp object afterwards show
        // through this getter.
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = false;
    }

    public void setNullFecHorIniTs()
    {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }

    public boolean isNullFecHorIniTs()
    {
        return fecHorIniTsNull;
    }

    public java.sql.Timestamp getFecHorFinTs()
    {
        return fecHorFinTs;
    }

    public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs)
    {
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = false;
    }

    public void setNullFecHorFinTs()
    {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }

    public boolean isNullFecHorFinTs()
    {
        return fecHorFinTsNull;
    }

    /**
     * Same rule as getCodUsuarioAct: null or "null" give "".
     */
    public java.lang.String getCodIndisp()
    {
        if( codIndisp == null )
            return "";

        if( codIndisp.compareTo("null") == 0 )
            return "";
        else        return codIndisp;
    }

    public void setCodIndisp(java.lang.String _codIndisp)
    {
        codIndisp = _codIndisp;
        codIndispModified = true;
        codIndispNull = false;
    }

    public void setNullCodIndisp()
    {
        codIndisp = null;
        codIndispModified = true;
        codIndispNull = true;
    }

    public boolean isNullCodIndisp()
    {
        return codIndispNull;
    }

    public double getPotDisponible()
    {
        return potDisponible;
    }

    /**
     * Accepts any double, including negative values and NaN; no check is made.
     */
    public void setPotDisponible(double _potDisponible)
    {
        potDisponible = _potDisponible;
        potDisponibleModified = true;
        potDisponibleNull = false;
    }

    public void setNullPotDisponible()
    {
        potDisponible = 0;
        potDisponibleModified = true;
        potDisponibleNull = true;
    }

    public boolean isNullPotDisponible()
    {
        return potDisponibleNull;
    }

    public java.sql.Timestamp getFecHorEnvioTs()
    {
        return fecHorEnvioTs;
    }

    /**
     * Not set by the request constructor, so it stays null until a caller assigns it.
     */
    public void setFecHorEnvioTs(java.sql.Timestamp _fecHorEnvioTs)
    {
        fecHorEnvioTs = _fecHorEnvioTs;
        fecHorEnvioTsModified = true;
        fecHorEnvioTsNull = false;
    }

    public void setNullFecHorEnvioTs()
    {
        fecHorEnvioTs = null;
        fecHorEnvioTsModified = true;
        fecHorEnvioTsNull = true;
    }

    public boolean isNullFecHorEnvioTs()
    {
        return fecHorEnvioTsNull;
    }

    public long getNumVersion()
    {
        return numVersion;
    }

    /**
     * Not filled from the request; until set it reads 0 with the Null flag true.
     */
    public void setNumVersion(long _numVersion)
    {
        numVersion = _numVersion;
        numVersionModified = true;
        numVersionNull = false;
    }

    public void setNullNumVersion()
    {
        numVersion = 0;
        numVersionModified = true;
        numVersionNull = true;
    }

    public boolean isNullNumVersion()
    {
        return numVersionNull;
    }

    public java.lang.String getCodIngeEstadoInd()
    {
        if( codIngeEstadoInd == null )
            return "";

        if( codIngeEstadoInd.compareTo("null") == 0 )
            return "";
        else        return codIngeEstadoInd;
    }

    /**
     * Stores null if given null but still clears the Null flag; the getter then returns "".
     */
    public void setCodIngeEstadoInd(java.lang.String _codIngeEstadoInd)
    {
        codIngeEstadoInd = _codIngeEstadoInd;
        codIngeEstadoIndModified = true;
        codIngeEstadoIndNull = false;
    }

    public void setNullCodIngeEstadoInd()
    {
        codIngeEstadoInd = null;
        codIngeEstadoIndModified = true;
        codIngeEstadoIndNull = true;
    }

    public boolean isNullCodIngeEstadoInd()
    {
        return codIngeEstadoIndNull;
    }

    public java.lang.String getDesComentario()
    {
        if( desComentario == null )
            return "";

        if( desComentario.compareTo("null") == 0 )
            return "";
        else        return desComentario;
    }

    /**
     * The getter maps a stored null or "null" comment to "", so a caller cannot tell those from an
     * empty comment by reading it.
     */
    public void setDesComentario(java.lang.String _desComentario)
    {
        desComentario = _desComentario;
        desComentarioModified = true;
        desComentarioNull = false;
    }

    public void setNullDesComentario()
    {
        desComentario = null;
        desComentarioModified = true;
        desComentarioNull = true;
    }

    public boolean isNullDesComentario()
    {
        return desComentarioNull;
    }

    public boolean getIndAviso()
    {
        return indAviso;
    }

    /**
     * The constructor passes true only when the request value is exactly 1.
     */
    public void setIndAviso(boolean _indAviso)
    {
        indAviso = _indAviso;
        indAvisoModified = true;
        indAvisoNull = false;
    }

    public void setNullIndAviso()
    {
        indAviso = false;
        indAvisoModified = true;
        indAvisoNull = true;
    }

    public boolean isNullIndAviso()
    {
        return indAvisoNull;
    }

    public boolean getIndAjeno()
    {
        return indAjeno;
    }

    /**
     * Filled by the constructor with the same 1-means-true rule as the notice flag.
     */
    public void setIndAjeno(boolean _indAjeno)
    {
        indAjeno = _indAjeno;
        indAjenoModified = true;
        indAjenoNull = false;
    }

    public void setNullIndAjeno()
    {
        indAjeno = false;
        indAjenoModified = true;
        indAjenoNull = true;
    }

    public boolean isNullIndAjeno()
    {
        return indAjenoNull;
    }

    public long getCodNodoAsociado()
    {
        return codNodoAsociado;
    }

    /**
     * Filled by the constructor from the request node value.
     */
    public void setCodNodoAsociado(long _codNodo)
    {
        codNodoAsociado = _codNodo;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado()
    {
        codNodoAsociado = 0;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    public boolean isNullCodNodoAsociado()
    {
        return codNodoAsociadoNull;
    }

    public long getPeriodoIni()
    {
        return periodoIni;
    }

    /**
     * The start and end periods are copied as given; no check ties them to the start and end
     * timestamps.
     */
    public void setPeriodoIni(long _periodoIni)
    {
        periodoIni = _periodoIni;
        periodoIniModified = true;
        periodoIniNull = false;
    }

    public void setNullPeriodoIni()
    {
        periodoIni = 0;
        periodoIniModified = true;
        periodoIniNull = true;
    }

    public boolean isNullPeriodoIni()
    {
        return periodoIniNull;
    }

    public long getPeriodoFin()
    {
        return periodoFin;
    }

    public void setPeriodoFin(long _periodoFin)
    {
        periodoFin = _periodoFin;
        periodoFinModified = true;
        periodoFinNull = false;
    }

    public void setNullPeriodoFin()
    {
        periodoFin = 0;
        periodoFinModified = true;
        periodoFinNull = true;
    }

    public boolean isNullPeriodoFin()
    {
       return periodoFinNull;
    }

    public long getIndEtiqvalor()
    {
    	return indEtiqvalor;
    }

    /**
     * Any long is accepted, including 0, which then differs from null only through the Null flag.
     */
    public void setIndEtiqvalor(long _indEtiqValor)
    {
        indEtiqvalor            = _indEtiqValor;
        indEtiqvalorModified    = true;
        indEtiqvalorNull        = false;
    }

    /**
     * Called by the constructor when the request has no label value.
     */
    public void setNullIndEtiqvalor()
    {
        indEtiqvalor            = 0;
        indEtiqvalorModified    = true;
        indEtiqvalorNull        = true;
    }

    public boolean isNullIndEtiqvalor()
    {
        return indEtiqvalorNull;
    }


    /*
     * codMotivoIndisp<br>
     */
	public void setCodMotivoIndisp(String _codMotivoIndisp)
	{
        codMotivoIndisp = _codMotivoIndisp;
        codMotivoIndispModified = true;
        codMotivoIndispNull = false;
	}

 	/**
 	 * Unlike the other String getters, the value is returned as stored, so it can be null or the
 	 * text "null".
 	 */
 	public String getCodMotivoIndisp()
 	{
 		return codMotivoIndisp;
 	}

 
	public boolean isNullCodMotivoIndisp()
	{
		return codMotivoIndispNull;
	}

	/**
	 * Clears the value and sets the Null flag; the Modified flag is set to false here.
	 */
	public void setNullCodMotivoIndisp()
	{
		codMotivoIndisp = null;
		codMotivoIndispModified = false;
		codMotivoIndispNull= true;
	}

}
