/*
 * Declares the read-only view of a calculate-load request and the ExchangeStructure section that
 * backs it. The request carries a load identifier and its optimist lock. Its variables, names and
 * getters match the approve-load request one for one; only the section code passed by the public
 * constructor differs.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Petici&oacute;n CenBdiShpCalculateLoad.
 */
public interface ICenBdiShpCalculateLoadRequest extends Request, IValidable
  {
  /**
   * <i>[readonly]</i> Leer el identificador de la carga.
   */
  public Long getLoadId() throws InvalidRequest;

  /**
   * <i>[readonly]</i> Leer el optimist lock de la carga.
   */
  public Long getOptimistLock() throws InvalidRequest;

  /**
   * Acceso a la secci&oacute;n CenBdiShpCalculateLoad.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpCalculateLoad__ extends ExchangeStructure
    {
    private int nInitialSimpleDefinition;

    protected __CenBdiShpCalculateLoad__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // getLoadId reads offset 0 (Load_Id) and getOptimistLock reads offset 1 (Optimist_Lock). If
      // the append returned 2, they would read simpleDefinitions[2] and simpleDefinitions[3].
      ExchangeVariable vSimpleDefinition[] = { new ExchangeVariable_Long("Load_Id", "Identificador de la carga"), new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga") };
      nInitialSimpleDefinition = appendSimpleDefinitions(vSimpleDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpCalculateLoad__()
      {
      // This section code is the only thing that distinguishes this request from the approve-load
      // one.
      this("CenBdiShpCalculateLoad", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpCalculateLoadRequest#getLoadId()}.
     */
    public Long getLoadId() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false ));
      }

    /**
     * {@link ICenBdiShpCalculateLoadRequest#getOptimistLock()}.
     */
    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false ));
      }
    }
  }
