/*
 * Declares the read-only view of an approve-planning request. Its single section holds one nested
 * Planif structure rather than plain variables. The section registers a Planif prototype as a
 * complex definition, and getPlanif finds that definition by its start index and returns instance
 * 0 cast to Planif. Planif in turn appends seven variables of Long and String types. Its getters
 * read them by position from Planif's own start index and cast each one to the type it was
 * declared with.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Petici&oacute;n CenBdiShpApprovePlanning.
 */
public interface ICenBdiShpApprovePlanningRequest extends Request, IValidable
  {
  /**
   * <i>[readonly]</i> Leer el acceso a la planif.
   * 
   * @return la instancia.
   */
  public Planif getPlanif() throws InvalidRequest;

  /**
   * Acceso a la secci&oacute;n CenBdiShpApprovePlanning.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpApprovePlanning__ extends ExchangeStructure
    {
    private int nInitialComplexDefinition;

    protected __CenBdiShpApprovePlanning__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // This Planif serves as the definition of the nested structure. getPlanif casts what it
      // reads to Planif, so this element and that cast must stay the same class.
      ExchangeStructure vComplexDefinition[] = { new Planif() };
      nInitialComplexDefinition = appendComplexDefinitions(vComplexDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpApprovePlanning__()
      {
      this("CenBdiShpApprovePlanning", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpApprovePlanningRequest#getPlanif()}.
     */
    public Planif getPlanif() throws InvalidRequest
      {
      // Only instance 0 is read, unlike the cistern requests, which expose a count and an index.
      // Planif is built with both flags false, while their Cistern passes true for both.
      return( (Planif)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 ));
      }
    }

  /**
   * Acceso a la planificaci&oacute;n.
   */
  @SuppressWarnings("hiding")
  static class Planif extends ExchangeStructure
    {
    private int nInitialField;

    /**
     * @see ExchangeStructure#ExchangeStructure(String, boolean, boolean)
     */
    protected Planif(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // Offsets follow this order: 0 id_gc_planif, 1 optimist_lock, 2 codigo, 3 usuario, 4 estado,
      // 5 detalle, 6 comentarios. Each getter's cast must match the variable class at its offset.
      // For example, getEstado at offset 4 casts to Long because estado is an
      // ExchangeVariable_Long.
      ExchangeVariable vOuterFields[] = { new ExchangeVariable_Long("id_gc_planif", "Identificador de la carga planificaci\u00f3n"), new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la planificaci\u00f3n"), new ExchangeVariable_String("codigo", "C\u00f3digo de la Planificaci\u00f3n"), new ExchangeVariable_String("usuario", "Usuario"), new ExchangeVariable_Long("estado", "Estado de la planificaci\u00f3n"), new ExchangeVariable_String("detalle", "Detalle de la Planificaci\u00f3n"), new ExchangeVariable_String("comentarios", "Comentarios sobre el cambio de estado") };
      nInitialField = this.appendFields(vOuterFields);
      }

    /**
     * Constructor.
     */
    public Planif()
      {
      this("Planif", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    public Long getIdGcPlanif() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 0], false ));
      }

    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 1], false ));
      }

    public String getCodigo() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 2], false ));
      }

    public String getUsuario() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 3], false ));
      }

    public Long getEstado() throws InvalidRequest
      {
      return( (Long)readFieldValue( fields[nInitialField + 4], false ));
      }

    public String getDetalle() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 5], false ));
      }

    public String getComentarios() throws InvalidRequest
      {
      return( (String)readFieldValue( fields[nInitialField + 6], false ));
      }
    }
  }
