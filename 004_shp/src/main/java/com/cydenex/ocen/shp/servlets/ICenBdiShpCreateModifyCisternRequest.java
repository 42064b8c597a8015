/*
 * Declares the read-only view of a create-or-modify cistern request, whose section holds a list of
 * nested Cistern structures. The section registers one Cistern prototype as a complex definition.
 * getCisternCount returns the instance count of that definition, and getCistern returns the
 * instance at a 0-based index cast to Cistern. Each Cistern appends twenty variables of String,
 * Long and Double types. Its getters read them by position from the start index recorded at
 * construction, and getCisternCount bounds the indexes passed to getCistern.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Petici&oacute;n CenBdiShpCreateModifyCistern.
 */
public interface ICenBdiShpCreateModifyCisternRequest extends Request, IValidable
  {
  /**
   * <i>[readonly]</i> Leer el n&uacute;mero de referencias a cistern dentro de la secci&oacute;n
   * CenBdiShpCreateModifyCistern.
   * 
   * @return n&uacute;mero de referencias.
   */
  public int getCisternCount() throws InvalidRequest;

  /**
   * <i>[readonly]</i> Leer el acceso a un cistern a trav&eacute;s del &iacute;ndice (basados en 0).
   * 
   * @param p_nIndex
   *          indice de la instancia.
   * @return la instancia.
   */
  public Cistern getCistern(int p_nIndex) throws InvalidRequest;

  /**
   * Acceso a la secci&oacute;n CenBdiShpCreateModifyCistern.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpCreateModifyCistern__ extends ExchangeStructure
    {
    private int nInitialComplexDefinition;

    protected __CenBdiShpCreateModifyCistern__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // Both getters reach the cistern list through this one complex definition, hence the + 0
      // offset. Another structure added to this array after Cistern would sit at offset 1.
      ExchangeStructure vComplexDefinition[] = { new Cistern() };
      nInitialComplexDefinition = appendComplexDefinitions(vComplexDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpCreateModifyCistern__()
      {
      this("CenBdiShpCreateModifyCistern", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpCreateModifyCisternRequest#getCisternCount()}.
     */
    public int getCisternCount() throws InvalidRequest
      {
      // Gives the bound for getCistern's 0-based index; for example, a count of 3 corresponds to
      // indexes 0, 1 and 2.
      return( readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount());
      }

    /**
     * {@link ICenBdiShpCreateModifyCisternRequest#getCistern(int)}.
     */
    public Cistern getCistern(int nIndex) throws InvalidRequest
      {
      // The cast holds because the definition registered above is a Cistern. Changing that
      // element's class without changing this cast would fail at run time.
      return( (Cistern)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance(nIndex));
      }
    }

  /**
   * Acceso al cistern.
   */
  @SuppressWarnings("hiding")
  static class Cistern extends ExchangeStructure
    {
    private int nInitialField;

    /**
     * @see ExchangeStructure#ExchangeStructure(String, boolean, boolean)
     */
    protected Cistern(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // The twenty variables are in alphabetical order of name, and each getter's offset is its
      // position here, from contrato at 0 to volumen at 19. Inserting a variable shifts every
      // later offset. For example, a new name between n_pedido and optimist_lock would move
      // optimist_lock to 13 and volumen to 20, so getOptimistLock and every getter after it must
      // be renumbered. Dates arrive as Strings; weights, pcs and volumen as Doubles; energy values
      // as Longs.
      ExchangeVariable vOuterFields[] = { new ExchangeVariable_String("contrato", "Contrato"), new ExchangeVariable_Long("energia", "Energia"), new ExchangeVariable_Long("energia_regulariz", "Energia Regularizacion"), new ExchangeVariable_Long("estado", "Estado"), new ExchangeVariable_String("fecha_entrada", "Fecha Entrada"), new ExchangeVariable_String("fecha_regulariz", "Fecha Regularizaci\u00f3n"), new ExchangeVariable_String("fecha_salida", "Fecha_salida"), new ExchangeVariable_String("flag_validacion", "Flag de Validaci\u00f3n"), new ExchangeVariable_Long("id_cliente", "identificador del cliente"), new ExchangeVariable_Long("id_gc_cisternas", "identificador de carga de cisternas"), new ExchangeVariable_String("n_albaran", "N\u00famero de Albar\u00e1n"), new ExchangeVariable_String("n_pedido", "Pedido"), new ExchangeVariable_Long("optimist_lock", "optimist cisterna"), new ExchangeVariable_Double("pcs", "PCS"), new ExchangeVariable_Double("peso", "Peso"), new ExchangeVariable_Double("peso_entrada", "Peso Entrada"), new ExchangeVariable_Double("peso_regulariz", "Peso Regularizaci\u00f3n"), new ExchangeVariable_Double("peso_salida", "Peso Salida"), new ExchangeVariable_String("planta", "Planta"), new ExchangeVariable_Double("volumen", "Volumen") };
      nInitialField = this.appendFields(vOuterFields);
      }

    /**
     * Constructor.
     */
    public Cistern()
      {
      // This passes true for isRepeatable and true for isAdded, unlike the enclosing section.
      this("Cistern", true, true);

      // Attached after the chained constructor has appended all twenty variables.
      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    public String getContrato() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 0], false ));
      }

    public Long getEnergia() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 1], false ));
      }

    public Long getEnergiaRegulariz() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 2], false ));
      }

    public Long getEstado() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 3], false ));
      }

    public String getFechaEntrada() throws InvalidRequest
      {
      // The date comes back as text; no date conversion is done here.
      return( (String)readFieldValue( fields[nInitialField + 4], false ));
      }

    public String getFechaRegulariz() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 5], false ));
      }

    public String getFechaSalida() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 6], false ));
      }
    
    public String getFlagValidacion() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 7], false ));
      }

    public Long getIdCliente() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 8], false ));
      }

    /**
     * id_gc_cisternas is at offset 9 here; the approve-cistern request's Cistern also carries it
     * but reads it at offset 0.
     */
    public Long getIdGcCisternas() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 9], false ));
      }
    
    public String getNAlbaran() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 10], false ));
      }

    public String getNPedido() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 11], false ));
      }

    public Long getOptimistLock() throws InvalidRequest
      {
      // optimist_lock is at offset 12 and is read as a Long, like every other optimist lock in
      // these requests.
      return( (Long)readFieldValue( fields[nInitialField + 12], false ));
      }
    
    public Double getPcs() throws InvalidRequest
      {
      return( (Double)readFieldValue( fields[nInitialField + 13], false ));
      }

    public Double getPeso() throws InvalidRequest
      {
      return( (Double)readFieldValue( fields[nInitialField + 14], false ));
      }

    public Double getPesoEntrada() throws InvalidRequest
      {
      return( (Double)readFieldValue( fields[nInitialField + 15], false ));
      }

    public Double getPesoRegulariz() throws InvalidRequest
      {
      return( (Double)readFieldValue( fields[nInitialField + 16], false ));
      }

    public Double getPesoSalida() throws InvalidRequest
      {
      return( (Double)readFieldValue( fields[nInitialField + 17], false ));
      }

    public String getPlanta() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 18], false ));
      }

    public Double getVolumen() throws InvalidRequest
      {
      // volumen is the last offset, 19; a variable appended after it would take offset 20.
      return( (Double)readFieldValue( fields[nInitialField + 19], false ));
      }
    }
  }
