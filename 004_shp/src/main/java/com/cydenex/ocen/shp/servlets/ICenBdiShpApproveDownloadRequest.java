/*
 * Declares the read-only view of an approve-download request and the ExchangeStructure section
 * behind it. The request carries three Long values: the download identifier, its optimist lock and
 * its status. The nested section's constructor appends the three variables as simple definitions
 * and keeps the start index it gets back. Each getter adds its fixed offset to that index, reads
 * the variable there and casts it to Long.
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
 * Petici&oacute;n CenBdiShpApproveDownload.
 */
public interface ICenBdiShpApproveDownloadRequest extends Request, IValidable
  {
  /**
   * <i>[readonly]</i> Leer el identificador de la descarga.
   */
  public Long getIdDescarga() throws InvalidRequest;

  /**
   * <i>[readonly]</i> Leer el optimist lock de la descarga.
   */
  public Long getOptimistLock() throws InvalidRequest;

  /**
   * <i>[readonly]</i> Leer el estado de la descarga.
   */
  public Long getStatus() throws InvalidRequest;

  /**
   * Acceso a la secci&oacute;n CenBdiShpApproveDownload.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpApproveDownload__ extends ExchangeStructure
    {
    private int nInitialSimpleDefinition;

    protected __CenBdiShpApproveDownload__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      ExchangeVariable vSimpleDefinition[] = { new ExchangeVariable_Long("id_descarga", "Identificador de la descarga"), new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la descarga"), new ExchangeVariable_Long("status", "Estado de la descarga") };
      // The getters depend on this array order: offset 0 is id_descarga, 1 is optimist_lock and 2
      // is status. If the append returned 4, getStatus would read simpleDefinitions[6]. Reordering
      // the array without updating the offsets makes each getter read the wrong variable.
      nInitialSimpleDefinition = appendSimpleDefinitions(vSimpleDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpApproveDownload__()
      {
      // this(...) must run first, so the arranger is attached only after the definitions exist. A
      // subclass that calls the protected constructor directly gets no arranger from here.
      this("CenBdiShpApproveDownload", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpApproveDownloadRequest#getIdDescarga()}.
     */
    public Long getIdDescarga() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false ));
      }

    /**
     * {@link ICenBdiShpApproveDownloadRequest#getOptimistLock()}.
     */
    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false ));
      }

    /**
     * {@link ICenBdiShpApproveDownloadRequest#getStatus()}.
     */
    public Long getStatus() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false ));
      }
    }
  }
