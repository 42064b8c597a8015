/*
 * Holds one unavailability record as a set of columns, most of them kept as a value plus a null
 * flag and a modified flag. A setX call stores the value, marks the column modified and clears its
 * null flag; most setNullX calls store 0, false or null, mark the column modified and set the null
 * flag, so a primitive 0 can be told apart from SQL null only through isNullX. Two constructors
 * fill the object from different request records: one copies period, power, state and coding data,
 * the other only the record id, lock value and notice flag. Four string getters turn a Java null
 * or the text "null" into the empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispAvisoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.Timestamp;

public class CenOpeInGeIndispData {
	
		/**
		 * Every flagged column starts null and unmodified, so a column that no setter has touched
		 * still has its modified flag false.
		 */
		private long	 idIngeIndisp;
		private boolean	 idIngeIndispNull 	 	   = true;
		private boolean  idIngeIndispModified 	   = false;
		
		private String 	 codUsuarioAct;
		private boolean	 codUsuarioActNull         = true;
		private boolean  codUsuarioActModified     = false;
		
		private java.sql.Date fecHorAct;
		private boolean  fecHorActNull             = true;
		private boolean  fecHorActModified         = false;

		private long	 optimistLock;
		private boolean  optimistLockNull          = true;
		private boolean  optimistLockModified      = false;
		
		private boolean codInstalacionModified	   = false;
			    	
		private java.sql.Timestamp 	 fecHorIniTs;
		private boolean  fecHorIniTsNull           = true;
		private boolean  fecHorIniTsModified       = false;

		private java.sql.Timestamp 	 fecHorFinTs;
		private boolean  fecHorFinTsNull           = true;
		private boolean  fecHorFinTsModified       = false;
		
		private String 	 codIndisp;
		private boolean  codIndispNull             = true;
		private boolean  codIndispModified         = false;

		private double 	 potDisponible;
		private boolean  potDisponibleNull         = true;
		private boolean  potDisponibleModified     = false;

		private java.sql.Timestamp  fecHorEnvioTs;
		private boolean  fecHorEnvioTsNull         = true;
		private boolean  fecHorEnvioTsModified     = false;
		
		private long 	 numVersion;
		private boolean  numVersionNull            = true;
		private boolean  numVersionModified        = false;
		
		private String   codIngeEstadoInd;
		private boolean  codIngeEstadoIndNull      = true;
		private boolean  codIngeEstadoIndModified  = false;
		
		private String   desComentario;
		private boolean  desComentarioNull         = true;
		private boolean  desComentarioModified     = false;

		private boolean	 indAviso;
		private boolean	 indAvisoNull              = true;
		private boolean	 indAvisoModified 	       = false;
		
		private boolean	 indAjeno;
		private boolean	 indAjenoNull              = true;
		private boolean	 indAjenoModified 	       = false;

		private long 	 idIngeTramos;
		private boolean  idIngeTramosNull          = true;
		private boolean  idIngeTramosModified      = false;

		private long 	 periodoIni;
		private boolean  periodoIniNull            = true;
		private boolean  periodoIniModified        = false; 

		private long     periodoFin;
		private boolean  periodoFinNull            = true;
		private boolean  periodoFinModified        = false; 
		
		private long     indEtiqvalor;
		private boolean  indEtiqvalorNull	       = true;
		private boolean  indEtiqvalorModified      = false; 
		
		private String   codMotivoIndisp;
		private boolean  codMotivoIndispNull       = true;
		private boolean  codMotivoIndispModified   = false; 

    /**
     * Kept without null or modified flags, so it always holds a definite value, false until set.
     */
    private boolean booMiniHidraulica = false;

    private long idIngeIncidencia;
    private boolean  idIngeIncidenciaNull      = true;
    private boolean  idIngeIncidenciaModified  = false;

	    
	/**
	 * Leaves every flagged column null and unmodified.
	 */
	public CenOpeInGeIndispData() {
		super();
	}
    
    /**
     * Copies an insert request record: both timestamps, both periods, available power, codes,
     * comment and tramo id are always set, while the optional values are handled one by one below.
     */
    public CenOpeInGeIndispData(   CenOpeRqHeaderData header,
             ICenOpeInGeIndispRequest.IndispList.IndispReg indispReg
             ) throws InvalidRequest {
       
		// Each timestamp is rebuilt from the request's milliseconds, so the stored Timestamp is a
		// new object; a null start or end time makes getTime() throw NullPointerException.
		Timestamp tsFecHorIni = new java.sql.Timestamp(indispReg.getFecHorIniTs().getTime());
    	Timestamp tsFecHorFin = new java.sql.Timestamp(indispReg.getFecHorFinTs().getTime());
        
    	setFecHorIniTs(tsFecHorIni);
		setPeriodoIni(indispReg.getPeriodoIni());
		setFecHorFinTs(tsFecHorFin);
        setPeriodoFin(indispReg.getPeriodoFin());
		setPotDisponible(indispReg.getPotDisponible());
		setCodIndisp(indispReg.getCodIndisp());
		setCodIngeEstadoInd(indispReg.getCodIngeEstadoInd());
		setDesComentario(indispReg.getDesComentario());
        setIdIngeTramos(indispReg.getIdIngeTramos());
		
        // The request carries the flag as a number and only exactly 1 counts as true; 0, 2 or -1
        // all give false, and the column is marked set in every case.
        if (indispReg.getIndAviso() == 1)
        {
            setIndAviso(true);
        }
        else
        {
            setIndAviso(false);
        }
        
        if (indispReg.getIndAjeno() == 1)
        {
            setIndAjeno(true);
        }
        else
        {
            setIndAjeno(false);
        }
        
        // An absent tag value is written as an explicit null, so the column ends up null but
        // modified.
        if (indispReg.existsIndEtiqvalor())
            setIndEtiqvalor(indispReg.getIndEtiqvalor());
        else
            setNullIndEtiqvalor();

        // A null motive is simply skipped, leaving that column null and unmodified, unlike the
        // absent values around it, which are set explicitly.
        if (indispReg.getCodMotivoIndisp() != null)
            setCodMotivoIndisp(indispReg.getCodMotivoIndisp());

        // A missing MiniHidraulica value falls back to false.
        if (indispReg.existsMiniHidraulica())
          setMiniHidraulica(indispReg.getMiniHidraulica());
        else
          setMiniHidraulica(false);

       // An absent incidence id marks the column null and modified instead of leaving it
       // untouched.
       if (indispReg.existsIdIngeIncidencia())
          setIdIngeIncidencia(indispReg.getIdIngeIncidencia());
       else
          setNullIdIngeIncidencia();


    }

  /**
   * Fills only what a notice request changes: record id, lock value and notice flag; every other
   * column stays null and unmodified.
   */
  public CenOpeInGeIndispData(   CenOpeRqHeaderData header,
             ICenOpeInGeIndispAvisoRequest.IndispList.IndispReg indispReg
             ) throws InvalidRequest {

		setIdIngeIndisp(indispReg.getIdIngeIndisp());
    setOptimistLock(indispReg.getOptimistLock());

      // Same rule as the insert constructor: only 1 means true.
      if (indispReg.getIndAviso() == 1)
      {
          setIndAviso(true);
      }
      else
      {
          setIndAviso(false);
      }
  }

	public long getIdIngeIndisp() {
		return idIngeIndisp;
	}
	public void setIdIngeIndisp(long _idIngeIndisp) {
		this.idIngeIndisp	     = _idIngeIndisp;
		this.idIngeIndispModified = true;
		this.idIngeIndispNull     = false;
	}
	/**
	 * Stores 0 as a placeholder; isNullIdIngeIndisp, not the value, tells this apart from a real
	 * id of 0.
	 */
	public void setNullIdIngeIndisp() {
		this.idIngeIndisp         = 0;
		this.idIngeIndispModified = true;
		this.idIngeIndispNull     = true;
	}
	public boolean isNullIdIngeIndisp() {
		return idIngeIndispNull;
	}
	
	/**
	 * Returns the empty string for a Java null and for the exact text "null"; the match is
	 * case-sensitive, so "NULL" comes back unchanged.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.compareTo("null") == 0)
			return "";
			
		return codUsuarioAct;
	}
	/**
	 * setCodUsuarioAct(null) clears the null flag even though the getter then returns the empty
	 * string; only setNullCodUsuarioAct marks the column null.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct		  = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull     = false;
	}
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct        = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull     = true;
	}
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}
	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, whereas
	 * setFecHorActExtended stores its argument unchanged.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
        _fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorAct 		     = _fecHorAct;
		this.fecHorActModified     = true;
		this.fecHorActNull         = false;
	}
	public void setNullFecHorAct() {
		this.fecHorAct             = null;
		this.fecHorActModified     = true;
		this.fecHorActNull         = true;
	}
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        
        this.fecHorAct             = _fecHorAct;
        this.fecHorActModified     = true;
        this.fecHorActNull         = false;
    }
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	
	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock	     = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull     = false;
	}
	public void setNullOptimistLock() {
		this.optimistLock         = 0;
		this.optimistLockModified = true;
		this.optimistLockNull     = true;
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public java.sql.Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}
	/**
	 * Stores the caller's Timestamp itself, not a copy, so later changes to that object show
	 * through getFecHorIniTs.
	 */
	public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs) {
		this.fecHorIniTs 		  = _fecHorIniTs;
		this.fecHorIniTsModified   = true;
		this.fecHorIniTsNull       = false;
	}
	public void setNullFecHorIniTs() {
		this.fecHorIniTs           = null;
		this.fecHorIniTsModified   = true;
		this.fecHorIniTsNull       = true;
	}
	public boolean isNullFecHorIniTs() {
		return fecHorIniTsNull;
	}

	public java.sql.Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}
	public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs) {
		this.fecHorFinTs 		  = _fecHorFinTs;
		this.fecHorFinTsModified   = true;
		this.fecHorFinTsNull       = false;
	}
	public void setNullFecHorFinTs() {
		this.fecHorFinTs           = null;
		this.fecHorFinTsModified   = true;
		this.fecHorFinTsNull       = true;
	}
	public boolean isNullFecHorFinTs() {
		return fecHorFinTsNull;
	}

	/**
	 * Same mapping as getCodUsuarioAct: null or "null" reads back as the empty string.
	 */
	public String getCodIndisp() {
		if (codIndisp == null)
			return "";
		if (codIndisp.compareTo("null") == 0)
			return "";
			
		return codIndisp;
	}
	public void setCodIndisp(String _codIndisp) {
		this.codIndisp 		     = _codIndisp;
		this.codIndispModified     = true;
		this.codIndispNull         = false;
	}
	public void setNullCodIndisp() {
		this.codIndisp             = null;
		this.codIndispModified     = true;
		this.codIndispNull         = true;
	}
	public boolean isNullCodIndisp() {
		return codIndispNull;
	}

	public double getPotDisponible() {
		return potDisponible;
	}
	public void setPotDisponible(double _potDisponible) {
		this.potDisponible 	     = _potDisponible;
		this.potDisponibleModified = true;
		this.potDisponibleNull     = false;
	}
	/**
	 * After this call getPotDisponible returns 0.0, the same as a real zero power; use
	 * isNullPotDisponible to tell them apart.
	 */
	public void setNullPotDisponible() {
		this.potDisponible         = 0;
		this.potDisponibleModified = true;
		this.potDisponibleNull     = true;
	}
	public boolean isNullPotDisponible() {
		return potDisponibleNull;
	}

	public java.sql.Timestamp getFecHorEnvioTs() {
		return fecHorEnvioTs;
	}
	/**
	 * Neither constructor sets the send time, so it stays null and unmodified until this or
	 * setNullFecHorEnvioTs is called.
	 */
	public void setFecHorEnvioTs(java.sql.Timestamp _fecHorEnvioTs) {
		this.fecHorEnvioTs 	    = _fecHorEnvioTs;
		this.fecHorEnvioTsModified = true;
		this.fecHorEnvioTsNull     = false;
	}
	public void setNullFecHorEnvioTs() {
		this.fecHorEnvioTs         = null;
		this.fecHorEnvioTsModified = true;
		this.fecHorEnvioTsNull     = true;
	}
	public boolean isNullFecHorEnvioTs() {
		return fecHorEnvioTsNull;
	}
	
	public long getNumVersion() {
		return numVersion;
	}
	/**
	 * Like the send time, the version number is filled only through these setters, never by a
	 * constructor.
	 */
	public void setNumVersion(long _numVersion) {
		this.numVersion 	     = _numVersion;
		this.numVersionModified    = true;
		this.numVersionNull        = false;
	}
	public void setNullNumVersion() {
		this.numVersion            = 0;
		this.numVersionModified    = true;
		this.numVersionNull        = true;
	}
	public boolean isNullNumVersion() {
		return numVersionNull;
	}
	
	/**
	 * Same null and "null" mapping as the other code getters.
	 */
	public String getCodIngeEstadoInd() {
		if (codIngeEstadoInd == null)
			return "";
		if (codIngeEstadoInd.compareTo("null") == 0)
			return "";
			
		return codIngeEstadoInd;
	}
	public void setCodIngeEstadoInd(String _codIngeEstadoInd) {
		this.codIngeEstadoInd 	   = _codIngeEstadoInd;
		this.codIngeEstadoIndModified = true;
		this.codIngeEstadoIndNull     = false;
	}
	public void setNullCodIngeEstadoInd() {
		this.codIngeEstadoInd         = null;
		this.codIngeEstadoIndModified = true;
		this.codIngeEstadoIndNull     = true;
	}
	public boolean isNullCodIngeEstadoInd() {
		return codIngeEstadoIndNull;
	}
	
	/**
	 * The comment reads back as the empty string when it is null or the text "null", so an empty
	 * comment and a missing one look alike here.
	 */
	public String getDesComentario() {
		if (desComentario == null)
			return "";
		if (desComentario.compareTo("null") == 0)
			return "";
			
		return desComentario;
	}
	public void setDesComentario(String _desComentario) {
		this.desComentario 	   = _desComentario;
		this.desComentarioModified = true;
		this.desComentarioNull     = false;
	}
	public void setNullDesComentario() {
		this.desComentario         = null;
		this.desComentarioModified = true;
		this.desComentarioNull     = true;
	}
	public boolean isNullDesComentario() {
		return desComentarioNull;
	}
	
	public boolean getIndAviso() {
        return indAviso;
    }
        public void setIndAviso(boolean _indAviso) {
            this.indAviso            = _indAviso;
            this.indAvisoModified    = true;
            this.indAvisoNull        = false;
        }
	/**
	 * Stores false as a placeholder, so getIndAviso cannot tell a null flag from a false one;
	 * isNullIndAviso can.
	 */
	public void setNullIndAviso() {
        this.indAviso              = false;
        this.indAvisoModified    = true;
        this.indAvisoNull        = true;
    }
        public boolean isNullIndAviso() {
            return indAvisoNull;
        }

	/**
	 * Set by the insert constructor from the numeric request flag, with only 1 giving true.
	 */
	public boolean getIndAjeno() {
        return indAjeno;
    }
        public void setIndAjeno(boolean _indAjeno) {
            this.indAjeno            = _indAjeno;
            this.indAjenoModified    = true;
            this.indAjenoNull        = false;
        }
	public void setNullIndAjeno() {
        this.indAjeno              = false;
        this.indAjenoModified    = true;
        this.indAjenoNull        = true;
    }
        public boolean isNullIndAjeno() {
            return indAjenoNull;
        }


    public long getIdIngeTramos() {
		return idIngeTramos;
	}
	/**
	 * Set unconditionally by the insert constructor from the request's tramo id.
	 */
	public void setIdIngeTramos(long _idIngeTramos) {
		this.idIngeTramos 	     = _idIngeTramos;
		this.idIngeTramosModified  = true;
		this.idIngeTramosNull      = false;
	}
	public void setNullIdIngeTramos() {
		this.idIngeTramos          = 0;
		this.idIngeTramosModified  = true;
		this.idIngeTramosNull      = true;
	}
	public boolean isNullIdIngeTramos() {
		return idIngeTramosNull;
	}

    /**
     * The period bounds are copied as given by the insert constructor; no ordering between
     * periodoIni and periodoFin is checked here.
     */
    public long getPeriodoIni() {
        return periodoIni;
    }
    public void setPeriodoIni(long _periodoIni) {
        this.periodoIni            = _periodoIni;
        this.periodoIniModified    = true;
        this.periodoIniNull        = false;
    }
    public void setNullPeriodoIni() {
        this.periodoIni            = 0;
        this.periodoIniModified    = true;
        this.periodoIniNull        = true;
    }
    public boolean isNullPeriodoIni() {
        return periodoIniNull;
    }

	public long getPeriodoFin() {
        return periodoFin;
    }
    public void setPeriodoFin(long _periodoFin) {
        this.periodoFin            = _periodoFin;
        this.periodoFinModified    = true;
        this.periodoFinNull        = false;
    }
    public void setNullPeriodoFin() {
        this.periodoFin            = 0;
        this.periodoFinModified    = true;
        this.periodoFinNull        = true;
    }
    public boolean isNullPeriodoFin() {
        return periodoFinNull;
    }
    
	public long getIndEtiqvalor() {
        return indEtiqvalor;
    }
    /**
     * Called by the insert constructor only when the request holds a tag value; otherwise
     * setNullIndEtiqvalor runs instead.
     */
    public void setIndEtiqvalor(long _indEtiqValor) {
        this.indEtiqvalor          = _indEtiqValor;
        this.indEtiqvalorModified  = true;
        this.indEtiqvalorNull      = false;
    }
    public void setNullIndEtiqvalor() {
        this.indEtiqvalor          = 0;
        this.indEtiqvalorModified  = true;
        this.indEtiqvalorNull      = true;
    }
    public boolean isNullIndEtiqvalor() {
        return indEtiqvalorNull;
    }
    
    public void setCodMotivoIndisp(String _codMotivoIndisp) {
        this.codMotivoIndisp       = _codMotivoIndisp;
        this.codMotivoIndispModified    = true;
        this.codMotivoIndispNull        = false;
    }
    /**
     * Unlike the other code getters this returns the raw field, which is null until a motive is
     * set.
     */
    public String getCodMotivoIndisp() {
        return codMotivoIndisp;
    }
    
    public boolean isNullCodMotivoIndisp() {
        return codMotivoIndispNull;
    }  

    /**
     * Returns the column to the state of a fresh object, null and not modified, even if a motive
     * was set before.
     */
    public void setNullCodMotivoIndisp() {
        this.codMotivoIndisp            = null;
        this.codMotivoIndispModified    = false;
        this.codMotivoIndispNull        = true;
    }

    public boolean getMiniHidraulica()
    {
      return booMiniHidraulica;
    }

    /**
     * Overwrites the flag directly; no modified or null tracking exists for it.
     */
    public void setMiniHidraulica(boolean booValor)
    {
      booMiniHidraulica = booValor;
    }
    
    public long getIdIngeIncidencia() {
        return idIngeIncidencia;
    }
    /**
     * The insert constructor calls this only when the request holds an incidence id.
     */
    public void setIdIngeIncidencia(long _idIngeIncidencia) {
        this.idIngeIncidencia        = _idIngeIncidencia;
        this.idIngeIncidenciaModified    = true;
        this.idIngeIncidenciaNull        = false;
    }
    public void setNullIdIngeIncidencia() {
        this.idIngeIncidencia        = 0;
        this.idIngeIncidenciaModified    = true;
        this.idIngeIncidenciaNull        = true;
    }
    /**
     * Reports true for a fresh object as well as after setNullIdIngeIncidencia, so it does not
     * show whether the column was touched.
     */
    public boolean isNullIdIngeIncidencia() {
        return idIngeIncidenciaNull;
    }
}
