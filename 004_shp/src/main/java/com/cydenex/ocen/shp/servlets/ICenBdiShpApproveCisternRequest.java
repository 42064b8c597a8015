package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Petici&oacute;n CenBdiShpApproveCistern.
 */
public interface ICenBdiShpApproveCisternRequest extends Request, IValidable
  {
  /**
   * <i>[readonly]</i> Leer el n&uacute;mero de referencias a cistern dentro de la secci&oacute;n
   * CenBdiShpApproveCistern.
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
   * Acceso a la secci&oacute;n CenBdiShpApproveCistern.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpApproveCistern__ extends ExchangeStructure
    {
    /**
     * Start index of the Cistern definition among the complex definitions. The getters add their
     * offset to this index.
     */
    private int nInitialComplexDefinition;

    protected __CenBdiShpApproveCistern__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      // The flags are passed as isAdded, isRepeatable, the reverse of this constructor's own
      // parameter order.
      super(sCodMessage, isAdded, isRepeatable);

      ExchangeStructure vComplexDefinition[] = { new Cistern() };
      // The array order fixes each offset, so the single Cistern entry is read as
      // nInitialComplexDefinition + 0.
      nInitialComplexDefinition = appendComplexDefinitions(vComplexDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpApproveCistern__()
      {
      this("CenBdiShpApproveCistern", false, false);

      // This runs only after the delegated constructor has appended the Cistern definition.
      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpApproveCisternRequest#getCisternCount()}.
     */
    public int getCisternCount() throws InvalidRequest
      {
      return( readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount());
      }

    /**
     * {@link ICenBdiShpApproveCisternRequest#getCistern(int)}.
     */
    public Cistern getCistern(int nIndex) throws InvalidRequest
      {
      // Indices start at 0 and end at getCisternCount() - 1. With three cisterns, the last one is
      // getCistern(2).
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

      ExchangeVariable vOuterFields[] = { new ExchangeVariable_Long("id_gc_cisternas", "Identificador de la carga de la cisterna"), new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la carga de la cisterna"), new ExchangeVariable_Long("status", "Estado de la carga de la cisterna") };
      // The getters read by position, not by name: id_gc_cisternas is 0, optimist_lock is 1 and
      // status is 2. Reordering this array changes what each getter returns.
      nInitialField = this.appendFields(vOuterFields);
      }

    /**
     * Constructor.
     */
    public Cistern()
      {
      // This passes true for isRepeatable and true for isAdded, unlike the enclosing section,
      // which passes false for both.
      this("Cistern", true, true);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    public Long getIdGcCisternas() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 0], false ));
      }

    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 1], false ));
      }

    public Long getStatus() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 2], false ));
      }
    }
  }
