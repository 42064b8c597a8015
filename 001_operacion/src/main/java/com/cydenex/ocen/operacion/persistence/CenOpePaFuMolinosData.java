package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

/**
 * Each column is held as three fields: the value, a Null flag and a Modified flag. Every column
 * starts as NULL and unmodified. A setter clears the Null flag, a setNull method sets it, and both
 * mark the column modified. NULL is held as 0 in long columns and as null in String columns.
 */
public class CenOpePaFuMolinosData
{

  
  
  /**
   * A long getter cannot express NULL. While the Null flag is set, the getter returns 0, so use
   * the isNull method to tell NULL apart from a real 0.
   */
  private  long idPafuMolinos;
  private  boolean idPafuMolinosNull = true;
  private  boolean idPafuMolinosModified = false;
  /**
   * The constructor never touches idPafuMolinos, codUsuarioAct, fecHorAct or optimistLock. They
   * stay NULL and unmodified until something sets them.
   */
  private  String codUsuarioAct;
  private  boolean codUsuarioActNull = true;
  private  boolean codUsuarioActModified = false;
  private  java.sql.Date fecHorAct;
  private  boolean fecHorActNull = true;
  private  boolean fecHorActModified = false;
  private  long optimistLock;
  private  boolean optimistLockNull = true;
  private  boolean optimistLockModified = false;
                            
  private  long idPafuTermicas;     
  private  boolean idPafuTermicasNull = true;
  private  boolean idPafuTermicasModified = false;
  private  String desNumMolinos;     
  private  boolean desNumMolinosNull = true;
  private  boolean desNumMolinosModified = false;
  /**
   * Unlike most String columns here, the three num_carga getters return the stored value
   * unchanged, so they can return null.
   */
  private  String numCargaDesde;     
  private  boolean numCargaDesdeNull = true;
  private  boolean numCargaDesdeModified = false;
  private  String numCargaHasta;     
  private  boolean numCargaHastaNull = true;
  private  boolean numCargaHastaModified = false;
  private  String numCargaPreferente;     
  private  boolean numCargaPreferenteNull = true;
  private  boolean numCargaPreferenteModified = false;
  private  String desRegulacionSecundaria;     
  private  boolean desRegulacionSecundariaNull = true;
  private  boolean desRegulacionSecundariaModified = false;
  private  String desCondicionantes;     
  private  boolean desCondicionantesNull = true;
  private  boolean desCondicionantesModified = false;
  private String molinosServicio;
  private boolean molinosServicioNull = true;
  private boolean molinosServicioModified = false;
  /**
   * These ten columns follow the same pattern as the single-field ones: the getter turns both null
   * and the text "null" into an empty string.
   */
  private String rangoLimI, rangoLimS, rangoSubida, rangoBajada, bandaLimI, bandaLimS, bandaSubida, bandaBajada, combApoyo, observaciones;
  private  boolean rangoLimINull = true, rangoLimSNull = true, rangoSubidaNull = true, rangoBajadaNull = true, 
                    bandaLimINull = true, bandaLimSNull = true, bandaSubidaNull = true, bandaBajadaNull = true, 
                    combApoyoNull = true, observacionesNull =true;
  private  boolean rangoLimIModified = false, rangoLimSModified = false, rangoSubidaModified = false, rangoBajadaModified = false, 
                    bandaLimIModified = false, bandaLimSModified = false, bandaSubidaModified = false, bandaBajadaModified = false, 
                    combApoyoModified = false, observacionesModified = false;


  /**
    Builds the data from a molinos request node. An idPafuTermicas of zero is stored as NULL.
  */
  
  public CenOpePaFuMolinosData( ICenOpePaFuTermicasRequest.NodoDatos.Molinos paFuMolino, long idPafuTermicas) throws InvalidRequest
  {
        // A zero id is taken to mean that no parent row was given, so the column is marked NULL
        // rather than stored as 0.
        if(idPafuTermicas==0) setNullIdPafuTermicas();
        else setIdPafuTermicas(idPafuTermicas);
        
        // Each setter call marks its column modified and non-NULL, even when the request value is
        // null. For example, if getNumCargaDesde() on the node returns null, the value is null but
        // isNullNumCargaDesde() is false.
        setDesNumMolinos(paFuMolino.getDesNumMolinos());
        setNumCargaDesde(paFuMolino.getNumCargaDesde());
        setNumCargaHasta(paFuMolino.getNumCargaHasta());
        setNumCargaPreferente(paFuMolino.getNumCargaPreferente());
        setDesRegulacionSecundaria(paFuMolino.getDesRegulacionSecundaria());
        setDesCondicionantes(paFuMolino.getDesCondicionantes());
        setMolinosServicio(paFuMolino.getMolinosServicio());
        setRangoLimI(paFuMolino.getRangoLimI());
        setRangoLimS(paFuMolino.getRangoLimS());
        setRangoSubida(paFuMolino.getRangoSubida());
        setRangoBajada(paFuMolino.getRangoBajada());
        setBandaLimI(paFuMolino.getBandaLimI());
        setBandaLimS(paFuMolino.getBandaLimS());
        setBandaSubida(paFuMolino.getBandaSubida());
        setBandaBajada(paFuMolino.getBandaBajada());
        setCombApoyo(paFuMolino.getCombApoyo());
        setObservaciones(paFuMolino.getObservaciones());
  }

  /**
    Gets the id_pafu_molinos value for this CenOpePaFuMolinos.
    @return id_pafu_molinos
   */
  public long getIdPafuMolinos()
  {
    return idPafuMolinos;
  }


  /**
    Sets the id_pafu_molinos value for this CenOpePaFuMolinos.
    @param  _idPafuMolinos
  */
  public void setIdPafuMolinos(long _idPafuMolinos)
  {
    this.idPafuMolinos = _idPafuMolinos;
    idPafuMolinosModified = true;
    idPafuMolinosNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullIdPafuMolinos()
  {
    // 0 is only a placeholder here; the Null flag set below is what records NULL.
    this.idPafuMolinos = 0;

    idPafuMolinosModified = true;
    idPafuMolinosNull = true;
  }

  /**
    Tests if IdPafuMolinos field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullIdPafuMolinos()
  {
    return idPafuMolinosNull;
  }


  /**
    Gets the cod_usuario_act value for this CenOpePaFuMolinos.
    @return cod_usuario_act
   */
  public String getCodUsuarioAct()
  {
		// Both a null value and the exact text "null" read back as an empty string, so callers
		// cannot tell them apart. The comparison is case sensitive, so "NULL" is returned
		// unchanged.
		if (codUsuarioAct==null)
			return "";

    	if (codUsuarioAct.compareTo("null")==0)
    		return "";

     return codUsuarioAct;
  }


  /**
    Sets the cod_usuario_act value for this CenOpePaFuMolinos.
    @param  _codUsuarioAct
  */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    // Passing null here stores null but leaves the Null flag false. Only setNullCodUsuarioAct
    // marks the column NULL.
    this.codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;

    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
    Tests if CodUsuarioAct field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  }


  /**
    Gets the fec_hor_act value for this CenOpePaFuMolinos.
    @return fec_hor_act
   */
  public java.sql.Date getFecHorAct()
  {
    return fecHorAct;
  }


  /**
    Sets the fec_hor_act value for this CenOpePaFuMolinos.
    @param  _fecHorAct
  */
  public void setFecHorAct(java.sql.Date _fecHorAct)
  {
    // The date passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
    // setFecHorActExtended is the variant that stores the date as given.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = false;
  }

  /**
    Sets the fec_hor_act value for this CenOpePaFuMolinos. The time of day is kept.
    @param  _fecHorAct
  */
  public void setFecHorActExtended(java.sql.Date _fecHorAct)
  {
    this.fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullFecHorAct()
  {
    this.fecHorAct = null;

    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
    Tests if FecHorAct field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  }


  /**
    Gets the optimist_lock value for this CenOpePaFuMolinos.
    @return optimist_lock
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }


  /**
    Sets the optimist_lock value for this CenOpePaFuMolinos.
    @param  _optimistLock
  */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0;

    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
    Tests if OptimistLock field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }


  /**
    Gets the id_pafu_termicas value for this CenOpePaFuMolinos.
    @return id_pafu_termicas
   */
  public long getIdPafuTermicas()
  {
    // This returns 0 when the column was set to NULL, including when the constructor received an
    // id of 0.
    return idPafuTermicas;
  }


  /**
    Sets the id_pafu_termicas value for this CenOpePaFuMolinos.
    @param  _idPafuTermicas
  */
  public void setIdPafuTermicas(long _idPafuTermicas)
  {
    this.idPafuTermicas = _idPafuTermicas;
    idPafuTermicasModified = true;
    idPafuTermicasNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullIdPafuTermicas()
  {
    this.idPafuTermicas = 0;

    idPafuTermicasModified = true;
    idPafuTermicasNull = true;
  }

  /**
    Tests if IdPafuTermicas field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullIdPafuTermicas()
  {
    return idPafuTermicasNull;
  }


  /**
    Gets the des_num_molinos value for this CenOpePaFuMolinos.
    @return des_num_molinos
   */
  public String getDesNumMolinos()
  {
		if (desNumMolinos==null)
			return "";

    	if (desNumMolinos.compareTo("null")==0)
    		return "";

     return desNumMolinos;
  }


  /**
    Sets the des_num_molinos value for this CenOpePaFuMolinos.
    @param  _desNumMolinos
  */
  public void setDesNumMolinos(String _desNumMolinos)
  {
    this.desNumMolinos = _desNumMolinos;
    desNumMolinosModified = true;
    desNumMolinosNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullDesNumMolinos()
  {
    this.desNumMolinos = null;

    desNumMolinosModified = true;
    desNumMolinosNull = true;
  }

  /**
    Tests if DesNumMolinos field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullDesNumMolinos()
  {
    return desNumMolinosNull;
  }


  /**
    Gets the num_carga_desde value for this CenOpePaFuMolinos.
    @return num_carga_desde
   */
  public String getNumCargaDesde()
  {
    // No mapping is applied: a null or the text "null" is returned exactly as stored.
    return numCargaDesde;
  }


  /**
    Sets the num_carga_desde value for this CenOpePaFuMolinos.
    @param  _numCargaDesde
  */
  public void setNumCargaDesde(String _numCargaDesde)
  {
    this.numCargaDesde = _numCargaDesde;
    numCargaDesdeModified = true;
    numCargaDesdeNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullNumCargaDesde()
  {
    this.numCargaDesde = null;

    numCargaDesdeModified = true;
    numCargaDesdeNull = true;
  }

  /**
    Tests if NumCargaDesde field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullNumCargaDesde()
  {
    return numCargaDesdeNull;
  }


  /**
    Gets the num_carga_hasta value for this CenOpePaFuMolinos.
    @return num_carga_hasta
   */
  public String getNumCargaHasta()
  {
    return numCargaHasta;
  }


  /**
    Sets the num_carga_hasta value for this CenOpePaFuMolinos.
    @param  _numCargaHasta
  */
  public void setNumCargaHasta(String _numCargaHasta)
  {
    this.numCargaHasta = _numCargaHasta;
    numCargaHastaModified = true;
    numCargaHastaNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullNumCargaHasta()
  {
    this.numCargaHasta = null;

    numCargaHastaModified = true;
    numCargaHastaNull = true;
  }

  /**
    Tests if NumCargaHasta field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullNumCargaHasta()
  {
    return numCargaHastaNull;
  }


  /**
    Gets the num_carga_preferente value for this CenOpePaFuMolinos.
    @return num_carga_preferente
   */
  public String getNumCargaPreferente()
  {
    return numCargaPreferente;
  }


  /**
    Sets the num_carga_preferente value for this CenOpePaFuMolinos.
    @param  _numCargaPreferente
  */
  public void setNumCargaPreferente(String _numCargaPreferente)
  {
    this.numCargaPreferente = _numCargaPreferente;
    numCargaPreferenteModified = true;
    numCargaPreferenteNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullNumCargaPreferente()
  {
    this.numCargaPreferente = null;

    numCargaPreferenteModified = true;
    numCargaPreferenteNull = true;
  }

  /**
    Tests if NumCargaPreferente field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullNumCargaPreferente()
  {
    return numCargaPreferenteNull;
  }


  /**
    Gets the des_regulacion_secundaria value for this CenOpePaFuMolinos.
    @return des_regulacion_secundaria
   */
  public String getDesRegulacionSecundaria()
  {
				if (desRegulacionSecundaria==null)
					return "";

    	if (desRegulacionSecundaria.compareTo("null")==0)
    		return "";
     return desRegulacionSecundaria;
  }


  /**
    Sets the des_regulacion_secundaria value for this CenOpePaFuMolinos.
    @param  _desRegulacionSecundaria
  */
  public void setDesRegulacionSecundaria(String _desRegulacionSecundaria)
  {
    this.desRegulacionSecundaria = _desRegulacionSecundaria;
    desRegulacionSecundariaModified = true;
    desRegulacionSecundariaNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullDesRegulacionSecundaria()
  {
    this.desRegulacionSecundaria = null;

    desRegulacionSecundariaModified = true;
    desRegulacionSecundariaNull = true;
  }

  /**
    Tests if DesRegulacionSecundaria field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullDesRegulacionSecundaria()
  {
    return desRegulacionSecundariaNull;
  }


  /**
    Gets the des_condicionantes value for this CenOpePaFuMolinos.
    @return des_condicionantes
   */
  public String getDesCondicionantes()
  {
				if (desCondicionantes==null)
					return "";

    	if (desCondicionantes.compareTo("null")==0)
    		return "";
     return desCondicionantes;
  }


  /**
    Sets the des_condicionantes value for this CenOpePaFuMolinos.
    @param  _desCondicionantes
  */
  public void setDesCondicionantes(String _desCondicionantes)
  {
    this.desCondicionantes = _desCondicionantes;
    desCondicionantesModified = true;
    desCondicionantesNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullDesCondicionantes()
  {
    this.desCondicionantes = null;

    desCondicionantesModified = true;
    desCondicionantesNull = true;
  }

  /**
    Tests if DesCondicionantes field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullDesCondicionantes()
  {
    return desCondicionantesNull;
  }

  
  /**
    Gets the molinos_servicio value for this CenOpePaFuMolinos.
    @return molinos_servicio
   */
  public String getMolinosServicio()
  {
				if (molinosServicio==null)
					return "";

    	if (molinosServicio.compareTo("null")==0)
    		return "";
     return molinosServicio;
  }


  /**
    Sets the molinos_servicio value for this CenOpePaFuMolinos.
    @param  _molinosServicio
  */
  public void setMolinosServicio(String _molinosServicio)
  {
    this.molinosServicio = _molinosServicio;
    molinosServicioModified = true;
    molinosServicioNull = false;
  }

    /**
        Sets the field to NULL.
    */
  public void setNullMolinosServicio()
  {
    this.molinosServicio = null;

    molinosServicioModified = true;
    molinosServicioNull = true;
  }

  /**
    Tests if MolinosServicio field object is null.
    @return boolean - true if field object is null, false otherwise
  */
  public boolean isNullMolinosServicio()
  {
    return molinosServicioNull;
  }

  
  
  /**
   * This has the same contract as the other String getters: null or the exact text "null" comes
   * back as an empty string.
   */
  public String getRangoLimI()
  {
				if (rangoLimI==null)
					return "";
    	if (rangoLimI.compareTo("null")==0)
    		return "";
            return rangoLimI;
  }
  public void setRangoLimI(String srangoLimI)
  {
            this.rangoLimI = srangoLimI;
            rangoLimIModified = true;
            rangoLimINull = false;
  }
  /**
   * Use this rather than setRangoLimI(null) to mark the column NULL. The setter leaves the Null
   * flag false.
   */
  public void setNullRangoLimI()
  {
            this.rangoLimI = null;
            rangoLimIModified = true;
            rangoLimINull = true;
  }
  public boolean isNullRangoLimI()
  {
            return rangoLimINull;
  }
  
  
  
    public String getRangoLimS()
  {
				if (rangoLimS==null)
					return "";
    	if (rangoLimS.compareTo("null")==0)
    		return "";
            return rangoLimS;
  }
  public void setRangoLimS(String srangoLimS)
  {
            this.rangoLimS = srangoLimS;
            rangoLimSModified = true;
            rangoLimSNull = false;
  }
  public void setNullRangoLimS()
  {
            this.rangoLimS = null;
            rangoLimSModified = true;
            rangoLimSNull = true;
  }
  public boolean isNullRangoLimS()
  {
            return rangoLimSNull;
  }
  public String getRangoSubida()
  {
				if (rangoSubida==null)
					return "";
    	if (rangoSubida.compareTo("null")==0)
    		return "";
            return rangoSubida;
  }
  public void setRangoSubida(String srangoSubida)
  {
            this.rangoSubida = srangoSubida;
            rangoSubidaModified = true;
            rangoSubidaNull = false;
  }
  public void setNullRangoSubida()
  {
            this.rangoSubida = null;
            rangoSubidaModified = true;
            rangoSubidaNull = true;
  }
  public boolean isNullRangoSubida()
  {
            return rangoSubidaNull;
  }
  public String getRangoBajada()
  {
				if (rangoBajada==null)
					return "";
    	if (rangoBajada.compareTo("null")==0)
    		return "";
            return rangoBajada;
  }
  public void setRangoBajada(String srangoBajada)
  {
            this.rangoBajada = srangoBajada;
            rangoBajadaModified = true;
            rangoBajadaNull = false;
  }
  public void setNullRangoBajada()
  {
            this.rangoBajada = null;
            rangoBajadaModified = true;
            rangoBajadaNull = true;
  }
  public boolean isNullRangoBajada()
  {
            return rangoBajadaNull;
  }
  public String getBandaLimI()
  {
				if (bandaLimI==null)
					return "";
    	if (bandaLimI.compareTo("null")==0)
    		return "";
            return bandaLimI;
  }
  public void setBandaLimI(String sbandaLimI)
  {
            this.bandaLimI = sbandaLimI;
            bandaLimIModified = true;
            bandaLimINull = false;
  }
  public void setNullBandaLimI()
  {
            this.bandaLimI = null;
            bandaLimIModified = true;
            bandaLimINull = true;
  }
  public boolean isNullBandaLimI()
  {
            return bandaLimINull;
  }
  public String getBandaLimS()
  {
				if (bandaLimS==null)
					return "";
    	if (bandaLimS.compareTo("null")==0)
    		return "";
            return bandaLimS;
  }
  public void setBandaLimS(String sbandaLimS)
  {
            this.bandaLimS = sbandaLimS;
            bandaLimSModified = true;
            bandaLimSNull = false;
  }
  public void setNullBandaLimS()
  {
            this.bandaLimS = null;
            bandaLimSModified = true;
            bandaLimSNull = true;
  }
  public boolean isNullBandaLimS()
  {
            return bandaLimSNull;
  }
  public String getBandaSubida()
  {
				if (bandaSubida==null)
					return "";
    	if (bandaSubida.compareTo("null")==0)
    		return "";
            return bandaSubida;
  }
  public void setBandaSubida(String sbandaSubida)
  {
            this.bandaSubida = sbandaSubida;
            bandaSubidaModified = true;
            bandaSubidaNull = false;
  }
  public void setNullBandaSubida()
  {
            this.bandaSubida = null;
            bandaSubidaModified = true;
            bandaSubidaNull = true;
  }
  public boolean isNullBandaSubida()
  {
            return bandaSubidaNull;
  }
  public String getBandaBajada()
  {
				if (bandaBajada==null)
					return "";
    	if (bandaBajada.compareTo("null")==0)
    		return "";
            return bandaBajada;
  }
  public void setBandaBajada(String sbandaBajada)
  {
            this.bandaBajada = sbandaBajada;
            bandaBajadaModified = true;
            bandaBajadaNull = false;
  }
  public void setNullBandaBajada()
  {
            this.bandaBajada = null;
            bandaBajadaModified = true;
            bandaBajadaNull = true;
  }
  public boolean isNullBandaBajada()
  {
            return bandaBajadaNull;
  }
  public String getCombApoyo()
  {
				if (combApoyo==null)
					return "";
    	if (combApoyo.compareTo("null")==0)
    		return "";
            return combApoyo;
  }
  public void setCombApoyo(String scombApoyo)
  {
            this.combApoyo = scombApoyo;
            combApoyoModified = true;
            combApoyoNull = false;
  }
  public void setNullCombApoyo()
  {
            this.combApoyo = null;
            combApoyoModified = true;
            combApoyoNull = true;
  }
  public boolean isNullCombApoyo()
  {
            return combApoyoNull;
  }
  public String getObservaciones()
  {
				if (observaciones==null)
					return "";
    	if (observaciones.compareTo("null")==0)
    		return "";
            return observaciones;
  }
  public void setObservaciones(String sobservaciones)
  {
            this.observaciones = sobservaciones;
            observacionesModified = true;
            observacionesNull = false;
  }
  public void setNullObservaciones()
  {
            this.observaciones = null;
            observacionesModified = true;
            observacionesNull = true;
  }
  public boolean isNullObservaciones()
  {
            return observacionesNull;
  }
  
}
