package com.cydenex.ocen.operacion.persistence;
import java.util.Vector;

/**
 * Bean holding one operation row. Each long and most String properties pair with a boolean flag
 * that records whether a value was set, because a primitive long cannot hold null. The four String
 * properties without a flag mark absence by the field being null or the text "null".
 */
public class CenOpeDegeData {

    private Vector _codMotivacionReg;
    private long equipamiento_principal;
    /**
     * Every flag starts true, so a new instance reports all flagged properties as absent until
     * their setters run.
     */
    private boolean _equipamiento_principalNull = true;
    private long ons;
    private boolean _onsNull = true;
    private String cod_naturaleza;
    private boolean _cod_naturalezaNull = true;
    private String cod_tipo_intervencion;
    private boolean _cod_tipo_intervencionNull = true;
    private String cod_caracterizacion;
    private boolean _cod_caracterizacionNull = true;
    private long cargar_central;
    private boolean _cargar_centralNull = true;
    private long cambios;
    private boolean _cambiosNull = true;
    private String cod_repos_emerg;
    private boolean _cod_repos_emergNull = true;
    private long cambioTrabajo;
    private boolean _cambioTrabajoNull = true;
    private long cambioDatosEjec;
    private boolean _cambioDatosEjecNull = true;
    private long cambioDatosOns;
    private boolean _cambioDatosOnsNull = true;
    private long cambioCausa;
    private boolean _cambioCausaNull = true;
    private String neomante;
    private String codAlternativa;
    private String codInterno;
    private String codClasificacionXm;

    /**
     * Getter para la propiedad <I>cambios</I>.
     * @return Valor de la propiedad cambios.
     */
    public long getCambios( ) {
        // Returns 0 until setCambios is called. A 0 alone does not mean the value was set, so
        // check isNullCambios.
        return cambios;
    }

    /**
     * Indica si el valor de <I>cambios</I> es nulo.
     * @return verdadero si la propiedad <I>cambios</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambios( ) {
        // No method in this class sets this flag back to true, so once setCambios runs it stays
        // false. The same holds for cambioTrabajo, cambioDatosEjec, cambioDatosOns, cambioCausa
        // and equipamientoPrincipal.
        return _cambiosNull;
    }



    /**
     * Getter para la propiedad <I>cambioTrabajo</I>.
     * @return Valor de la propiedad cambioTrabajo.
     */
    public long getCambioTrabajo( ) {
        return cambioTrabajo;
    }

    /**
     * Indica si el valor de <I>cambioTrabajo</I> es nulo.
     * @return verdadero si la propiedad <I>cambioTrabajo</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioTrabajo( ) {
        return _cambioTrabajoNull;
    }



    /**
     * Getter para la propiedad <I>cambioDatosEjec</I>.
     * @return Valor de la propiedad cambioDatosEjec.
     */
    public long getCambioDatosEjec( ) {
        return cambioDatosEjec;
    }

    /**
     * Indica si el valor de <I>cambioDatosEjec</I> es nulo.
     * @return verdadero si la propiedad <I>cambioDatosEjec</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioDatosEjec( ) {
        return _cambioDatosEjecNull;
    }



    /**
     * Getter para la propiedad <I>cambioDatosOns</I>.
     * @return Valor de la propiedad cambioDatosOns.
     */
    public long getCambioDatosOns( ) {
        return cambioDatosOns;
    }

    /**
     * Indica si el valor de <I>cambioDatosOns</I> es nulo.
     * @return verdadero si la propiedad <I>cambioDatosOns</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioDatosOns( ) {
        return _cambioDatosOnsNull;
    }



    /**
     * Getter para la propiedad <I>cambioCausa</I>.
     * @return Valor de la propiedad cambioCausa.
     */
    public long getCambioCausa( ) {
        return cambioCausa;
    }

    /**
     * Indica si el valor de <I>cambioCausa</I> es nulo.
     * @return verdadero si la propiedad <I>cambioCausa</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCambioCausa( ) {
        return _cambioCausaNull;
    }



    /**
     * Setter para la propiedad <I>codReposEmerg</I>.
     * @param vCodReposEmerg Nuevo valor de la propiedad codReposEmerg.
     */
    public void setCodReposEmerg( String vCodReposEmerg ){
	// The flag is cleared even when the argument is null. In that case isNullCodReposEmerg returns
	// false while getCodReposEmerg returns null.
	this._cod_repos_emergNull = false;
        this.cod_repos_emerg = vCodReposEmerg;
    }

    public void setNullCodReposEmerg( ){
	this._cod_repos_emergNull = true;
		cod_repos_emerg = null;
	}

    /**
     * Getter para la propiedad <I>codReposEmerg</I>.
     * @return Valor de la propiedad codReposEmerg.
     */
    public String getCodReposEmerg( ) {
        return cod_repos_emerg;
    }

    /**
     * Indica si el valor de <I>codReposEmerg</I> es nulo.
     * @return verdadero si la propiedad <I>codReposEmerg</I> es nula, falso en
     * caso contrario.
     */
    public boolean isNullCodReposEmerg( ) {
        return _cod_repos_emergNull;
    }
	  /**
	   * Getter para la propiedad <I>neomante</I>.
	   * @return Valor de la propiedad neomante.
	   */
	  public String getNeomante( ) {
		  // Never returns null. A null field and the exact text "null" both come back as "", so
		  // callers cannot tell an absent value from an empty one.
		  if (neomante == null)
			  return "";
		  // The comparison is exact and case-sensitive. "NULL" or " null" is returned unchanged.
		  if (neomante.compareTo("null") == 0)
			  return "";
		  else
			  return neomante;
	  }

	  public void setNeomante (String _neomante){
		  // A null argument is stored as "", not null. Only setNullNeomante leaves the field null,
		  // and the getter maps both to "".
		  if (_neomante!=null)
			  this.neomante = new String(_neomante);
		  else{
			  this.neomante = new String("");
		  }
	  }

	  /**
	   * Unlike the flagged properties, there is no separate indicator, so isNull-style checks are
	   * not possible here.
	   */
	  public void setNullNeomante(){
		  this.neomante = null;
	  }

	  /**
	   * Getter para la propiedad <I>codAlternativa</I>.
	   * @return Valor de la propiedad codAlternativa.
	   */
	  public String getCodAlternativa( ) {
		  // Same mapping as getNeomante: null or the exact text "null" gives "".
		  if (codAlternativa == null)
			  return "";
		  if (codAlternativa.compareTo("null") == 0)
			  return "";
		  else
			  return codAlternativa;
	  }

	  public void setCodAlternativa (String _codAlternativa){
		  // A null argument is stored as "". Only setNullCodAlternativa stores null.
		  if (_codAlternativa!=null)
			  this.codAlternativa = new String(_codAlternativa);
		  else{
			  this.codAlternativa = new String("");
		  }
	  }

	  public void setNullCodAlternativa(){
		  this.codAlternativa = null;
	  }

	  /**
	   * Getter para la propiedad <I>codInterno</I>.
	   * @return Valor de la propiedad codInterno.
	   */
	  public String getCodInterno( ) {
		  // Same mapping as getNeomante: null or the exact text "null" gives "".
		  if (codInterno == null)
			  return "";
		  if (codInterno.compareTo("null") == 0)
			  return "";
		  else
			  return codInterno;
	  }

	  public void setCodInterno (String _codInterno){
		  // A null argument is stored as "". Only setNullCodInterno stores null.
		  if (_codInterno!=null)
			  this.codInterno = new String(_codInterno);
		  else{
			  this.codInterno = new String("");
		  }
	  }

	  public void setNullCodInterno(){
		  this.codInterno = null;
	  }

	  /**
	   * Getter para la propiedad <I>codClasificacionXm</I>.
	   * @return Valor de la propiedad codClasificacionXm.
	   */
	  public String getCodClasificacionXm( ) {
		  // Same mapping as getNeomante: null or the exact text "null" gives "".
		  if (codClasificacionXm == null)
			  return "";
		  if (codClasificacionXm.compareTo("null") == 0)
			  return "";
		  else
			  return codClasificacionXm;
	  }

	  public void setCodClasificacionXm (String _codClasificacionXm){
		  // A null argument is stored as "". Only setNullCodClasificacionXm stores null.
		  if (_codClasificacionXm!=null)
			  this.codClasificacionXm = new String(_codClasificacionXm);
		  else{
			  this.codClasificacionXm = new String("");
		  }
	  }

	  public void setNullCodClasificacionXm(){
		  this.codClasificacionXm = null;
	  }


	/**
	 * Getter para la propiedad <I>ons</I>.
	 * @return Valor de la propiedad ons.
	 */
	public long getOns( ) {
		return ons;
	}
	
	/**
	 * Indica si el valor de <I>ons</I> es nulo.
	 * @return verdadero si la propiedad <I>ons</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullOns( ) {
		return _onsNull;
	}
	/**
	 * Setter para la propiedad <I>codTipoIntervencion</I>.
	 * @param vCodTipoIntervencion Nuevo valor de la propiedad <I>codTipoIntervencion</I>.
	 */
	public void setCodTipoIntervencion( String vCodTipoIntervencion ){
		// The flag is cleared even for a null argument, so it records that the setter ran rather
		// than whether the text is null.
		this._cod_tipo_intervencionNull = false;
		this.cod_tipo_intervencion = vCodTipoIntervencion;
	}
	
	/**
	 * Setter para la propiedad _cod_tipo_intervencionNull.
	 */
	public void setNullCodTipoIntervencion( ) {
		// Both the flag and the text are reset, so after this call the getter returns null and the
		// flag reads true.
		_cod_tipo_intervencionNull = true;
		cod_tipo_intervencion= null;
	}
	
	/**
	 * Getter para la propiedad <I>codTipoIntervencion</I>.
	 * @return Valor de la propiedad cod_tipo_intervencion.
	 */
	public String getCodTipoIntervencion( ) {
		return cod_tipo_intervencion;
	}

	/**
	 * Indica si el valor de <I>codTipoIntervencion</I> es nulo.
	 * @return verdadero si la propiedad <I>cod_tipo_intervencion</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCodTipoIntervencion( ) {
		return _cod_tipo_intervencionNull;
	}
	/**
	 * Setter para la propiedad <I>codCaracterizacion</I>.
	 * @param vCodCaracterizacion Nuevo valor de la propiedad <I>codCaracterizacion</I>.
	 */
	public void setCodCaracterizacion( String vCodCaracterizacion ){
		// The flag is cleared even for a null argument, as with codTipoIntervencion.
		this._cod_caracterizacionNull = false;
		this.cod_caracterizacion = vCodCaracterizacion;
	}

	public void setNullCodCaracterizacion( ) {
		_cod_caracterizacionNull = true;
		cod_caracterizacion= null;
	}

	/**
	 * Getter para la propiedad <I>codCaracterizacion</I>.
	 * @return Valor de la propiedad cod_caracterizacion.
	 */
	public String getCodCaracterizacion( ) {
		return cod_caracterizacion;
	}

	/**
	 * Indica si el valor de <I>codCaracterizacion</I> es nulo.
	 * @return verdadero si la propiedad <I>cod_caracterizacion</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCodCaracterizacion( ) {
		return _cod_caracterizacionNull;
	}
	/**
	 * Setter para la propiedad <I>cargarCentral</I>.
	 * @param vCargarCentral Nuevo valor de la propiedad <I>cargarCentral</I>.
	 */
	public void setCargarCentral( long vCargarCentral ){
		this._cargar_centralNull = false;
		this.cargar_central = vCargarCentral;
	}
	
	/**
	 * As with ons, only the flag marks the value as absent. Callers must read isNullCargarCentral
	 * rather than the long.
	 */
	public void setNullCargarCentral( ) {
		_cargar_centralNull = true;
		cargar_central = cargar_central;
	}
	
	/**
	 * Getter para la propiedad <I>cargarCentral</I>.
	 * @return Valor de la propiedad cargar_central.
	 */
	public long getCargarCentral( ) {
		return cargar_central;
	}

	/**
	 * Indica si el valor de <I>cargarCentral</I> es nulo.
	 * @return verdadero si la propiedad cargar_central es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCargarCentral( ) {
		return _cargar_centralNull;
	}

	  /**
	   * Setter para la propiedad <I>_codMotivacionReg</I>.
	   */
	  public void setNullCodMotivacionReg( ) {
		  // Only this method touches the vector in this class. It drops the reference without
		  // clearing any contents.
		  this._codMotivacionReg = null;
	  }

	/**
	 * Setter para la propiedad <I>cambios</I>.
	 * @param vCambios Nuevo valor de la propiedad cambios.
	 */
	public void setCambios( long vCambios ){
		this._cambiosNull = false;
		this.cambios = vCambios;
	}



	/**
	 * Setter para la propiedad <I>cambioTrabajo</I>.
	 * @param vCambioTrabajo Nuevo valor de la propiedad cambioTrabajo.
	 */
	public void setCambioTrabajo( long vCambioTrabajo ){
		this._cambioTrabajoNull = false;
		this.cambioTrabajo = vCambioTrabajo;
	}



	/**
	 * Setter para la propiedad <I>cambioDatosEjec</I>.
	 * @param vCambioDatosEjec Nuevo valor de la propiedad cambioDatosEjec.
	 */
	public void setCambioDatosEjec( long vCambioDatosEjec ){
		this._cambioDatosEjecNull = false;
		this.cambioDatosEjec = vCambioDatosEjec;
	}



	/**
	 * Setter para la propiedad <I>cambioDatosOns</I>.
	 * @param vCambioDatosOns Nuevo valor de la propiedad cambioDatosOns.
	 */
	public void setCambioDatosOns( long vCambioDatosOns ){
		this._cambioDatosOnsNull = false;
		this.cambioDatosOns = vCambioDatosOns;
	}



	/**
	 * Setter para la propiedad <I>cambioCausa</I>.
	 * @param vCambioCausa Nuevo valor de la propiedad cambioCausa.
	 */
	public void setCambioCausa( long vCambioCausa ){
		this._cambioCausaNull = false;
		this.cambioCausa = vCambioCausa;
	}



	/**
	 * Setter para la propiedad <I>equipamientoPrincipal</I>.
	 * @param vEquipamientoPrincipal Nuevo valor de la propiedad equipamientoPrincipal.
	 */
	public void setEquipamientoPrincipal( long vEquipamientoPrincipal ){
		this._equipamiento_principalNull = false;
		this.equipamiento_principal = vEquipamientoPrincipal;
	}

	/**
	 * Getter para la propiedad <I>equipamientoPrincipal</I>.
	 * @return Valor de la propiedad equipamiento_principal.
	 */
	public long getEquipamientoPrincipal( ) {
		// Returns 0 until the setter runs. Check isNullEquipamientoPrincipal to tell an unset
		// value from 0.
		return equipamiento_principal;
	}

	/**
	 * Indica si el valor de <I>equipamientoPrincipal</I> es nulo.
	 * @return verdadero si la propiedad <I>equipamiento_principal</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullEquipamientoPrincipal( ) {
		return _equipamiento_principalNull;
	}
	

	/**
	 * Setter para la propiedad <I>ons</I>.
	 * @param vOns Nuevo valor de la propiedad <I>ons</I>.
	 */
	public void setOns( long vOns ){
		this._onsNull = false;
		this.ons = vOns;
	}
	
	/**
	 * Setter para la propiedad _onsNull.
	 */
	public void setNullOns( ) {
		// Only the flag is set back to true. The stored long is kept, so getOns still returns the
		// last value set and callers must check isNullOns first.
		_onsNull = true;
	}
	

	/**
	 * Setter para la propiedad <I>codNaturaleza</I>.
	 * @param vCodNaturaleza Nuevo valor de la propiedad cod_naturaleza.
	 */
	public void setCodNaturaleza( String vCodNaturaleza ){
		// The flag is cleared even for a null argument, as with codTipoIntervencion.
		this._cod_naturalezaNull = false;
		this.cod_naturaleza = vCodNaturaleza;
	}

	/**
	 * Setter para la propiedad _cod_naturalezaNull.
	 */
	public void setNullCodNaturaleza( ) {
		_cod_naturalezaNull = true;
		cod_naturaleza = null;
	}
	
	/**
	 * Getter para la propiedad <I>codNaturaleza</I>.
	 * @return Valor de la propiedad cod_naturaleza.
	 */
	public String getCodNaturaleza( ) {
		return cod_naturaleza;
	}
	
	/**
	 * Indica si el valor de <I>codNaturaleza</I> es nulo.
	 * @return verdadero si la propiedad <I>cod_naturaleza</I> es nula, falso en
	 * caso contrario.
	 */
	public boolean isNullCodNaturaleza( ) {
		return _cod_naturalezaNull;
	}

}
