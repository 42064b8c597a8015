/*
 * Declares the read-only view of an approve-load request and the ExchangeStructure section that
 * backs it. The request carries a load identifier and its optimist lock. The section appends both
 * Long variables once in its constructor, and its two getters read them back by position from the
 * recorded start index.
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
 * Petici&oacute;n CenBdiShpApproveLoad.
 */
public interface ICenBdiShpApproveLoadRequest extends Request, IValidable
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
   * Acceso a la secci&oacute;n CenBdiShpApproveLoad.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpApproveLoad__ extends ExchangeStructure
    {
    private int nInitialSimpleDefinition;

    protected __CenBdiShpApproveLoad__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // Load_Id sits at offset 0 and Optimist_Lock at offset 1, matching getLoadId and
      // getOptimistLock. These names are capitalised differently from those in the
      // approve-download request, so copy names between requests with care.
      ExchangeVariable vSimpleDefinition[] = { new ExchangeVariable_Long("Load_Id", "Identificador de la carga"), new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga") };
      nInitialSimpleDefinition = appendSimpleDefinitions(vSimpleDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpApproveLoad__()
      {
      // Fixes the section code, sets both flags to false, then attaches the arranger.
      this("CenBdiShpApproveLoad", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpApproveLoadRequest#getLoadId()}.
     */
    public Long getLoadId() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false ));
      }

    /**
     * {@link ICenBdiShpApproveLoadRequest#getOptimistLock()}.
     */
    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false ));
      }
    }
  }
