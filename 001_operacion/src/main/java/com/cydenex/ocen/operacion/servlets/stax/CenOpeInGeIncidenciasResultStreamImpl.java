/*
 * Streams an incidencias query result as XML tokens. The top-level result, one "listado" element
 * and any number of "reg" elements each write through their own AbstractResult builder, and a
 * child's tokens reach its parent only when the parent adopts it. A caller gets a Listado from
 * createListado and gets Reg objects from its createReg. It then sets each Reg's attributes, hands
 * each Reg to addReg and finally passes the Listado to setListado. Opening tags are written when a
 * Listado or Reg is constructed and closing tags when its builder() is fetched during adoption, so
 * a child's content must be complete before it is added. Each attribute setter accepts one call
 * per Reg and writes null as an empty value, and the two Long fields are written as plain digit
 * strings.
 */
package com.cydenex.ocen.operacion.servlets.stax;

import com.cydenex.ocsf.xml.IncrementalBuilder;
import com.cydenex.ocsf.xml.TokensIncrementalBuilder;

import isf.servlets.AbstractResult;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Session;

import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * Top-level result that hands a token builder, the session and the "text/xml" content type to
 * AbstractResult, and accepts a single Listado whose tokens are merged into its own.
 */
public class CenOpeInGeIncidenciasResultStreamImpl extends AbstractResult  implements ICenOpeInGeIncidenciasResult {

  /**
   * Creates a new TokensIncrementalBuilder for every result, so tokens of separate results never
   * share a buffer; the session goes to AbstractResult unchanged, together with the "text/xml"
   * content type.
   */
  public CenOpeInGeIncidenciasResultStreamImpl(Session sess_, OutputStream out)
        throws InvalidResult {
    super( new TokensIncrementalBuilder(), sess_, "text/xml" ) ;
  }

  /**
   * Passes null for the session, which reaches AbstractResult as null through the two-argument
   * constructor.
   */
  public CenOpeInGeIncidenciasResultStreamImpl() throws InvalidResult {
    this( null, null );
  } // constructor

  
  /**
   * Returns a Listado whose constructor has already written the opening "listado" tag into its own
   * builder; nothing from it reaches this result until it is passed to setListado.
   */
  public Listado createListado() throws InvalidResult {
    return new ListadoStreamImpl();
  }
  
  /**
   * Starts false and becomes true only after setListado has passed its type check, so a rejected
   * argument does not use up the single allowed assignment.
   */
  private boolean bListadoAssigned = false;
  
  /**
   * Accepts only the ListadoStreamImpl produced by createListado, because only that class exposes
   * builder(); null or any other Listado implementation fails the instanceof test and throws
   * InvalidResult, leaving the flag false so a correct listado can still be set afterwards.
   */
  public void setListado( ICenOpeInGeIncidenciasResult.Listado listado_ ) throws InvalidResult {
    // The repeat check runs before the type check, so even a valid second Listado is rejected with
    // "Variable listado was already set." and its tokens are never merged.
    if ( bListadoAssigned ) throw new InvalidResult("Variable listado was already set.");

    if ( listado_ instanceof ListadoStreamImpl ) {
      bListadoAssigned = true;
      // builder() appends the closing "listado" tag at this point, so every Reg must already have
      // been passed to addReg on that listado before setListado is called.
      putBuilder(((ListadoStreamImpl)listado_).builder());
    } else {
      throw new InvalidResult("A "+ListadoStreamImpl.class.getName()+" instance needed.");
    }
  }
  
  
  
  
  /**
   * Inner class for the listado element; it writes through its inherited builder, which setListado
   * hands to the enclosing result, and it collects Reg elements through addReg.
   */
  class ListadoStreamImpl extends AbstractResult implements ICenOpeInGeIncidenciasResult.Listado {
    
    /**
     * Writes the opening "listado" tag at construction, so every Reg merged later by addReg lands
     * inside the element.
     */
    ListadoStreamImpl() throws InvalidResult {
      putOpenTag("listado");
    }
    
    /**
     * Package-private hook used by setListado: appends the closing "listado" tag and returns the
     * builder for merging; each call appends another closing tag, and setListado's once-only flag
     * limits that path to one call.
     */
    IncrementalBuilder builder() throws InvalidResult {
      putCloseTag("listado");
      return builder;
    }
    
    /**
     * Each call returns an independent Reg whose constructor has already opened a "reg" element; a
     * Reg that is never passed to addReg never appears in the output.
     */
    public Reg createReg() throws InvalidResult {
      return new RegStreamImpl();
    }
    
    private boolean bRegAssigned = false;
    
    /**
     * Unlike setListado, this has no once-only check, so any number of Regs may be appended, one
     * after another in call order. Each Reg's builder() closes its "reg" element before putBuilder
     * merges it, and null or a foreign Reg implementation fails instanceof and throws
     * InvalidResult without writing anything.
     */
    public void addReg( ICenOpeInGeIncidenciasResult.Listado.Reg reg_ ) throws InvalidResult {
      if ( reg_ instanceof RegStreamImpl ) {
        bRegAssigned = true;
        putBuilder(((RegStreamImpl)reg_).builder());
      } else {
        throw new InvalidResult("A "+RegStreamImpl.class.getName()+" instance needed.");
      }
    }
    
    /**
     * One reg element. Each setter below writes one XML attribute whose name is the snake_case
     * form of the setter's name, and each has a private flag that allows one assignment per Reg
     * instance.
     */
    class RegStreamImpl extends AbstractResult implements ICenOpeInGeIncidenciasResult.Listado.Reg {
    
      /**
       * Opens the "reg" tag at construction, so every later putAttr call from the setters follows
       * the opening tag in this Reg's builder.
       */
      RegStreamImpl() throws InvalidResult {

      putOpenTag("reg");
      }
      
      /**
       * Appends the closing "reg" tag and returns the builder for addReg to merge; all attribute
       * setters have to run before this, because the closing tag is written only here and addReg
       * calls it as it merges.
       */
      IncrementalBuilder builder() throws InvalidResult {
      putCloseTag("reg");
      return builder;
      }
      
      
      /**
       * Every b...Assigned flag below starts false and is set by its own setter before the value
       * is written, so the second call for the same attribute throws InvalidResult.
       */
      private boolean bIdDetailAssigned = false;
      
      /**
       * Shape shared by the String setters: reject a repeat, mark the field as taken, then write
       * the attribute, with "" for null. Example: setIdDetail(null) writes id_detail as "", and a
       * later setIdDetail("7") throws "Variable id_detail was already set.", because the flag was
       * set even though the value was null.
       */
      public void setIdDetail( String id_detail_ ) throws InvalidResult {
        if ( bIdDetailAssigned ) throw new InvalidResult("Variable id_detail was already set.");
        bIdDetailAssigned = true;
        // null and "" produce the same attribute value, so the output cannot tell them apart.
        if ( id_detail_ == null ) {
          putAttr("id_detail", "");
        } else {
        
        putAttr("id_detail", id_detail_);
        }
      }
      
      
      
      private boolean bIndIninAssigned = false;
      
      /**
       * An attribute whose setter is never called is not written at all, which differs from
       * passing null, which writes the attribute with an empty value.
       */
      public void setIndInin( String ind_inin_ ) throws InvalidResult {
        if ( bIndIninAssigned ) throw new InvalidResult("Variable ind_inin was already set.");
        bIndIninAssigned = true;
        if ( ind_inin_ == null ) {
          putAttr("ind_inin", "");
        } else {
        
        putAttr("ind_inin", ind_inin_);
        }
      }
      
      
      
      private boolean bIndEvenAssigned = false;
      
      /**
       * The exception is thrown before any putAttr call, so a rejected repeat leaves the value
       * written by the first call in place and adds nothing.
       */
      public void setIndEven( String ind_even_ ) throws InvalidResult {
        if ( bIndEvenAssigned ) throw new InvalidResult("Variable ind_even was already set.");
        bIndEvenAssigned = true;
        if ( ind_even_ == null ) {
          putAttr("ind_even", "");
        } else {
        
        putAttr("ind_even", ind_even_);
        }
      }
      
      
      
      private boolean bDetailOlAssigned = false;
      
      public void setDetailOl( String detail_ol_ ) throws InvalidResult {
        if ( bDetailOlAssigned ) throw new InvalidResult("Variable detail_ol was already set.");
        bDetailOlAssigned = true;
        if ( detail_ol_ == null ) {
          putAttr("detail_ol", "");
        } else {
        
        putAttr("detail_ol", detail_ol_);
        }
      }
      
      
      
      private boolean bCodTrabajoAssigned = false;
      
      public void setCodTrabajo( String cod_trabajo_ ) throws InvalidResult {
        if ( bCodTrabajoAssigned ) throw new InvalidResult("Variable cod_trabajo was already set.");
        bCodTrabajoAssigned = true;
        if ( cod_trabajo_ == null ) {
          putAttr("cod_trabajo", "");
        } else {
        
        putAttr("cod_trabajo", cod_trabajo_);
        }
      }
      
      
      
      private boolean bCodGrupoAssigned = false;
      
      /**
       * Flags are per attribute, so having set cod_grupo does not stop des_grupo or any other
       * attribute of the same Reg from being set.
       */
      public void setCodGrupo( String cod_grupo_ ) throws InvalidResult {
        if ( bCodGrupoAssigned ) throw new InvalidResult("Variable cod_grupo was already set.");
        bCodGrupoAssigned = true;
        if ( cod_grupo_ == null ) {
          putAttr("cod_grupo", "");
        } else {
        
        putAttr("cod_grupo", cod_grupo_);
        }
      }
      
      
      
      private boolean bDesGrupoAssigned = false;
      
      public void setDesGrupo( String des_grupo_ ) throws InvalidResult {
        if ( bDesGrupoAssigned ) throw new InvalidResult("Variable des_grupo was already set.");
        bDesGrupoAssigned = true;
        if ( des_grupo_ == null ) {
          putAttr("des_grupo", "");
        } else {
        
        putAttr("des_grupo", des_grupo_);
        }
      }
      
      
      
      private boolean bDescriptionCentralGrupoAssigned = false;
      
      public void setDescriptionCentralGrupo( String description_central_grupo_ ) throws InvalidResult {
        if ( bDescriptionCentralGrupoAssigned ) throw new InvalidResult("Variable description_central_grupo was already set.");
        bDescriptionCentralGrupoAssigned = true;
        if ( description_central_grupo_ == null ) {
          putAttr("description_central_grupo", "");
        } else {
        
        putAttr("description_central_grupo", description_central_grupo_);
        }
      }
      
      
      
      private boolean bIndAgrupacionAssigned = false;
      
      /**
       * Indicator values are plain Strings here with no allowed set of values checked, so any
       * text, including an empty string, is written exactly as given.
       */
      public void setIndAgrupacion( String ind_agrupacion_ ) throws InvalidResult {
        if ( bIndAgrupacionAssigned ) throw new InvalidResult("Variable ind_agrupacion was already set.");
        bIndAgrupacionAssigned = true;
        if ( ind_agrupacion_ == null ) {
          putAttr("ind_agrupacion", "");
        } else {
        
        putAttr("ind_agrupacion", ind_agrupacion_);
        }
      }
      
      
      
      private boolean bTipoTrabajoAssigned = false;
      
      public void setTipoTrabajo( String tipo_trabajo_ ) throws InvalidResult {
        if ( bTipoTrabajoAssigned ) throw new InvalidResult("Variable tipo_trabajo was already set.");
        bTipoTrabajoAssigned = true;
        if ( tipo_trabajo_ == null ) {
          putAttr("tipo_trabajo", "");
        } else {
        
        putAttr("tipo_trabajo", tipo_trabajo_);
        }
      }
      
      
      
      private boolean bCodCentralAssigned = false;
      
      public void setCodCentral( String cod_central_ ) throws InvalidResult {
        if ( bCodCentralAssigned ) throw new InvalidResult("Variable cod_central was already set.");
        bCodCentralAssigned = true;
        if ( cod_central_ == null ) {
          putAttr("cod_central", "");
        } else {
        
        putAttr("cod_central", cod_central_);
        }
      }
      
      
      
      private boolean bDesCentralAssigned = false;
      
      public void setDesCentral( String des_central_ ) throws InvalidResult {
        if ( bDesCentralAssigned ) throw new InvalidResult("Variable des_central was already set.");
        bDesCentralAssigned = true;
        if ( des_central_ == null ) {
          putAttr("des_central", "");
        } else {
        
        putAttr("des_central", des_central_);
        }
      }
      
      
      
      private boolean bIdPrincipalAssigned = false;
      
      public void setIdPrincipal( String id_principal_ ) throws InvalidResult {
        if ( bIdPrincipalAssigned ) throw new InvalidResult("Variable id_principal was already set.");
        bIdPrincipalAssigned = true;
        if ( id_principal_ == null ) {
          putAttr("id_principal", "");
        } else {
        
        putAttr("id_principal", id_principal_);
        }
      }
      
      
      
      private boolean bPrincipalOlAssigned = false;
      
      public void setPrincipalOl( String principal_ol_ ) throws InvalidResult {
        if ( bPrincipalOlAssigned ) throw new InvalidResult("Variable principal_ol was already set.");
        bPrincipalOlAssigned = true;
        if ( principal_ol_ == null ) {
          putAttr("principal_ol", "");
        } else {
        
        putAttr("principal_ol", principal_ol_);
        }
      }
      
      
      
      private boolean bIdEstadoAssigned = false;
      
      public void setIdEstado( String id_estado_ ) throws InvalidResult {
        if ( bIdEstadoAssigned ) throw new InvalidResult("Variable id_estado was already set.");
        bIdEstadoAssigned = true;
        if ( id_estado_ == null ) {
          putAttr("id_estado", "");
        } else {
        
        putAttr("id_estado", id_estado_);
        }
      }
      
      
      
      private boolean bDesEstadoAssigned = false;
      
      public void setDesEstado( String des_estado_ ) throws InvalidResult {
        if ( bDesEstadoAssigned ) throw new InvalidResult("Variable des_estado was already set.");
        bDesEstadoAssigned = true;
        if ( des_estado_ == null ) {
          putAttr("des_estado", "");
        } else {
        
        putAttr("des_estado", des_estado_);
        }
      }
      
      
      
      private boolean bFecHorIniAssigned = false;
      
      /**
       * Date and time arrive as a String and are written verbatim; nothing here parses or formats
       * them, so their textual form is whatever the caller supplies.
       */
      public void setFecHorIni( String fec_hor_ini_ ) throws InvalidResult {
        if ( bFecHorIniAssigned ) throw new InvalidResult("Variable fec_hor_ini was already set.");
        bFecHorIniAssigned = true;
        if ( fec_hor_ini_ == null ) {
          putAttr("fec_hor_ini", "");
        } else {
        
        putAttr("fec_hor_ini", fec_hor_ini_);
        }
      }
      
      
      
      private boolean bFecHorFinAssigned = false;
      
      public void setFecHorFin( String fec_hor_fin_ ) throws InvalidResult {
        if ( bFecHorFinAssigned ) throw new InvalidResult("Variable fec_hor_fin was already set.");
        bFecHorFinAssigned = true;
        if ( fec_hor_fin_ == null ) {
          putAttr("fec_hor_fin", "");
        } else {
        
        putAttr("fec_hor_fin", fec_hor_fin_);
        }
      }
      
      
      
      private boolean bFecHorSolicitudAssigned = false;
      
      public void setFecHorSolicitud( String fec_hor_solicitud_ ) throws InvalidResult {
        if ( bFecHorSolicitudAssigned ) throw new InvalidResult("Variable fec_hor_solicitud was already set.");
        bFecHorSolicitudAssigned = true;
        if ( fec_hor_solicitud_ == null ) {
          putAttr("fec_hor_solicitud", "");
        } else {
        
        putAttr("fec_hor_solicitud", fec_hor_solicitud_);
        }
      }
      
      
      
      private boolean bCodUsuSolicitudAssigned = false;
      
      public void setCodUsuSolicitud( String cod_usu_solicitud_ ) throws InvalidResult {
        if ( bCodUsuSolicitudAssigned ) throw new InvalidResult("Variable cod_usu_solicitud was already set.");
        bCodUsuSolicitudAssigned = true;
        if ( cod_usu_solicitud_ == null ) {
          putAttr("cod_usu_solicitud", "");
        } else {
        
        putAttr("cod_usu_solicitud", cod_usu_solicitud_);
        }
      }
      
      
      
      private boolean bCodMotivoAssigned = false;
      
      public void setCodMotivo( String cod_motivo_ ) throws InvalidResult {
        if ( bCodMotivoAssigned ) throw new InvalidResult("Variable cod_motivo was already set.");
        bCodMotivoAssigned = true;
        if ( cod_motivo_ == null ) {
          putAttr("cod_motivo", "");
        } else {
        
        putAttr("cod_motivo", cod_motivo_);
        }
      }
      
      
      
      private boolean bDesMotivoAssigned = false;
      
      public void setDesMotivo( String des_motivo_ ) throws InvalidResult {
        if ( bDesMotivoAssigned ) throw new InvalidResult("Variable des_motivo was already set.");
        bDesMotivoAssigned = true;
        if ( des_motivo_ == null ) {
          putAttr("des_motivo", "");
        } else {
        
        putAttr("des_motivo", des_motivo_);
        }
      }
      
      
      
      private boolean bFecHorModifAssigned = false;
      
      public void setFecHorModif( String fec_hor_modif_ ) throws InvalidResult {
        if ( bFecHorModifAssigned ) throw new InvalidResult("Variable fec_hor_modif was already set.");
        bFecHorModifAssigned = true;
        if ( fec_hor_modif_ == null ) {
          putAttr("fec_hor_modif", "");
        } else {
        
        putAttr("fec_hor_modif", fec_hor_modif_);
        }
      }
      
      
      
      private boolean bNumIndispAssigned = false;
      
      public void setNumIndisp( String num_indisp_ ) throws InvalidResult {
        if ( bNumIndispAssigned ) throw new InvalidResult("Variable num_indisp was already set.");
        bNumIndispAssigned = true;
        if ( num_indisp_ == null ) {
          putAttr("num_indisp", "");
        } else {
        
        putAttr("num_indisp", num_indisp_);
        }
      }
      
      
      
      private boolean bPotNominalAssigned = false;
      
      /**
       * Power values are Strings and pass through unchanged, unlike id_causa and ind_ons, which
       * are Longs formatted by DecimalFormat.
       */
      public void setPotNominal( String pot_nominal_ ) throws InvalidResult {
        if ( bPotNominalAssigned ) throw new InvalidResult("Variable pot_nominal was already set.");
        bPotNominalAssigned = true;
        if ( pot_nominal_ == null ) {
          putAttr("pot_nominal", "");
        } else {
        
        putAttr("pot_nominal", pot_nominal_);
        }
      }
      
      
      
      private boolean bPotDisponibleAssigned = false;
      
      public void setPotDisponible( String pot_disponible_ ) throws InvalidResult {
        if ( bPotDisponibleAssigned ) throw new InvalidResult("Variable pot_disponible was already set.");
        bPotDisponibleAssigned = true;
        if ( pot_disponible_ == null ) {
          putAttr("pot_disponible", "");
        } else {
        
        putAttr("pot_disponible", pot_disponible_);
        }
      }
      
      
      
      private boolean bPotIndisponibleAssigned = false;
      
      public void setPotIndisponible( String pot_indisponible_ ) throws InvalidResult {
        if ( bPotIndisponibleAssigned ) throw new InvalidResult("Variable pot_indisponible was already set.");
        bPotIndisponibleAssigned = true;
        if ( pot_indisponible_ == null ) {
          putAttr("pot_indisponible", "");
        } else {
        
        putAttr("pot_indisponible", pot_indisponible_);
        }
      }
      
      
      
      private boolean bEneIndisponibleAssigned = false;
      
      public void setEneIndisponible( String ene_indisponible_ ) throws InvalidResult {
        if ( bEneIndisponibleAssigned ) throw new InvalidResult("Variable ene_indisponible was already set.");
        bEneIndisponibleAssigned = true;
        if ( ene_indisponible_ == null ) {
          putAttr("ene_indisponible", "");
        } else {
        
        putAttr("ene_indisponible", ene_indisponible_);
        }
      }
      
      
      
      private boolean bDesTrabajoAssigned = false;
      
      public void setDesTrabajo( String des_trabajo_ ) throws InvalidResult {
        if ( bDesTrabajoAssigned ) throw new InvalidResult("Variable des_trabajo was already set.");
        bDesTrabajoAssigned = true;
        if ( des_trabajo_ == null ) {
          putAttr("des_trabajo", "");
        } else {
        
        putAttr("des_trabajo", des_trabajo_);
        }
      }
      
      
      
      private boolean bTramoAssigned = false;
      
      public void setTramo( String tramo_ ) throws InvalidResult {
        if ( bTramoAssigned ) throw new InvalidResult("Variable tramo was already set.");
        bTramoAssigned = true;
        if ( tramo_ == null ) {
          putAttr("tramo", "");
        } else {
        
        putAttr("tramo", tramo_);
        }
      }
      
      
      
      private boolean bBitmapIndispAssigned = false;
      
      /**
       * The bitmap arrives already encoded as a String and is written without conversion; neither
       * its length nor its content is checked here.
       */
      public void setBitmapIndisp( String bitmap_indisp_ ) throws InvalidResult {
        if ( bBitmapIndispAssigned ) throw new InvalidResult("Variable bitmap_indisp was already set.");
        bBitmapIndispAssigned = true;
        if ( bitmap_indisp_ == null ) {
          putAttr("bitmap_indisp", "");
        } else {
        
        putAttr("bitmap_indisp", bitmap_indisp_);
        }
      }
      
      
      
      private boolean bCodModoFuncionamAssigned = false;
      
      public void setCodModoFuncionam( String cod_modo_funcionam_ ) throws InvalidResult {
        if ( bCodModoFuncionamAssigned ) throw new InvalidResult("Variable cod_modo_funcionam was already set.");
        bCodModoFuncionamAssigned = true;
        if ( cod_modo_funcionam_ == null ) {
          putAttr("cod_modo_funcionam", "");
        } else {
        
        putAttr("cod_modo_funcionam", cod_modo_funcionam_);
        }
      }
      
      
      
      private boolean bDesModoFuncionamAssigned = false;
      
      public void setDesModoFuncionam( String des_modo_funcionam_ ) throws InvalidResult {
        if ( bDesModoFuncionamAssigned ) throw new InvalidResult("Variable des_modo_funcionam was already set.");
        bDesModoFuncionamAssigned = true;
        if ( des_modo_funcionam_ == null ) {
          putAttr("des_modo_funcionam", "");
        } else {
        
        putAttr("des_modo_funcionam", des_modo_funcionam_);
        }
      }
      
      
      
      private boolean bOrigenAssigned = false;
      
      public void setOrigen( String origen_ ) throws InvalidResult {
        if ( bOrigenAssigned ) throw new InvalidResult("Variable origen was already set.");
        bOrigenAssigned = true;
        if ( origen_ == null ) {
          putAttr("origen", "");
        } else {
        
        putAttr("origen", origen_);
        }
      }
      
      
      
      private boolean bIdCausaAssigned = false;
      
      /**
       * One of the two setters that take a Long. null still becomes an empty attribute rather than
       * "0", and a non-null value is formatted before writing.
       */
      public void setIdCausa( Long id_causa_ ) throws InvalidResult {
        if ( bIdCausaAssigned ) throw new InvalidResult("Variable id_causa was already set.");
        bIdCausaAssigned = true;
        if ( id_causa_ == null ) {
          putAttr("id_causa", "");
        } else {
        
        // The pattern has nineteen '#' digits and no grouping separator, which covers the nineteen
        // digits of Long.MAX_VALUE. For example, 1234567 is written as "1234567", not "1,234,567".
        // A new DecimalFormat is built on each call and uses the JVM's default format locale for
        // its symbols.
        putAttr("id_causa", new DecimalFormat("###################").format(id_causa_));
        }
      }
      
      
      
      private boolean bCodigoCausaAssigned = false;
      
      public void setCodigoCausa( String codigo_causa_ ) throws InvalidResult {
        if ( bCodigoCausaAssigned ) throw new InvalidResult("Variable codigo_causa was already set.");
        bCodigoCausaAssigned = true;
        if ( codigo_causa_ == null ) {
          putAttr("codigo_causa", "");
        } else {
        
        putAttr("codigo_causa", codigo_causa_);
        }
      }
      
      
      
      private boolean bDescripcionCausaAssigned = false;
      
      public void setDescripcionCausa( String descripcion_causa_ ) throws InvalidResult {
        if ( bDescripcionCausaAssigned ) throw new InvalidResult("Variable descripcion_causa was already set.");
        bDescripcionCausaAssigned = true;
        if ( descripcion_causa_ == null ) {
          putAttr("descripcion_causa", "");
        } else {
        
        putAttr("descripcion_causa", descripcion_causa_);
        }
      }
      
      
      
      private boolean bNumGruposAssigned = false;
      
      /**
       * num_grupos is a String, so a count is written exactly as given: "03" stays "03", whereas
       * the Long fields such as id_causa lose any leading zeros through DecimalFormat.
       */
      public void setNumGrupos( String num_grupos_ ) throws InvalidResult {
        if ( bNumGruposAssigned ) throw new InvalidResult("Variable num_grupos was already set.");
        bNumGruposAssigned = true;
        if ( num_grupos_ == null ) {
          putAttr("num_grupos", "");
        } else {
        
        putAttr("num_grupos", num_grupos_);
        }
      }
      
      
      
      private boolean bFecHorIniDescargoAssigned = false;
      
      public void setFecHorIniDescargo( String fec_hor_ini_descargo_ ) throws InvalidResult {
        if ( bFecHorIniDescargoAssigned ) throw new InvalidResult("Variable fec_hor_ini_descargo was already set.");
        bFecHorIniDescargoAssigned = true;
        if ( fec_hor_ini_descargo_ == null ) {
          putAttr("fec_hor_ini_descargo", "");
        } else {
        
        putAttr("fec_hor_ini_descargo", fec_hor_ini_descargo_);
        }
      }
      
      
      
      private boolean bFecHorFinDescargoAssigned = false;
      
      public void setFecHorFinDescargo( String fec_hor_fin_descargo_ ) throws InvalidResult {
        if ( bFecHorFinDescargoAssigned ) throw new InvalidResult("Variable fec_hor_fin_descargo was already set.");
        bFecHorFinDescargoAssigned = true;
        if ( fec_hor_fin_descargo_ == null ) {
          putAttr("fec_hor_fin_descargo", "");
        } else {
        
        putAttr("fec_hor_fin_descargo", fec_hor_fin_descargo_);
        }
      }
      
      
      
      /**
       * The attribute name "up" and the name in the exception message are separate literals;
       * renaming the attribute means changing both strings.
       */
      private boolean bUpAssigned = false;
      
      public void setUp( String up_ ) throws InvalidResult {
        if ( bUpAssigned ) throw new InvalidResult("Variable up was already set.");
        bUpAssigned = true;
        if ( up_ == null ) {
          putAttr("up", "");
        } else {
        
        putAttr("up", up_);
        }
      }
      
      
      
      private boolean bMotivacionAssigned = false;
      
      public void setMotivacion( String motivacion_ ) throws InvalidResult {
        if ( bMotivacionAssigned ) throw new InvalidResult("Variable motivacion was already set.");
        bMotivacionAssigned = true;
        if ( motivacion_ == null ) {
          putAttr("motivacion", "");
        } else {
        
        putAttr("motivacion", motivacion_);
        }
      }
      
      
      
      private boolean bDesOrigenAssigned = false;
      
      public void setDesOrigen( String des_origen_ ) throws InvalidResult {
        if ( bDesOrigenAssigned ) throw new InvalidResult("Variable des_origen was already set.");
        bDesOrigenAssigned = true;
        if ( des_origen_ == null ) {
          putAttr("des_origen", "");
        } else {
        
        putAttr("des_origen", des_origen_);
        }
      }
      
      
      
      private boolean bOrigDegeAssigned = false;
      
      public void setOrigDege( String orig_dege_ ) throws InvalidResult {
        if ( bOrigDegeAssigned ) throw new InvalidResult("Variable orig_dege was already set.");
        bOrigDegeAssigned = true;
        if ( orig_dege_ == null ) {
          putAttr("orig_dege", "");
        } else {
        
        putAttr("orig_dege", orig_dege_);
        }
      }
      
      
      
      private boolean bOrigDegeCdmAssigned = false;
      
      public void setOrigDegeCdm( String orig_dege_cdm_ ) throws InvalidResult {
        if ( bOrigDegeCdmAssigned ) throw new InvalidResult("Variable orig_dege_cdm was already set.");
        bOrigDegeCdmAssigned = true;
        if ( orig_dege_cdm_ == null ) {
          putAttr("orig_dege_cdm", "");
        } else {
        
        putAttr("orig_dege_cdm", orig_dege_cdm_);
        }
      }
      
      
      
      private boolean bCdmAssigned = false;
      
      public void setCdm( String cdm_ ) throws InvalidResult {
        if ( bCdmAssigned ) throw new InvalidResult("Variable cdm was already set.");
        bCdmAssigned = true;
        if ( cdm_ == null ) {
          putAttr("cdm", "");
        } else {
        
        putAttr("cdm", cdm_);
        }
      }
      
      
      
      private boolean bCdmDegeAssigned = false;
      
      public void setCdmDege( String cdm_dege_ ) throws InvalidResult {
        if ( bCdmDegeAssigned ) throw new InvalidResult("Variable cdm_dege was already set.");
        bCdmDegeAssigned = true;
        if ( cdm_dege_ == null ) {
          putAttr("cdm_dege", "");
        } else {
        
        putAttr("cdm_dege", cdm_dege_);
        }
      }
      
      
      
      private boolean bIngeAsocAssigned = false;
      
      public void setIngeAsoc( String inge_asoc_ ) throws InvalidResult {
        if ( bIngeAsocAssigned ) throw new InvalidResult("Variable inge_asoc was already set.");
        bIngeAsocAssigned = true;
        if ( inge_asoc_ == null ) {
          putAttr("inge_asoc", "");
        } else {
        
        putAttr("inge_asoc", inge_asoc_);
        }
      }
      
      
      
      private boolean bIngeOrigAssigned = false;
      
      public void setIngeOrig( String inge_orig_ ) throws InvalidResult {
        if ( bIngeOrigAssigned ) throw new InvalidResult("Variable inge_orig was already set.");
        bIngeOrigAssigned = true;
        if ( inge_orig_ == null ) {
          putAttr("inge_orig", "");
        } else {
        
        putAttr("inge_orig", inge_orig_);
        }
      }
      
      
      
      private boolean bNotaAssigned = false;
      
      public void setNota( String nota_ ) throws InvalidResult {
        if ( bNotaAssigned ) throw new InvalidResult("Variable nota was already set.");
        bNotaAssigned = true;
        if ( nota_ == null ) {
          putAttr("nota", "");
        } else {
        
        putAttr("nota", nota_);
        }
      }
      
      
      
      private boolean bIdDegeDescargoAssigned = false;
      
      public void setIdDegeDescargo( String id_dege_descargo_ ) throws InvalidResult {
        if ( bIdDegeDescargoAssigned ) throw new InvalidResult("Variable id_dege_descargo was already set.");
        bIdDegeDescargoAssigned = true;
        if ( id_dege_descargo_ == null ) {
          putAttr("id_dege_descargo", "");
        } else {
        
        putAttr("id_dege_descargo", id_dege_descargo_);
        }
      }
      
      
      
      private boolean bIndOkOpsisAssigned = false;
      
      public void setIndOkOpsis( String ind_ok_opsis_ ) throws InvalidResult {
        if ( bIndOkOpsisAssigned ) throw new InvalidResult("Variable ind_ok_opsis was already set.");
        bIndOkOpsisAssigned = true;
        if ( ind_ok_opsis_ == null ) {
          putAttr("ind_ok_opsis", "");
        } else {
        
        putAttr("ind_ok_opsis", ind_ok_opsis_);
        }
      }
      
      
      
      private boolean bIndOnsAssigned = false;
      
      /**
       * Formatted the same way as id_causa: for example -42L becomes "-42", and null becomes an
       * empty attribute.
       */
      public void setIndOns( Long ind_ons_ ) throws InvalidResult {
        if ( bIndOnsAssigned ) throw new InvalidResult("Variable ind_ons was already set.");
        bIndOnsAssigned = true;
        if ( ind_ons_ == null ) {
          putAttr("ind_ons", "");
        } else {
        
        putAttr("ind_ons", new DecimalFormat("###################").format(ind_ons_));
        }
      }
      
      
      
      private boolean bCodOnsAssigned = false;
      
      public void setCodOns( String cod_ons_ ) throws InvalidResult {
        if ( bCodOnsAssigned ) throw new InvalidResult("Variable cod_ons was already set.");
        bCodOnsAssigned = true;
        if ( cod_ons_ == null ) {
          putAttr("cod_ons", "");
        } else {
        
        putAttr("cod_ons", cod_ons_);
        }
      }
      
      
      
      private boolean bCodEstOnsAssigned = false;
      
      public void setCodEstOns( String cod_est_ons_ ) throws InvalidResult {
        if ( bCodEstOnsAssigned ) throw new InvalidResult("Variable cod_est_ons was already set.");
        bCodEstOnsAssigned = true;
        if ( cod_est_ons_ == null ) {
          putAttr("cod_est_ons", "");
        } else {
        
        putAttr("cod_est_ons", cod_est_ons_);
        }
      }
      
      
      
      private boolean bFecHorIniComAssigned = false;
      
      public void setFecHorIniCom( String fec_hor_ini_com_ ) throws InvalidResult {
        if ( bFecHorIniComAssigned ) throw new InvalidResult("Variable fec_hor_ini_com was already set.");
        bFecHorIniComAssigned = true;
        if ( fec_hor_ini_com_ == null ) {
          putAttr("fec_hor_ini_com", "");
        } else {
        
        putAttr("fec_hor_ini_com", fec_hor_ini_com_);
        }
      }
      
      
      
      private boolean bFecHorFinComAssigned = false;
      
      public void setFecHorFinCom( String fec_hor_fin_com_ ) throws InvalidResult {
        if ( bFecHorFinComAssigned ) throw new InvalidResult("Variable fec_hor_fin_com was already set.");
        bFecHorFinComAssigned = true;
        if ( fec_hor_fin_com_ == null ) {
          putAttr("fec_hor_fin_com", "");
        } else {
        
        putAttr("fec_hor_fin_com", fec_hor_fin_com_);
        }
      }
      
      
      
      private boolean bCodiceGaudiAssigned = false;
      
      public void setCodiceGaudi( String codice_gaudi_ ) throws InvalidResult {
        if ( bCodiceGaudiAssigned ) throw new InvalidResult("Variable codice_gaudi was already set.");
        bCodiceGaudiAssigned = true;
        if ( codice_gaudi_ == null ) {
          putAttr("codice_gaudi", "");
        } else {
        
        putAttr("codice_gaudi", codice_gaudi_);
        }
      }
      
      
      
      private boolean bIsFromDegeAssigned = false;
      
      public void setIsFromDege( String is_from_dege_ ) throws InvalidResult {
        if ( bIsFromDegeAssigned ) throw new InvalidResult("Variable is_from_dege was already set.");
        bIsFromDegeAssigned = true;
        if ( is_from_dege_ == null ) {
          putAttr("is_from_dege", "");
        } else {
        
        putAttr("is_from_dege", is_from_dege_);
        }
      }
      
      
      
      private boolean bRelevanteAssigned = false;
      
      public void setRelevante( String relevante_ ) throws InvalidResult {
        if ( bRelevanteAssigned ) throw new InvalidResult("Variable relevante was already set.");
        bRelevanteAssigned = true;
        if ( relevante_ == null ) {
          putAttr("relevante", "");
        } else {
        
        putAttr("relevante", relevante_);
        }
      }
      
      
      
      private boolean bIndVertidoAssigned = false;
      
      public void setIndVertido( String ind_vertido_ ) throws InvalidResult {
        if ( bIndVertidoAssigned ) throw new InvalidResult("Variable ind_vertido was already set.");
        bIndVertidoAssigned = true;
        if ( ind_vertido_ == null ) {
          putAttr("ind_vertido", "");
        } else {
        
        putAttr("ind_vertido", ind_vertido_);
        }
      }
      
      
      
      
      private boolean bOptimistLockIngeAssigned = false;
      
      public void setOptimistLockInge( String optimist_lock_inge_ ) throws InvalidResult {
        if ( bOptimistLockIngeAssigned ) throw new InvalidResult("Variable optimist_lock_inge was already set.");
        bOptimistLockIngeAssigned = true;
        if ( optimist_lock_inge_ == null ) {
          putAttr("optimist_lock_inge", "");
        } else {
        
        putAttr("optimist_lock_inge", optimist_lock_inge_);
        }
      }
      
      
      
      private boolean bIndInterrupcionAssigned = false;
      
      public void setIndInterrupcion( String ind_interrupcion_ ) throws InvalidResult {
        if ( bIndInterrupcionAssigned ) throw new InvalidResult("Variable ind_interrupcion was already set.");
        bIndInterrupcionAssigned = true;
        if ( ind_interrupcion_ == null ) {
          putAttr("ind_interrupcion", "");
        } else {
        
        putAttr("ind_interrupcion", ind_interrupcion_);
        }
      }
      
      
      
      private boolean bCodTipoInterrupcionAssigned = false;
      
      public void setCodTipoInterrupcion( String cod_tipo_interrupcion_ ) throws InvalidResult {
        if ( bCodTipoInterrupcionAssigned ) throw new InvalidResult("Variable cod_tipo_interrupcion was already set.");
        bCodTipoInterrupcionAssigned = true;
        if ( cod_tipo_interrupcion_ == null ) {
          putAttr("cod_tipo_interrupcion", "");
        } else {
        
        putAttr("cod_tipo_interrupcion", cod_tipo_interrupcion_);
        }
      }
      
      
      
      /**
       * Adding an attribute follows the same shape as the others: a flag starting false, a setter
       * that checks and then sets it, and a putAttr call with the snake_case name, placed before
       * builder() is called.
       */
      private boolean bNeomanteAssigned = false;
      
      public void setNeomante( String neomante_ ) throws InvalidResult {
        if ( bNeomanteAssigned ) throw new InvalidResult("Variable neomante was already set.");
        bNeomanteAssigned = true;
        if ( neomante_ == null ) {
          putAttr("neomante", "");
        } else {
        
        putAttr("neomante", neomante_);
        }
      }
      
      
      
      
      /**
       * Performs no checks, so a Reg with any subset of attributes, including none, is accepted,
       * and neither declared exception is thrown.
       */
      public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        
      }
    } // class
    
    /**
     * Also performs no checks, so a listado with zero Regs is accepted and produces an element
     * holding only its opening and closing tags.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
      
    }
  } // class
  
  

  
  /**
   * Empty at the top level as well, so a result on which setListado was never called passes
   * validation without any listado element.
   */
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        
  }
} // class
