/*
 * Describes one request structure of filter values and reads those values back by position. The
 * interface lists a getter and an existence check for each value. The nested class registers 79
 * typed exchange variables in a fixed order in its constructor, and answers each getter by reading
 * the variable at the base index returned by appendSimpleDefinitions plus that getter's fixed
 * offset. Getters pass InvalidRequest up to the caller, while each exists method turns both a null
 * value and an InvalidRequest into false. The nested class also keeps a replaceable Session object
 * per instance, set and read through a package-private write/read pair.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Each value appears as a getter that may throw InvalidRequest and an exists method that declares
 * no exception, so a caller can probe first and then read. The boxed return types (Long, String,
 * Double) let a getter report a missing value as null, which is what the nested class's exists
 * methods test for.
 */
public abstract interface ICenOpeIndispFilterRequest extends Request, IValidable
{
  /**
   * In the nested class this pair maps to calculte_data_graph at offset 0, the first variable
   * registered and the only one placed before the first ind_ entry.
   */
  public abstract Long getCalculteDataGraph()
    throws InvalidRequest;
  
  /**
   * Exists methods here declare no InvalidRequest. In the nested class they catch it and return
   * false, so false covers both an absent value and one that could not be read. Only the getter
   * tells the two apart.
   */
  public abstract boolean existsCalculteDataGraph();
  
  public abstract Long getIndFilterDuracion()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterDuracion();
  
  /**
   * Both bounds are Long, and neither the interface nor the nested class relates desde to hasta.
   */
  public abstract Long getDuracionDesde()
    throws InvalidRequest;
  
  public abstract boolean existsDuracionDesde();
  
  public abstract Long getDuracionHasta()
    throws InvalidRequest;
  
  public abstract boolean existsDuracionHasta();
  
  public abstract Long getIndFilterTipoinstal()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterTipoinstal();
  
  public abstract String getTipoInstal()
    throws InvalidRequest;
  
  public abstract boolean existsTipoInstal();
  
  public abstract Long getIndFilterInstal()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterInstal();
  
  public abstract Long getIdNodoInstal()
    throws InvalidRequest;
  
  public abstract boolean existsIdNodoInstal();
  
  public abstract Long getIndFilterGroup()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterGroup();
  
  public abstract Long getIdNodoGrupo()
    throws InvalidRequest;
  
  public abstract boolean existsIdNodoGrupo();
  
  public abstract Long getIndEnergy()
    throws InvalidRequest;
  
  public abstract boolean existsIndEnergy();
  
  /**
   * Energy ini and fin are the only Double values in the interface. The nested class registers
   * them with ExchangeVariable_Double at offsets 11 and 12, so their getters cast to Double rather
   * than Long.
   */
  public abstract Double getEnergyIni()
    throws InvalidRequest;
  
  public abstract boolean existsEnergyIni();
  
  public abstract Double getEnergyFin()
    throws InvalidRequest;
  
  public abstract boolean existsEnergyFin();
  
  public abstract Long getIndFilterCodIndisp()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterCodIndisp();
  
  public abstract String getCodIndisp()
    throws InvalidRequest;
  
  public abstract boolean existsCodIndisp();
  
  public abstract Long getIndFilterCodDeli()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterCodDeli();
  
  public abstract String getCodDeli()
    throws InvalidRequest;
  
  public abstract boolean existsCodDeli();
  
  public abstract Long getIndFilterNumOt()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterNumOt();
  
  public abstract Long getNumOt()
    throws InvalidRequest;
  
  public abstract boolean existsNumOt();
  
  public abstract Long getIndFilterCodAm()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterCodAm();
  
  public abstract String getCodAm()
    throws InvalidRequest;
  
  public abstract boolean existsCodAm();
  
  public abstract Long getIndFilterCausa()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterCausa();
  
  public abstract String getCausa()
    throws InvalidRequest;
  
  public abstract boolean existsCausa();
  
  public abstract Long getIndFilterIae()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterIae();
  
  public abstract Long getIae()
    throws InvalidRequest;
  
  public abstract boolean existsIae();
  
  public abstract Long getIndFilterCodTipo()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterCodTipo();
  
  public abstract String getCodTipo()
    throws InvalidRequest;
  
  public abstract boolean existsCodTipo();
  
  public abstract Long getIndFilterCodSubtipo()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterCodSubtipo();
  
  public abstract String getCodSubtipo()
    throws InvalidRequest;
  
  public abstract boolean existsCodSubtipo();
  
  /**
   * Unlike most values, this one has no ind_ companion registered just before it. It sits at
   * offset 29 and is built with the same third argument true as the ind_ entries.
   */
  public abstract Long getTipoHusoHorario()
    throws InvalidRequest;
  
  public abstract boolean existsTipoHusoHorario();
  
  /**
   * The ini, fin, sol and int groups share one shape: an ind_relat Long, a relat String, a relat
   * value Long, then an ind_filter_fec Long and two date Strings. Only ini, fin and sol add an
   * ind_filter_hor Long with two hour Longs.
   */
  public abstract Long getIndRelatIni()
    throws InvalidRequest;
  
  public abstract boolean existsIndRelatIni();
  
  public abstract String getRelatIni()
    throws InvalidRequest;
  
  public abstract boolean existsRelatIni();
  
  public abstract Long getRelatIniValue()
    throws InvalidRequest;
  
  public abstract boolean existsRelatIniValue();
  
  public abstract Long getIndFilterFecIni()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterFecIni();
  
  /**
   * Dates in this interface are typed as String and hours as Long, so any parsing or ordering of
   * dates is left to the caller.
   */
  public abstract String getIniFecIni()
    throws InvalidRequest;
  
  public abstract boolean existsIniFecIni();
  
  public abstract String getIniFecFin()
    throws InvalidRequest;
  
  public abstract boolean existsIniFecFin();
  
  public abstract Long getIndFilterHorIni()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterHorIni();
  
  public abstract Long getIniHoraIni()
    throws InvalidRequest;
  
  public abstract boolean existsIniHoraIni();
  
  public abstract Long getIniHoraFin()
    throws InvalidRequest;
  
  public abstract boolean existsIniHoraFin();
  
  public abstract Long getIndRelatFin()
    throws InvalidRequest;
  
  public abstract boolean existsIndRelatFin();
  
  public abstract String getRelatFin()
    throws InvalidRequest;
  
  public abstract boolean existsRelatFin();
  
  public abstract Long getRelatFinValue()
    throws InvalidRequest;
  
  public abstract boolean existsRelatFinValue();
  
  public abstract Long getIndFilterFecFin()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterFecFin();
  
  public abstract String getFinFecIni()
    throws InvalidRequest;
  
  public abstract boolean existsFinFecIni();
  
  public abstract String getFinFecFin()
    throws InvalidRequest;
  
  public abstract boolean existsFinFecFin();
  
  public abstract Long getIndFilterHorFin()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterHorFin();
  
  public abstract Long getFinHoraIni()
    throws InvalidRequest;
  
  public abstract boolean existsFinHoraIni();
  
  public abstract Long getFinHoraFin()
    throws InvalidRequest;
  
  public abstract boolean existsFinHoraFin();
  
  public abstract Long getIndRelatSol()
    throws InvalidRequest;
  
  public abstract boolean existsIndRelatSol();
  
  public abstract String getRelatSol()
    throws InvalidRequest;
  
  public abstract boolean existsRelatSol();
  
  public abstract Long getRelatSolValue()
    throws InvalidRequest;
  
  public abstract boolean existsRelatSolValue();
  
  public abstract Long getIndFilterFecSol()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterFecSol();
  
  public abstract String getSolFecIni()
    throws InvalidRequest;
  
  public abstract boolean existsSolFecIni();
  
  public abstract String getSolFecFin()
    throws InvalidRequest;
  
  public abstract boolean existsSolFecFin();
  
  public abstract Long getIndFilterHorSol()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterHorSol();
  
  public abstract Long getSolHoraIni()
    throws InvalidRequest;
  
  public abstract boolean existsSolHoraIni();
  
  public abstract Long getSolHoraFin()
    throws InvalidRequest;
  
  public abstract boolean existsSolHoraFin();
  
  public abstract Long getIndFilterValidado()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterValidado();
  
  public abstract Long getValidado()
    throws InvalidRequest;
  
  public abstract boolean existsValidado();
  
  public abstract Long getIndFilterNombre()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterNombre();
  
  public abstract String getNombre()
    throws InvalidRequest;
  
  public abstract boolean existsNombre();
  
  /**
   * Modelo and tecnologo are registered right after nombre, under the single ind_filter_nombre
   * entry, and have no ind_ entry of their own.
   */
  public abstract String getModelo()
    throws InvalidRequest;
  
  public abstract boolean existsModelo();
  
  public abstract String getTecnologo()
    throws InvalidRequest;
  
  public abstract boolean existsTecnologo();
  
  public abstract Long getIndFilterDoce()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterDoce();
  
  public abstract Long getDoce()
    throws InvalidRequest;
  
  public abstract boolean existsDoce();
  
  /**
   * The no finalizadas and vigentes flags have no value entry directly after them in the nested
   * class's list. The four date_vig Strings follow the vigentes flag.
   */
  public abstract Long getIndFilterNoFinalizadas()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterNoFinalizadas();
  
  public abstract Long getIndFilterVigentes()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterVigentes();
  
  public abstract String getDateVigIniDesde()
    throws InvalidRequest;
  
  public abstract boolean existsDateVigIniDesde();
  
  public abstract String getDateVigIniHasta()
    throws InvalidRequest;
  
  public abstract boolean existsDateVigIniHasta();
  
  public abstract String getDateVigFinDesde()
    throws InvalidRequest;
  
  public abstract boolean existsDateVigFinDesde();
  
  public abstract String getDateVigFinHasta()
    throws InvalidRequest;
  
  public abstract boolean existsDateVigFinHasta();
  
  /**
   * Both ind caract and caract are read as Long.
   */
  public abstract Long getIndCaract()
    throws InvalidRequest;
  
  public abstract boolean existsIndCaract();
  
  public abstract Long getCaract()
    throws InvalidRequest;
  
  public abstract boolean existsCaract();
  
  public abstract Long getIndRelatInt()
    throws InvalidRequest;
  
  public abstract boolean existsIndRelatInt();
  
  public abstract String getRelatInt()
    throws InvalidRequest;
  
  public abstract boolean existsRelatInt();
  
  public abstract Long getRelatIntValue()
    throws InvalidRequest;
  
  public abstract boolean existsRelatIntValue();
  
  public abstract Long getIndFilterFecInt()
    throws InvalidRequest;
  
  public abstract boolean existsIndFilterFecInt();
  
  /**
   * The int dates close the interface and, unlike ini, fin and sol, have no hour pair after them.
   */
  public abstract String getIntFecIni()
    throws InvalidRequest;
  
  public abstract boolean existsIntFecIni();
  
  public abstract String getIntFecFin()
    throws InvalidRequest;
  
  public abstract boolean existsIntFecFin();
  
  /**
   * Concrete structure holding the values. It extends ExchangeStructure3 and does not name the
   * enclosing interface in an implements clause, though its getters and exists methods carry the
   * same names and return types. It holds no value fields of its own, so every read goes through
   * the inherited simpleDefinitions array and readFieldValue.
   */
  public static class __CenOpeIndispFilter__
    extends ExchangeStructure3
  {
    /**
     * The getters treat this as the position of calculte_data_graph in the inherited
     * simpleDefinitions array. The initializer 0 holds only until the protected constructor
     * overwrites it with what appendSimpleDefinitions returns. Each getter then adds its offset,
     * so if that call returned 5, getCodIndisp at offset 14 would read slot 19.
     */
    private int nInitialSimpleDefinition = 0;
    
    /**
     * Builds the standard structure named CenOpeIndispFilter, passing false for the parameters
     * named bRepeatable and bMandatory.
     */
    public __CenOpeIndispFilter__()
    {
      this("CenOpeIndispFilter", false, false);
      // The arranger is installed only here, after the delegated constructor has registered every
      // variable. A subclass that calls the protected constructor directly gets no arranger from
      // this class.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Lets a subclass reuse the same 79 variables under another name and with other flag values.
     * It registers the variables but sets no arranger.
     */
    protected __CenOpeIndispFilter__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      // The order of this array is the contract with the getters, because each entry's position is
      // the offset its getter adds. Inserting, removing or reordering an entry moves every later
      // getter onto the wrong variable. Swapping energy_ini with ind_energy would make
      // getEnergyIni cast a Long-typed variable's value to Double. Every entry whose name starts
      // with ind_, plus id_nodo_instal and tipo_huso_horario, gets a third argument true; all
      // others use the two-argument form.
      ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("calculte_data_graph", ""), 
        new ExchangeVariable_Long("ind_filter_duracion", "", true), 
        new ExchangeVariable_Long("duracion_desde", ""), new ExchangeVariable_Long("duracion_hasta", ""), 
        new ExchangeVariable_Long("ind_filter_tipoinstal", "", true), 
        new ExchangeVariable_String("tipo_instal", ""), new ExchangeVariable_Long("ind_filter_instal", "", true), 
        new ExchangeVariable_Long("id_nodo_instal", "", true), new ExchangeVariable_Long("ind_filter_group", "", true), 
        new ExchangeVariable_Long("id_nodo_grupo", ""), new ExchangeVariable_Long("ind_energy", "", true), 
        new ExchangeVariable_Double("energy_ini", ""), new ExchangeVariable_Double("energy_fin", ""), 
        new ExchangeVariable_Long("ind_filter_cod_indisp", "", true), 
        new ExchangeVariable_String("cod_indisp", ""), new ExchangeVariable_Long("ind_filter_cod_deli", "", true), 
        new ExchangeVariable_String("cod_deli", ""), new ExchangeVariable_Long("ind_filter_num_ot", "", true), 
        new ExchangeVariable_Long("num_ot", ""), new ExchangeVariable_Long("ind_filter_cod_am", "", true), 
        new ExchangeVariable_String("cod_am", ""), new ExchangeVariable_Long("ind_filter_causa", "", true), 
        new ExchangeVariable_String("causa", ""), new ExchangeVariable_Long("ind_filter_iae", "", true), 
        new ExchangeVariable_Long("iae", ""), new ExchangeVariable_Long("ind_filter_cod_tipo", "", true), 
        new ExchangeVariable_String("cod_tipo", ""), new ExchangeVariable_Long("ind_filter_cod_subtipo", "", true), 
        new ExchangeVariable_String("cod_subtipo", ""), new ExchangeVariable_Long("tipo_huso_horario", "", true), 
        new ExchangeVariable_Long("ind_relat_ini", "", true), new ExchangeVariable_String("relat_ini", ""), 
        new ExchangeVariable_Long("relat_ini_value", ""), new ExchangeVariable_Long("ind_filter_fec_ini", "", true), 
        new ExchangeVariable_String("ini_fec_ini", ""), new ExchangeVariable_String("ini_fec_fin", ""), 
        new ExchangeVariable_Long("ind_filter_hor_ini", "", true), new ExchangeVariable_Long("ini_hora_ini", ""), 
        new ExchangeVariable_Long("ini_hora_fin", ""), new ExchangeVariable_Long("ind_relat_fin", "", true), 
        new ExchangeVariable_String("relat_fin", ""), new ExchangeVariable_Long("relat_fin_value", ""), 
        new ExchangeVariable_Long("ind_filter_fec_fin", "", true), 
        new ExchangeVariable_String("fin_fec_ini", ""), new ExchangeVariable_String("fin_fec_fin", ""), 
        new ExchangeVariable_Long("ind_filter_hor_fin", "", true), new ExchangeVariable_Long("fin_hora_ini", ""), 
        new ExchangeVariable_Long("fin_hora_fin", ""), new ExchangeVariable_Long("ind_relat_sol", "", true), 
        new ExchangeVariable_String("relat_sol", ""), new ExchangeVariable_Long("relat_sol_value", ""), 
        new ExchangeVariable_Long("ind_filter_fec_sol", "", true), 
        new ExchangeVariable_String("sol_fec_ini", ""), new ExchangeVariable_String("sol_fec_fin", ""), 
        new ExchangeVariable_Long("ind_filter_hor_sol", "", true), new ExchangeVariable_Long("sol_hora_ini", ""), 
        new ExchangeVariable_Long("sol_hora_fin", ""), new ExchangeVariable_Long("ind_filter_validado", "", true), 
        new ExchangeVariable_Long("validado", ""), new ExchangeVariable_Long("ind_filter_nombre", "", true), 
        new ExchangeVariable_String("nombre", ""), new ExchangeVariable_String("modelo", ""), 
        new ExchangeVariable_String("tecnologo", ""), new ExchangeVariable_Long("ind_filter_doce", "", true), 
        new ExchangeVariable_Long("doce", ""), new ExchangeVariable_Long("ind_filter_no_finalizadas", "", true), 
        new ExchangeVariable_Long("ind_filter_vigentes", "", true), 
        new ExchangeVariable_String("date_vig_ini_desde", ""), new ExchangeVariable_String("date_vig_ini_hasta", ""), 
        new ExchangeVariable_String("date_vig_fin_desde", ""), new ExchangeVariable_String("date_vig_fin_hasta", ""), 
        new ExchangeVariable_Long("ind_caract", "", true), new ExchangeVariable_Long("caract", ""), 
        new ExchangeVariable_Long("ind_relat_int", "", true), new ExchangeVariable_String("relat_int", ""), 
        new ExchangeVariable_Long("relat_int_value", ""), new ExchangeVariable_Long("ind_filter_fec_int", "", true), 
        new ExchangeVariable_String("int_fec_ini", ""), new ExchangeVariable_String("int_fec_fin", "") };
      // Must run before any getter is used, which holds because it happens inside the constructor.
      // The getters depend on the appended entries keeping the order of the array above.
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    
    /**
     * One Session per instance of this class. writeSession replaces the Session that this
     * instance reads.
     */
    Session SESSION = new Session()
    {
      // Anonymous subclass whose initialValue hands out a fresh Session. This class never calls
      // initialValue itself, so whether and when it runs depends on Session.
      protected Session initialValue()
      {
        return new Session();
      }
    };
    
    /**
     * Package-private. The field is per instance, so this affects the receiver only.
     */
    void writeSession(Session session)
    {
      // Plain reassignment with no null check. Afterwards the anonymous Session made at
      // construction is no longer referenced by this instance, and passing null makes readSession
      // return null.
      SESSION = session;
    }
    
    /**
     * Returns the Session set through writeSession on this instance, if any.
     */
    Session readSession()
    {
      // Returns the field itself and calls no Session method. Before any writeSession call it
      // yields the anonymous instance created when the object was built.
      return SESSION;
    }
    
    /**
     * Every getter below follows this pattern. It takes the definition at the base index plus a
     * fixed offset, passes it to the inherited readFieldValue with false, and casts the result to
     * the type the variable was registered with. An InvalidRequest from readFieldValue is not
     * caught here and reaches the caller.
     */
    public Long getCalculteDataGraph()
      throws InvalidRequest
    {
      // Offset 0 matches the first entry of the constructor's array. The false flag is passed
      // identically by every getter in this class.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], false);
    }
    
    /**
     * Every exists method follows this pattern: true only when the paired getter returns a
     * non-null value.
     */
    public boolean existsCalculteDataGraph()
    {
      try
      {
        // A non-null result is enough for true, so a Long of 0 or an empty String still counts as
        // existing.
        return getCalculteDataGraph() != null;
      }
      catch (InvalidRequest ex) {}
      // Reached only after the empty catch swallows InvalidRequest. A RuntimeException such as
      // ClassCastException is not caught and escapes to the caller.
      return false;
    }
    
    public Long getIndFilterDuracion()
      throws InvalidRequest
    {
      // Offset 1, ind_filter_duracion, is the first entry registered with the third argument true.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], false);
    }
    
    public boolean existsIndFilterDuracion()
    {
      try
      {
        return getIndFilterDuracion() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getDuracionDesde()
      throws InvalidRequest
    {
      // Offsets 2 and 3 hold duracion_desde and duracion_hasta. This class never compares them, so
      // a desde above hasta is returned as given.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], false);
    }
    
    public boolean existsDuracionDesde()
    {
      try
      {
        return getDuracionDesde() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getDuracionHasta()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 3)], false);
    }
    
    public boolean existsDuracionHasta()
    {
      try
      {
        return getDuracionHasta() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterTipoinstal()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 4)], false);
    }
    
    public boolean existsIndFilterTipoinstal()
    {
      try
      {
        return getIndFilterTipoinstal() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getTipoInstal()
      throws InvalidRequest
    {
      // Offset 5, tipo_instal, is the first String entry in the array, hence the String cast.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 5)], false);
    }
    
    public boolean existsTipoInstal()
    {
      try
      {
        return getTipoInstal() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterInstal()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 6)], false);
    }
    
    public boolean existsIndFilterInstal()
    {
      try
      {
        return getIndFilterInstal() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIdNodoInstal()
      throws InvalidRequest
    {
      // Offset 7, id_nodo_instal, is one of two entries without the ind_ prefix that are
      // registered with true. The other is tipo_huso_horario at offset 29.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 7)], false);
    }
    
    public boolean existsIdNodoInstal()
    {
      try
      {
        return getIdNodoInstal() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterGroup()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 8)], false);
    }
    
    public boolean existsIndFilterGroup()
    {
      try
      {
        return getIndFilterGroup() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIdNodoGrupo()
      throws InvalidRequest
    {
      // Offset 9, id_nodo_grupo, is registered without the third argument, unlike id_nodo_instal
      // at offset 7.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 9)], false);
    }
    
    public boolean existsIdNodoGrupo()
    {
      try
      {
        return getIdNodoGrupo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndEnergy()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 10)], false);
    }
    
    public boolean existsIndEnergy()
    {
      try
      {
        return getIndEnergy() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Double getEnergyIni()
      throws InvalidRequest
    {
      // Offset 11 is the first Double entry. The cast must stay Double as long as energy_ini is
      // built with ExchangeVariable_Double.
      return (Double)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 11)], false);
    }
    
    public boolean existsEnergyIni()
    {
      try
      {
        return getEnergyIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Double getEnergyFin()
      throws InvalidRequest
    {
      // Offset 12, energy_fin, gets no range check against energy_ini here.
      return (Double)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 12)], false);
    }
    
    public boolean existsEnergyFin()
    {
      try
      {
        return getEnergyFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterCodIndisp()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 13)], false);
    }
    
    public boolean existsIndFilterCodIndisp()
    {
      try
      {
        return getIndFilterCodIndisp() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getCodIndisp()
      throws InvalidRequest
    {
      // Worked index: with base index b this reads slot b + 14. For b = 5 that is slot 19, the
      // cod_indisp String.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 14)], false);
    }
    
    public boolean existsCodIndisp()
    {
      try
      {
        return getCodIndisp() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterCodDeli()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 15)], false);
    }
    
    public boolean existsIndFilterCodDeli()
    {
      try
      {
        return getIndFilterCodDeli() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getCodDeli()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 16)], false);
    }
    
    public boolean existsCodDeli()
    {
      try
      {
        return getCodDeli() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterNumOt()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 17)], false);
    }
    
    public boolean existsIndFilterNumOt()
    {
      try
      {
        return getIndFilterNumOt() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getNumOt()
      throws InvalidRequest
    {
      // Offset 18, num_ot, is a Long, while its neighbours cod_deli at 16 and cod_am at 20 are
      // Strings.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 18)], false);
    }
    
    public boolean existsNumOt()
    {
      try
      {
        return getNumOt() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterCodAm()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 19)], false);
    }
    
    public boolean existsIndFilterCodAm()
    {
      try
      {
        return getIndFilterCodAm() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getCodAm()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 20)], false);
    }
    
    public boolean existsCodAm()
    {
      try
      {
        return getCodAm() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterCausa()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 21)], false);
    }
    
    public boolean existsIndFilterCausa()
    {
      try
      {
        return getIndFilterCausa() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getCausa()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 22)], false);
    }
    
    public boolean existsCausa()
    {
      try
      {
        return getCausa() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterIae()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 23)], false);
    }
    
    public boolean existsIndFilterIae()
    {
      try
      {
        return getIndFilterIae() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIae()
      throws InvalidRequest
    {
      // Offset 24, iae, is read as a Long right after its ind_filter_iae flag at 23.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 24)], false);
    }
    
    public boolean existsIae()
    {
      try
      {
        return getIae() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterCodTipo()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 25)], false);
    }
    
    public boolean existsIndFilterCodTipo()
    {
      try
      {
        return getIndFilterCodTipo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getCodTipo()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 26)], false);
    }
    
    public boolean existsCodTipo()
    {
      try
      {
        return getCodTipo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterCodSubtipo()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 27)], false);
    }
    
    public boolean existsIndFilterCodSubtipo()
    {
      try
      {
        return getIndFilterCodSubtipo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getCodSubtipo()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 28)], false);
    }
    
    public boolean existsCodSubtipo()
    {
      try
      {
        return getCodSubtipo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getTipoHusoHorario()
      throws InvalidRequest
    {
      // Offset 29 is the last entry before the time groups, which start with ind_relat_ini at
      // offset 30.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 29)], false);
    }
    
    public boolean existsTipoHusoHorario()
    {
      try
      {
        return getTipoHusoHorario() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndRelatIni()
      throws InvalidRequest
    {
      // Offset 30 begins the ini group, which fills offsets 30 to 38 in this order: ind_relat,
      // relat, relat value, ind_filter_fec, two dates, ind_filter_hor, two hours.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 30)], false);
    }
    
    public boolean existsIndRelatIni()
    {
      try
      {
        return getIndRelatIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getRelatIni()
      throws InvalidRequest
    {
      // Offset 31, relat_ini, is a String, while relat_ini_value at offset 32 is a Long. Both are
      // returned exactly as read.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 31)], false);
    }
    
    public boolean existsRelatIni()
    {
      try
      {
        return getRelatIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getRelatIniValue()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 32)], false);
    }
    
    public boolean existsRelatIniValue()
    {
      try
      {
        return getRelatIniValue() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterFecIni()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 33)], false);
    }
    
    public boolean existsIndFilterFecIni()
    {
      try
      {
        return getIndFilterFecIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getIniFecIni()
      throws InvalidRequest
    {
      // Offsets 34 and 35 hold ini_fec_ini and ini_fec_fin as Strings, and this getter does no
      // date parsing.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 34)], false);
    }
    
    public boolean existsIniFecIni()
    {
      try
      {
        return getIniFecIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getIniFecFin()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 35)], false);
    }
    
    public boolean existsIniFecFin()
    {
      try
      {
        return getIniFecFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterHorIni()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 36)], false);
    }
    
    public boolean existsIndFilterHorIni()
    {
      try
      {
        return getIndFilterHorIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIniHoraIni()
      throws InvalidRequest
    {
      // Offsets 37 and 38 are hours kept as Long, and this class applies no bounds to them.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 37)], false);
    }
    
    public boolean existsIniHoraIni()
    {
      try
      {
        return getIniHoraIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIniHoraFin()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 38)], false);
    }
    
    public boolean existsIniHoraFin()
    {
      try
      {
        return getIniHoraFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndRelatFin()
      throws InvalidRequest
    {
      // Offset 39 begins the fin group, offsets 39 to 47. It uses the ini layout shifted by 9, so
      // getFinFecIni at 43 is getIniFecIni's 34 plus 9.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 39)], false);
    }
    
    public boolean existsIndRelatFin()
    {
      try
      {
        return getIndRelatFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getRelatFin()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 40)], false);
    }
    
    public boolean existsRelatFin()
    {
      try
      {
        return getRelatFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getRelatFinValue()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 41)], false);
    }
    
    public boolean existsRelatFinValue()
    {
      try
      {
        return getRelatFinValue() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterFecFin()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 42)], false);
    }
    
    public boolean existsIndFilterFecFin()
    {
      try
      {
        return getIndFilterFecFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getFinFecIni()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 43)], false);
    }
    
    public boolean existsFinFecIni()
    {
      try
      {
        return getFinFecIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getFinFecFin()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 44)], false);
    }
    
    public boolean existsFinFecFin()
    {
      try
      {
        return getFinFecFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterHorFin()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 45)], false);
    }
    
    public boolean existsIndFilterHorFin()
    {
      try
      {
        return getIndFilterHorFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getFinHoraIni()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 46)], false);
    }
    
    public boolean existsFinHoraIni()
    {
      try
      {
        return getFinHoraIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getFinHoraFin()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 47)], false);
    }
    
    public boolean existsFinHoraFin()
    {
      try
      {
        return getFinHoraFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndRelatSol()
      throws InvalidRequest
    {
      // Offset 48 begins the sol group, offsets 48 to 56. It uses the ini layout shifted by 18, so
      // getSolHoraFin at 56 is ini_hora_fin's 38 plus 18.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 48)], false);
    }
    
    public boolean existsIndRelatSol()
    {
      try
      {
        return getIndRelatSol() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getRelatSol()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 49)], false);
    }
    
    public boolean existsRelatSol()
    {
      try
      {
        return getRelatSol() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getRelatSolValue()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 50)], false);
    }
    
    public boolean existsRelatSolValue()
    {
      try
      {
        return getRelatSolValue() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterFecSol()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 51)], false);
    }
    
    public boolean existsIndFilterFecSol()
    {
      try
      {
        return getIndFilterFecSol() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getSolFecIni()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 52)], false);
    }
    
    public boolean existsSolFecIni()
    {
      try
      {
        return getSolFecIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getSolFecFin()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 53)], false);
    }
    
    public boolean existsSolFecFin()
    {
      try
      {
        return getSolFecFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterHorSol()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 54)], false);
    }
    
    public boolean existsIndFilterHorSol()
    {
      try
      {
        return getIndFilterHorSol() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getSolHoraIni()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 55)], false);
    }
    
    public boolean existsSolHoraIni()
    {
      try
      {
        return getSolHoraIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getSolHoraFin()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 56)], false);
    }
    
    public boolean existsSolHoraFin()
    {
      try
      {
        return getSolHoraFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterValidado()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 57)], false);
    }
    
    public boolean existsIndFilterValidado()
    {
      try
      {
        return getIndFilterValidado() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getValidado()
      throws InvalidRequest
    {
      // Offset 58, validado, is a Long read right after its ind_filter_validado flag at 57.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 58)], false);
    }
    
    public boolean existsValidado()
    {
      try
      {
        return getValidado() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterNombre()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 59)], false);
    }
    
    public boolean existsIndFilterNombre()
    {
      try
      {
        return getIndFilterNombre() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getNombre()
      throws InvalidRequest
    {
      // Offset 60, nombre, is followed by modelo at 61 and tecnologo at 62, neither with an ind_
      // entry of its own.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 60)], false);
    }
    
    public boolean existsNombre()
    {
      try
      {
        return getNombre() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getModelo()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 61)], false);
    }
    
    public boolean existsModelo()
    {
      try
      {
        return getModelo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getTecnologo()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 62)], false);
    }
    
    public boolean existsTecnologo()
    {
      try
      {
        return getTecnologo() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterDoce()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 63)], false);
    }
    
    public boolean existsIndFilterDoce()
    {
      try
      {
        return getIndFilterDoce() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getDoce()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 64)], false);
    }
    
    public boolean existsDoce()
    {
      try
      {
        return getDoce() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterNoFinalizadas()
      throws InvalidRequest
    {
      // Offsets 65 and 66 are two consecutive flags with no value entry between them.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 65)], false);
    }
    
    public boolean existsIndFilterNoFinalizadas()
    {
      try
      {
        return getIndFilterNoFinalizadas() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterVigentes()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 66)], false);
    }
    
    public boolean existsIndFilterVigentes()
    {
      try
      {
        return getIndFilterVigentes() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getDateVigIniDesde()
      throws InvalidRequest
    {
      // Offsets 67 to 70 hold the four date_vig Strings, all placed after ind_filter_vigentes at
      // 66.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 67)], false);
    }
    
    public boolean existsDateVigIniDesde()
    {
      try
      {
        return getDateVigIniDesde() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getDateVigIniHasta()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 68)], false);
    }
    
    public boolean existsDateVigIniHasta()
    {
      try
      {
        return getDateVigIniHasta() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getDateVigFinDesde()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 69)], false);
    }
    
    public boolean existsDateVigFinDesde()
    {
      try
      {
        return getDateVigFinDesde() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getDateVigFinHasta()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 70)], false);
    }
    
    public boolean existsDateVigFinHasta()
    {
      try
      {
        return getDateVigFinHasta() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndCaract()
      throws InvalidRequest
    {
      // Offsets 71 and 72, ind_caract and caract, are both Long.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 71)], false);
    }
    
    public boolean existsIndCaract()
    {
      try
      {
        return getIndCaract() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getCaract()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 72)], false);
    }
    
    public boolean existsCaract()
    {
      try
      {
        return getCaract() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndRelatInt()
      throws InvalidRequest
    {
      // Offset 73 begins the int group, offsets 73 to 78. It has the relat and date entries of the
      // other groups but no hour entries, so it spans six slots, not nine.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 73)], false);
    }
    
    public boolean existsIndRelatInt()
    {
      try
      {
        return getIndRelatInt() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getRelatInt()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 74)], false);
    }
    
    public boolean existsRelatInt()
    {
      try
      {
        return getRelatInt() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getRelatIntValue()
      throws InvalidRequest
    {
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 75)], false);
    }
    
    public boolean existsRelatIntValue()
    {
      try
      {
        return getRelatIntValue() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public Long getIndFilterFecInt()
      throws InvalidRequest
    {
      // Offset 76, ind_filter_fec_int, is the last flag in the list.
      return (Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 76)], false);
    }
    
    public boolean existsIndFilterFecInt()
    {
      try
      {
        return getIndFilterFecInt() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getIntFecIni()
      throws InvalidRequest
    {
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 77)], false);
    }
    
    public boolean existsIntFecIni()
    {
      try
      {
        return getIntFecIni() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
    
    public String getIntFecFin()
      throws InvalidRequest
    {
      // Offset 78 is the last of the 79 entries. A new getter after it would need offset 79 and a
      // matching entry appended at the end of the constructor's array.
      return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 78)], false);
    }
    
    /**
     * Like every other exists method, this reports false both when int_fec_fin is absent and when
     * reading it throws InvalidRequest.
     */
    public boolean existsIntFecFin()
    {
      try
      {
        return getIntFecFin() != null;
      }
      catch (InvalidRequest ex) {}
      return false;
    }
  }
}
