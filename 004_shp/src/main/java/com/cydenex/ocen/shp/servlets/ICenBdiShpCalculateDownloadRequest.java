/*
 * Declares the read-only view of a calculate-download request and the ExchangeStructure section
 * behind it. The request carries two Long values: the download code and an optimist lock. The
 * constructor appends both variables as simple definitions and keeps the returned start index.
 * Each getter adds its fixed offset to that index before casting the value to Long.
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
 * Petici&oacute;n CenBdiShpCalculateDownload.
 */
public interface ICenBdiShpCalculateDownloadRequest extends Request, IValidable
  {
  /**
   * <i>[readonly]</i> Leer el identificador de la Descarga.
   */
  public Long getDownloadCode() throws InvalidRequest;

  /**
   * <i>[readonly]</i> Leer el optimist lock de la carga.
   */
  public Long getOptimistLock() throws InvalidRequest;

  /**
   * Acceso a la secci&oacute;n CenBdiShpCalculateDownload.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpCalculateDownload__ extends ExchangeStructure
    {
    private int nInitialSimpleDefinition;

    protected __CenBdiShpCalculateDownload__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // Download_code is at offset 0 and Optimist_Lock at offset 1. Note the lower-case "code" in
      // Download_code next to the capitalised Optimist_Lock; names must be copied exactly when
      // they are changed.
      ExchangeVariable vSimpleDefinition[] = { new ExchangeVariable_Long("Download_code", "Identificador de la Descarga"), new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga") };
      nInitialSimpleDefinition = appendSimpleDefinitions(vSimpleDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpCalculateDownload__()
      {
      // Both flags are false here. The arranger is attached afterwards because this(...) must come
      // first.
      this("CenBdiShpCalculateDownload", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpCalculateDownloadRequest#getDownloadCode()}.
     */
    public Long getDownloadCode() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false ));
      }

    /**
     * {@link ICenBdiShpCalculateDownloadRequest#getOptimistLock()}.
     */
    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false ));
      }
    }
  }
