package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Persistence helpers for generation descargos, working on the given connection.
 */
public class CenOpeDegeHelper {

  /**
   * Actualizacao de um descargo de geracao existente, com o seu comentario, estado,
   * detalhe, tramos e registos de cambios.
   * @param _conn               Use this connection to this method
   * @param _descDb             classe de persistencia do ponto de descargo (registo pre-existente)
   * @param _descModRq          Request associado ao descargo para actualizar
   * @param _header             cabecalho do pedido de servico
   * @return                    true se sucesso
   */
  public static boolean updateDescargosGeneracion(Connection _conn, CenopeDegeDescargos _descDb
                                                , CenOpeDegeData _descModRq
                                                , CenOpeRqHeaderData _header) throws
    GcgcCorruptedRegisterException, SQLException, InvalidResult,
    GcqsQuerySystemException, BusinessRuleException, InvalidRequest {

    //----------------------------------------------------
    //fecha do sistema
    Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(_header);
    //----------------------------------------------------

    if (_descDb == null) { return false; }

    //----------------------------------------------------
    //Comprobacion de la modificabilidad del descargo
    if ( _descDb.getIndModificable() == false ) { return false; }

    //----------------------------------------------------
    //Actualizacao do comentario de DEGE

    CenopeDegeComentarios comentariosPersistence = CenopeDegeComentarios.read(_conn, _descModRq.getIdDegeComentario());

    // The user and time are set before either branch, so both an inserted copy and an in-place
    // update carry them.
    comentariosPersistence.setCodUsuarioComentario(_descModRq.getCodUsuarioAct());

    comentariosPersistence.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
    comentariosPersistence.setFecHorComentarioTs(fechaActual);
    comentariosPersistence.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

    // With history on, a new comment row is inserted only when the text changed. Otherwise no
    // comment row is written and the request keeps the old id. The request text must not be null
    // here, because equals is called on it.
    if (CenOpeShared.getOpeHistoricoAlteraciones()) {
      //Trata-se de Dege Historico
      //so se insere um novo comentario se o comentario foi alterado
      if ( ! _descModRq.getDesComentario().equals(comentariosPersistence.getDesComentario())) {
        // The text is set before the copy so the new row carries it. The copy plus newId gives a
        // fresh key and leaves the old row as history.
        comentariosPersistence.setDesComentario(_descModRq.getDesComentario());
        //novo comentario
        comentariosPersistence = comentariosPersistence.copy();//para que se genere una nueva clave
        comentariosPersistence.newId(_conn);

        if (!comentariosPersistence.insert(_conn)) { return false; }
        // The request now holds the new comment id, which the change row inserted later points at.
        _descModRq.setIdDegeComentario(comentariosPersistence.getIdDegeComentario());
      }
    } else {
      //Trata-se de Dege Actual
      if (_descModRq.getDesComentario() != null){
        comentariosPersistence.setDesComentario(_descModRq.getDesComentario());
      } else {
        comentariosPersistence.setNullDesComentario();
      }

      // In state 1 a new comment row is inserted rather than updating the current one. Later code
      // links the estado and change rows to it through the request id.
      if (_descDb.getIdDegeEstado()== 1){
        //para o estado 1 e preciso de inserir um novo

         comentariosPersistence = comentariosPersistence.copy();//para que se genere una nueva clave
         comentariosPersistence.newId(_conn);

         if (!comentariosPersistence.insert(_conn)) { return false; }
         _descModRq.setIdDegeComentario(comentariosPersistence.getIdDegeComentario());
       } else {
         if (!comentariosPersistence.update(_conn)) { return false; }
       }

    }

    //----------------------------------------------------
    //Actualizacao do estado del Dege com o cambio do comentaio
    if( (CenOpeShared.getActivateRequirementsEnel().longValue() != 1)
           &&   (_descDb.getIdDegeEstado() == 2 || _descDb.getIdDegeEstado() == 1 || _descDb.getIdDegeEstado() == CenOpeShared.getDegeStateDraft())
         ) {

      // Only the first relation row returned is updated, and no order is requested.
      Vector vEstadoDb = CenopeDegeRelEstDesc.search(_conn, new String("ID_DEGE_DESCARGO = ") + _descModRq.getIdDegeDescargo(), "");

      // If no relation row is found, nothing is updated and the method goes on.
      if ((vEstadoDb != null) && (vEstadoDb.size() > 0)) {
        CenopeDegeRelEstDesc estadoDb = (CenopeDegeRelEstDesc)vEstadoDb.elementAt(0);
        estadoDb.setFecHorEstadoTs(fechaActual);
        estadoDb.setCodUsuario(_descModRq.getCodUsuarioAct());
        estadoDb.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
        estadoDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
          // In state 1 the relation row is pointed at the comment row just inserted.
          if (_descDb.getIdDegeEstado()== 1) {
            //para o estado 1 e preciso de alterar o id_dege_comentario
            estadoDb.setIdDegeComentario(comentariosPersistence.getIdDegeComentario());
          }
        if (!estadoDb.update(_conn)) { return false; }
      }


    }

    //----------------------------------------------------
    //Cambio de estado en funcion da fecha incial de la ndg

    if ( ( CenOpeShared.getActivaReglasCambioEstado_DEGE() || CenOpeShared.getOpeActCambEstPropuestaPPODege() ) &&
         ( _descDb.getIdDegeEstado() == 2 || _descDb.getIdDegeEstado() == CenOpeShared.getOpeDegeStateRequestedPPO() ||
           _descDb.getIdDegeEstado() == 3 || _descDb.getIdDegeEstado() == CenOpeShared.getDegeStateAprobadaSMT() ||
           _descDb.getIdDegeEstado() == CenOpeShared.getDegeStateAnalisisSMT() ) &&
         _descDb.getIdDegeEstado() == _descModRq.getIdDegeEstado() ) {

      // This runs only when the request keeps the stored state, so a state chosen by the user is
      // never overridden. A result of 0 or less means no automatic change.
      long lEstado = cambioEstadoProposta(_descModRq.getFecHorIniTs(), _descDb.getIdDegeEstado());


      if ( lEstado > 0) {

        CenOpeDegeData degeData = getDataDege(_descDb, lEstado, _header);

        // The status change runs before the relation row is inserted with the same derived data.
        changerStatusDescargosGeneracion( _conn, _descDb, degeData ,
                                         _header.getErrBundle(),_header, null);
        insertRelEstDesc(_conn,_descDb,degeData);
      }


    }

    //----------------------------------------------------
    //Actualizacao dos dados do descargo
    if ( !CenOpeShared.getOpeHistoricoAlteraciones() || _descModRq.getCambios() == 1) {

      //----------------------------------------------------
      //actualizar la tabla cenope_dege_descargos
      if (_descModRq.getDesTrabajoARealizar() != null){
        // Everything from here to the end is skipped when history is on and the request does not
        // carry cambios equal to 1. In that case only the comment and estado work above is done,
        // and the method returns true. In this block a null in the request clears the stored
        // column instead of keeping it, so the request acts as a full image of the descargo.
        _descDb.setDesTrabajoARealizar(_descModRq.getDesTrabajoARealizar());
      } else {
        _descDb.setNullDesTrabajoARealizar();
      }

      if (_descModRq.getFecHorIniRevTs() != null){
        _descDb.setFecHorIniRevTs(_descModRq.getFecHorIniRevTs());
      } else {
        _descDb.setNullFecHorIniRevTs();
      }

      if (_descModRq.getFecHorFinRevTs() != null){
        _descDb.setFecHorFinRevTs(_descModRq.getFecHorFinRevTs());
      } else {
        _descDb.setNullFecHorFinRevTs();
      }

      // This numeric field uses an explicit null flag, because a number cannot be null.
      if (_descModRq.isNullNumMinRepEmerg()){
        _descDb.setNullNumMinRepEmerg();
      } else {
        _descDb.setNumMinRepEmerg(_descModRq.getNumMinRepEmerg());
      }

      if (_descModRq.getFecHorIniTs() != null)
          _descDb.setFecHorIniTs(_descModRq.getFecHorIniTs());
      else
          _descDb.setNullFecHorIniTs();

      if (_descModRq.getFecHorFinTs() != null)
          _descDb.setFecHorFinTs(_descModRq.getFecHorFinTs());
      else
          _descDb.setNullFecHorFinTs();

      // Diferido is copied only when the GIS integration switch equals 1.
      if (CenOpeShared.getActivateIntGisEnel().longValue() == 1) {
      _descDb.setDiferido(_descModRq.getDiferido());
      }

      if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
          // Origen is stored as the decimal text of the request's long, for example 3 becomes "3".
          _descDb.setOrigen( new Long(_descModRq.getOrigen()).toString() );
      }

     if (_descModRq.getNota() != null){
       _descDb.setNotaEjercicio(_descModRq.getNota());
     } else {
      _descDb.setNullNotaEjercicio();
     }

     if (_descModRq.getFecNota() != null){
       _descDb.setFecNotaTs(_descModRq.getFecNota());
     } else {
       _descDb.setNullFecNotaTs();
     }

     if (_descModRq.getFecFinNota() != null){
       _descDb.setFecFinNotaTs(_descModRq.getFecFinNota());
     } else {
       _descDb.setNullFecFinNotaTs();
     }

     if (_descModRq.getCodClaseTrab() != null){
       _descDb.setCodClaseTrab(_descModRq.getCodClaseTrab());
     } else {
       _descDb.setNullCodClaseTrab();
     }

     if (_descModRq.getCodTipoTrab() != null){
       _descDb.setCodTipoTrab(_descModRq.getCodTipoTrab());
     } else {
       _descDb.setNullCodTipoTrab();
     }

    // This field has three states: a value above 0 stores true, 0 stores false, and a negative
    // value such as -1 clears the column.
    if (_descModRq.getRecursoExt() > 0) {
      _descDb.setRecursoExt(true);
    } else if(_descModRq.getRecursoExt() == 0){
       _descDb.setRecursoExt(false);
    }else {
       _descDb.setNullRecursoExt();
    }

    if (_descModRq.getFecFinNota() != null) {
      _descDb.setFecFinNotaTs(_descModRq.getFecFinNota());
    } else {
      _descDb.setNullFecFinNotaTs();
    }

    if (_descModRq.getFecHorIniIntTs() != null) {
      _descDb.setFecHorIniIntTs(_descModRq.getFecHorIniIntTs());
    } else {
      _descDb.setNullFecHorIniIntTs();
    }

    if (_descModRq.getFecHorFinIntTs() != null) {
      _descDb.setFecHorFinIntTs(_descModRq.getFecHorFinIntTs());
    } else {
      _descDb.setNullFecHorFinIntTs();
    }

    if (_descModRq.getCodRepos() != null) {
      _descDb.setCodRepos(_descModRq.getCodRepos());
    } else {
      _descDb.setNullCodRepos();
    }

    if (_descModRq.getFecHorIniReposTs() != null) {
      _descDb.setFecHorIniReposTs(_descModRq.getFecHorIniReposTs());
    } else {
      _descDb.setNullFecHorIniReposTs();
    }

    if (_descModRq.getFecHorFinReposTs() != null) {
      _descDb.setFecHorFinReposTs(_descModRq.getFecHorFinReposTs());
    } else {
      _descDb.setNullFecHorFinReposTs();
    }

    // The request user and time are restamped only while the descargo is in state 1 or 2.
    if (_descDb.getIdDegeEstado() == 2 || _descDb.getIdDegeEstado() == 1) {
      _descDb.setCodUsuSolicitud(_descModRq.getCodUsuarioAct());
      _descDb.setFecHorSolicitudTs(fechaActual);
    }
    // codigo de usuario modificacion
    _descDb.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
    _descDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
    // id ing_rel_motivo_tipogr

    if( CenOpeShared.getOpeActivateReqManagementCauses() ) {
        // Exactly one of cause and motive id is stored, and the other is set to null. A zero id
        // for the active mode throws BusinessRuleException. By then the comment and estado writes
        // above have already gone through _conn.
        if( _descModRq.getIdCausa() == 0 ) {
          throw new BusinessRuleException ();
        }
        _descDb.setIdCausa(_descModRq.getIdCausa());
        _descDb.setNullIdIngeRelMotivoTipogr();
    } else {
        if ( _descModRq.getIdIngeRelMotivoTipogr() == 0) {
          throw new BusinessRuleException ();
        }

        _descDb.setIdIngeRelMotivoTipogr(_descModRq.getIdIngeRelMotivoTipogr());
        _descDb.setNullIdCausa();
    }

    if (_descModRq.getCodMotivacion() == null){
        _descDb.setNullCodMotivacion();
    } else {
        _descDb.setCodMotivacion(_descModRq.getCodMotivacion());
    }

    if (CenOpeShared.getOpeActivaFlagCamposExtra()) {
        if (_descModRq.getConsecuencia() != null) {
            _descDb.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            _descDb.setNullConsecuencia();
        }
        if (_descModRq.getDuracion() != null) {
            _descDb.setDuracion(_descModRq.getDuracion());
        } else {
            _descDb.setNullDuracion();
        }
        if (_descModRq.getConsecuencia() != null) {
            _descDb.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            _descDb.setNullConsecuencia();
        }
        if (_descModRq.getPreaviso() != null) {
            _descDb.setPreaviso(_descModRq.getPreaviso());
        } else {
            _descDb.setNullPreaviso();
        }
        if (_descModRq.getCondicionEsp() != null) {
            _descDb.setCondicionEsp(_descModRq.getCondicionEsp());
        } else {
            _descDb.setNullCondicionEsp();
        }
        if (_descModRq.getCondicionPrev() != null) {
            _descDb.setCondicionPrev(_descModRq.getCondicionPrev());
        } else {
            _descDb.setNullCondicionPrev();
        }
        if (_descModRq.getCondicionFin() != null) {
            _descDb.setCondicionFin(_descModRq.getCondicionFin());
        } else {
            _descDb.setNullCondicionFin();
        }
        if (_descModRq.getAfectaComent() != null) {
            _descDb.setAfectaComent(_descModRq.getAfectaComent());
        } else {
            _descDb.setNullAfectaComent();
        }
        if (!_descModRq.IsNullNecGestionable()) {
            // Only 1 maps to true; any other non-null value stores false.
            _descDb.setNecGestionable(_descModRq.getNecGestionable() == 1);
        } else {
            _descDb.setNullNecGestionable();
        }
        if (!_descModRq.IsNullNecDiurnos()) {
            _descDb.setNecDiurnos(_descModRq.getNecDiurnos() == 1);
        } else {
            _descDb.setNullNecDiurnos();
        }
        if (!_descModRq.IsNullNecLaborable()) {
            _descDb.setNecLaborable(_descModRq.getNecLaborable() == 1);
        } else {
            _descDb.setNullNecLaborable();
        }
        if (!_descModRq.IsNullAfectaGrupos()) {
            _descDb.setAfectaGrupos(_descModRq.getAfectaGrupos() == 1);
        } else {
            _descDb.setNullAfectaGrupos();
        }
    }
    if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        if (!_descModRq.isNullEquipamientoPrincipal()){
            _descDb.setEquipoPrincipal(_descModRq.getEquipamientoPrincipal());
        }else{
            _descDb.setNullEquipoPrincipal();
        }
    }
    // With ONS data on, a missing value is stored as false, not null. With it off, the column is
    // cleared. The ONS code fields below are only touched when the switch is on, and otherwise
    // keep their stored values.
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullOns()){
            _descDb.setOns(_descModRq.getOns() == 1);
        }else{
            _descDb.setOns(false);
        }
    } else {
        _descDb.setNullOns();
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodNaturaleza()){
            _descDb.setCodNaturaleza(_descModRq.getCodNaturaleza());
        }else{
            _descDb.setNullCodNaturaleza();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodTipoIntervencion()){
            _descDb.setCodTipoIntervencion(_descModRq.getCodTipoIntervencion());
        }else{
            _descDb.setNullCodTipoIntervencion();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodCaracterizacion()){
            _descDb.setCodCaracterizacion(_descModRq.getCodCaracterizacion());
        }else{
            _descDb.setNullCodCaracterizacion();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        // With ONS data on and no value in the request, the stored value is left unchanged. With
        // it off, the column is cleared.
        if (!_descModRq.isNullCargarCentral()){
            _descDb.setCargarCentral(_descModRq.getCargarCentral() == 1);
        }
    } else {
        _descDb.setNullCargarCentral();
    }
    if (CenOpeShared.getOpePeriodicidade()) {
        if (!_descModRq.isNullCodReposEmerg()){
            _descDb.setCodReposEmerg(_descModRq.getCodReposEmerg());
        }else{
            _descDb.setNullCodReposEmerg();
        }
    }

    if (CenOpeShared.getOpeActResponsableDeges()) {
        if(_descModRq.getResponsable() == null){
            _descDb.setNullResponsable();
        } else{
            _descDb.setResponsable(_descModRq.getResponsable());
        }
        if(_descModRq.getTelefono()== null){
            _descDb.setNullTelefono();
        }else{
            _descDb.setTelefono(_descModRq.getTelefono());
        }
    }

    if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
      // A stored null is never replaced, so relevante is only overwritten on descargos that
      // already have a value.
      if (!_descDb.isNullRelevante()) {
          _descDb.setRelevante(_descModRq.getRelevante());
      }
    }

    if (_descModRq.getNeomante() == null) {
      _descDb.setNullNeomante();
    } else {
      _descDb.setNeomante(_descModRq.getNeomante());
    }

    // If the descargo update fails, false is returned before any change row is written.
    if (!_descDb.update(_conn)) { return false; }

    //------------------------------------------------------------------------
    //Buscar los cambios para la ultima version, estos no alternativos

    String strCondInsertCambios = new String("ID_DEGE_DESCARGO = ") + _descDb.getIdDegeDescargo() + "AND ALTERNATIVA IS NULL";
    String strOrdenacionCambios = "ID_DEGE_CAMBIOS_DESC DESC";

    // The newest row comes first because ids are ordered descending. At least one non-alternative
    // change row must exist, since element 0 is read without a size check.
    Vector resultDescDb = CenopeDegeCambiosDesc.search(_conn, strCondInsertCambios, strOrdenacionCambios);

    //se toma el cambio mas reciente
    CenopeDegeCambiosDesc cambDesc = (CenopeDegeCambiosDesc)resultDescDb.elementAt(0);

    // The change row mirrors the descargo just saved, not the request. Ids of 0 or less are stored
    // as null.
    if (_descDb.getIdIngeRelMotivoTipogr() > 0)
        cambDesc.setIdIngeRelMotivoTipogr(_descDb.getIdIngeRelMotivoTipogr());
    else
        cambDesc.setNullIdIngeRelMotivoTipogr();

    if (_descDb.getCodRepos() != null)
        cambDesc.setCodRepos(_descDb.getCodRepos());
    else
        cambDesc.setNullCodRepos();

    if (_descDb.getFecHorIniReposTs() != null)
        cambDesc.setFecHorIniReposTs(_descDb.getFecHorIniReposTs());
    else
        cambDesc.setNullFecHorIniReposTs();

    if (_descDb.getFecHorFinReposTs() != null)
        cambDesc.setFecHorFinReposTs(_descDb.getFecHorFinReposTs());
    else
        cambDesc.setNullFecHorFinReposTs();

    if (_descDb.getFecHorIniTs() != null)
        cambDesc.setFecHorIniTs(_descDb.getFecHorIniTs());
    else
        cambDesc.setNullFecHorIniTs();

    if (_descDb.getFecHorFinTs() != null)
        cambDesc.setFecHorFinTs(_descDb.getFecHorFinTs());
    else
        cambDesc.setNullFecHorFinTs();

    if (_descDb.getFecHorIniIntTs() != null)
        cambDesc.setFecHorIniIntTs(_descDb.getFecHorIniIntTs());
    else
        cambDesc.setNullFecHorIniIntTs();

    if (_descDb.getFecHorFinIntTs() != null)
        cambDesc.setFecHorFinIntTs(_descDb.getFecHorFinIntTs());
    else
        cambDesc.setNullFecHorFinIntTs();

    if (_descDb.getFecHorIniRevTs() != null)
        cambDesc.setFecHorIniRevTs(_descDb.getFecHorIniRevTs());
    else
        cambDesc.setNullFecHorIniRevTs();

    if (_descDb.getFecHorFinRevTs() != null)
        cambDesc.setFecHorFinRevTs(_descDb.getFecHorFinRevTs());
    else
        cambDesc.setNullFecHorFinRevTs();

    // A stored 0 minutes becomes null in the change row, while the descargo keeps 0.
    if (_descDb.getNumMinRepEmerg() > 0)
        cambDesc.setNumMinRepEmerg(_descDb.getNumMinRepEmerg());
    else
        cambDesc.setNullNumMinRepEmerg();


    // An empty work text is stored as null in the change row.
    if (_descDb.getDesTrabajoARealizar() != null && _descDb.getDesTrabajoARealizar().compareTo("") != 0)
        cambDesc.setDesTrabajoARealizar(_descDb.getDesTrabajoARealizar());
    else
        cambDesc.setNullDesTrabajoARealizar();

    if (_descDb.getIdCausa() > 0)
        cambDesc.setIdCausa(_descDb.getIdCausa());
    else
        cambDesc.setNullIdCausa();

    if (_descDb.getCodMotivacion() != null)
        cambDesc.setCodMotivacion(_descDb.getCodMotivacion());
    else
        cambDesc.setNullCodMotivacion();

    if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
        if (_descDb.getOrigen() != null)
            cambDesc.setOrigen(_descDb.getOrigen());
        else
            cambDesc.setNullOrigen();
    }

    if (_descDb.getNotaEjercicio() != null){
      cambDesc.setNotaEjercicio(_descDb.getNotaEjercicio());
    } else {
      cambDesc.setNullNotaEjercicio();
     }
    // The note dates are only overwritten when present, so a null keeps whatever the previous
    // change row held. The note text above is cleared instead.
    if (_descDb.getFecNotaTs() != null){
       cambDesc.setFecNotaTs(_descDb.getFecNotaTs());
    }
    if (_descDb.getFecFinNotaTs() != null){
      cambDesc.setFecFinNotaTs(_descDb.getFecFinNotaTs());
    }

    cambDesc.setFecHorCambioTs(fechaActual);

    if (_descDb.getIdDegeEstado() != 1 && (_descDb.getIdDegeEstado() != 2 || CenOpeShared.getActivateRequirementsEnel().longValue() != 1))  {
      cambDesc.setCodUsuCambio(_descModRq.getCodUsuarioAct());
    } else {
      cambDesc.setCodUsuCambio(_descModRq.getCodUsuarioAct());
    }

    // These extra fields are taken from the request, not from the descargo.
    if (CenOpeShared.getOpeActivaFlagCamposExtra()) {
        if (_descModRq.getConsecuencia() != null) {
            cambDesc.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            cambDesc.setNullConsecuencia();
        }
        if (_descModRq.getDuracion() != null) {
            cambDesc.setDuracion(_descModRq.getDuracion());
        } else {
            cambDesc.setNullDuracion();
        }
        if (_descModRq.getConsecuencia() != null) {
            cambDesc.setConsecuencia(_descModRq.getConsecuencia());
        } else {
            cambDesc.setNullConsecuencia();
        }
        if (_descModRq.getPreaviso() != null) {
            cambDesc.setPreaviso(_descModRq.getPreaviso());
        } else {
            cambDesc.setNullPreaviso();
        }
        if (_descModRq.getCondicionEsp() != null) {
            cambDesc.setCondicionEsp(_descModRq.getCondicionEsp());
        } else {
            cambDesc.setNullCondicionEsp();
        }
        if (_descModRq.getCondicionPrev() != null) {
            cambDesc.setCondicionPrev(_descModRq.getCondicionPrev());
        } else {
            cambDesc.setNullCondicionPrev();
        }
        if (_descModRq.getCondicionFin() != null) {
            cambDesc.setCondicionFin(_descModRq.getCondicionFin());
        } else {
            cambDesc.setNullCondicionFin();
        }
        if (_descModRq.getAfectaComent() != null) {
            cambDesc.setAfectaComent(_descModRq.getAfectaComent());
        } else {
            cambDesc.setNullAfectaComent();
        }
        if (!_descModRq.IsNullNecGestionable()) {
            cambDesc.setNecGestionable(_descModRq.getNecGestionable() == 1);
        } else {
            cambDesc.setNullNecGestionable();
        }
        if (!_descModRq.IsNullNecDiurnos()) {
            cambDesc.setNecDiurnos(_descModRq.getNecDiurnos() == 1);
        } else {
            cambDesc.setNullNecDiurnos();
        }
        if (!_descModRq.IsNullNecLaborable()) {
            cambDesc.setNecLaborable(_descModRq.getNecLaborable() == 1);
        } else {
            cambDesc.setNullNecLaborable();
        }
        if (!_descModRq.IsNullAfectaGrupos()) {
            cambDesc.setAfectaGrupos(_descModRq.getAfectaGrupos() == 1);
        } else {
            cambDesc.setNullAfectaGrupos();
        }
    }
    if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
        if (!_descModRq.isNullEquipamientoPrincipal()){
            cambDesc.setEquipoPrincipal(_descModRq.getEquipamientoPrincipal());
        }else{
            cambDesc.setNullEquipoPrincipal();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullOns()){
            cambDesc.setOns(_descModRq.getOns() == 1);
        }else{
            cambDesc.setNullOns();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodNaturaleza()){
            cambDesc.setCodNaturaleza(_descModRq.getCodNaturaleza());
        }else{
            cambDesc.setNullCodNaturaleza();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodTipoIntervencion()){
            cambDesc.setCodTipoIntervencion(_descModRq.getCodTipoIntervencion());
        }else{
            cambDesc.setNullCodTipoIntervencion();
        }
    }
    if (CenOpeShared.getDegeDatosOns()) {
        if (!_descModRq.isNullCodCaracterizacion()){
            cambDesc.setCodCaracterizacion(_descModRq.getCodCaracterizacion());
        }else{
            cambDesc.setNullCodCaracterizacion();
        }
    }
    // This field is written whatever the ONS switch says, unlike on the descargo.
    if (!_descModRq.isNullCargarCentral()){
        cambDesc.setCargarCentral(_descModRq.getCargarCentral() == 1);
    }else{
        cambDesc.setNullCargarCentral();
    }
    if (CenOpeShared.getOpeInformeIntervenciones()) {
        if (!_descModRq.isNullCambioTrabajo()){
            cambDesc.setCambioTrabajo(_descModRq.getCambioTrabajo() == 1);
        }else{
            cambDesc.setNullCambioTrabajo();
        }
        if (!_descModRq.isNullCambioDatosEjec()){
            cambDesc.setCambioDatosEjec(_descModRq.getCambioDatosEjec() == 1);
        }else{
            cambDesc.setNullCambioDatosEjec();
        }
        if (!_descModRq.isNullCambioDatosOns()){
            cambDesc.setCambioDatosOns(_descModRq.getCambioDatosOns() == 1);
        }else{
            cambDesc.setNullCambioDatosOns();
        }
        if (!_descModRq.isNullCambioCausa()){
            cambDesc.setCambioCausa(_descModRq.getCambioCausa() == 1);
        }else{
            cambDesc.setNullCambioCausa();
        }
    }
    if (CenOpeShared.getOpeActResponsableDeges()) {
        if(_descModRq.getResponsable() == null){
            cambDesc.setNullResponsable();
        } else{
            cambDesc.setResponsable(_descModRq.getResponsable());
        }
        if(_descModRq.getTelefono()== null){
            cambDesc.setNullTelefono();
        }else{
            cambDesc.setTelefono(_descModRq.getTelefono());
        }
    }

    // Relevante is copied from the request even when the descargo kept its stored value.
    cambDesc.setRelevante(_descModRq.getRelevante());

    cambDesc.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
    cambDesc.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

    if (_descModRq.getNeomante() == null) {
      cambDesc.setNullNeomante();
    } else {
      cambDesc.setNeomante(_descModRq.getNeomante());
    }

    // With history on, every change becomes a new row keyed by newId, pointing at the current
    // comment id.
    if (CenOpeShared.getOpeHistoricoAlteraciones()) {


      cambDesc.setIdDegeComentario(_descModRq.getIdDegeComentario());

      // First insert
      cambDesc = cambDesc.copy();
      cambDesc.newId(_conn);
      cambDesc.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
      if (!cambDesc.insert(_conn))
        return false;
    } else {
      // Without history, the latest change row is updated in place, except in state 1, or in state
      // 2 with the requirements switch equal to 1; those two cases insert a new row instead. The
      // detail change rows below follow the same rule.
      if (_descDb.getIdDegeEstado() != 1 && (_descDb.getIdDegeEstado() != 2 || CenOpeShared.getActivateRequirementsEnel().longValue() != 1))  {
        if (!cambDesc.update(_conn)) {
          return false;
        }
      } else {
        cambDesc.setIdDegeComentario(_descModRq.getIdDegeComentario());

        // Second insert
        cambDesc = cambDesc.copy();
        cambDesc.newId(_conn);
        cambDesc.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
        if (!cambDesc.insert(_conn)) {
          return false;
        }
      }
    }

    //------------------------------------------------------------------------
    //Buscar detalhe

    _descModRq.setOptimistLock(_descDb.getOptimistLock());
    // All rows written in this call share the single fechaActual read at the start.
    _descModRq.setFecHorSolicitudTs(fechaActual);


    Vector descModList = _descModRq.getDetalle();
    int numDet = descModList.size();
    String strCondi = new String("ID_DEGE_DESCARGO = ") + _descDb.getIdDegeDescargo();
    String strOrden = "ID_DEGE_DETALLE";
    Vector resulDetalle = CenopeDegeDetalle.search(_conn, strCondi, strOrden);
    int numDetDb = resulDetalle.size();

    // Detail work needs rows on both sides; the request detail vector must not be null.
    if (numDet>0 && numDetDb>0) {

    CenopeDegeDetalle detalleDb = null;
    CenopeDegeCambiosDet cambDet = null;

    // Request rows are matched to stored rows by detail id. A request row with no match updates
    // nothing, but its tramos below are still rewritten.
    for (int i=0; i<numDet; i++) {

        CenOpeDegeData._DescargoData descModReg = (CenOpeDegeData._DescargoData) descModList.elementAt(i);

        for (int j=0; j<numDetDb; j++) {

            detalleDb = (CenopeDegeDetalle) resulDetalle.elementAt(j);

            if (detalleDb.getIdDegeDetalle() == descModReg.getIdDegeDetalle()) {

              // Only the available power is changed on a detail row.
              detalleDb.setPotDisponible(descModReg.getPotDisponible());
              detalleDb.setCodUsuarioAct(new Long(_header.getUser().getId()).toString());
              detalleDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

              if ( !detalleDb.update(_conn) ) { return false; }

              //Salida obligatoria datos para tabla de cambios
              descModReg.setCodDegeDescargosUsu(detalleDb.getCodDegeDescargosUsu());
              // These values are copied back into the request for the event sent below.
              descModReg.setCodNodoAsociado(detalleDb.getCodNodoAsociado());

              String strCondiCambios = new String("ID_DEGE_DESCARGO = ") + _descDb.getIdDegeDescargo() + new String("AND ID_DEGE_DETALLE = ") + detalleDb.getIdDegeDetalle();
              String strOrdenCambios = "ID_DEGE_DETALLE";
              // At least one change row must exist for each matched detail, since element 0 is
              // read.
              Vector vCambDet = CenopeDegeCambiosDet.search(_conn, strCondiCambios, strOrdenCambios);

              cambDet = (CenopeDegeCambiosDet)vCambDet.elementAt(0);
              cambDet.setPotDisponible(detalleDb.getPotDisponible());
              cambDet.setCodUsuarioAct(detalleDb.getCodUsuarioAct());
              // This takes the update time just set on the detail, so both rows share fechaActual.
              cambDet.setFecHorActExtended(detalleDb.getFecHorAct());

              cambDet.setFecHorCambioTs(fechaActual);

              if (CenOpeShared.getOpeHistoricoAlteraciones()) {
                cambDet = cambDet.copy();
                cambDet.newId(_conn);
                if (!cambDet.insert(_conn))
                  return false;
              } else {
                // This uses the same update-or-insert rule as the descargo change row above.
                if (_descDb.getIdDegeEstado() != 1 && (_descDb.getIdDegeEstado() != 2 || CenOpeShared.getActivateRequirementsEnel().longValue() != 1)) {
                  if (!cambDet.update(_conn))
                    return false;
                } else {
                  cambDet = cambDet.copy();
                  cambDet.newId(_conn);
                  if (!cambDet.insert(_conn))
                    return false;
                }

                // The event is sent only without history and outside state 1.
                if (_descDb.getIdDegeEstado() != 1) {
                //Send the changes
                  insertEvent(_conn, 4, new String("DESGE"), new String("U"), _descModRq, descModReg);
                }
              }
            }
          }


          // Tramo de descargo de Generacion
          Vector vTramos = null;

          vTramos = descModReg.getTramos();
          int iNumTramos = 0;
          iNumTramos = vTramos.size();

          // Tramos are replaced wholesale: existing ones are deleted and the request's list is
          // inserted with its position as the index. An empty list keeps the stored tramos. If the
          // delete reports false, nothing is inserted and the method carries on.
          if (iNumTramos > 0) {
            CenOpeDegeData._TramoData refTramo = null;
            boolean tramoDeleted = deleteDetTramos(_conn, descModReg.getIdDegeDetalle());
            if (tramoDeleted) {
            for (int iTramo = 0; iTramo < iNumTramos; iTramo++) {
              refTramo = (CenOpeDegeData._TramoData) vTramos.elementAt(iTramo);
              // The tramo inserts go through the header's connection, while the delete above uses
              // _conn.
              insertTramo(_header.getConn(), refTramo, _descModRq, descModReg.getIdDegeDetalle(), iTramo);
              insertAlternativeTramo( _header.getConn(),
                                      refTramo,
                                      _descModRq,
                                      descModReg.getIdDegeDetalle(),
                                      iTramo,
                                      fechaActual);
            }
            }
          }
        }
      }

      // Only state 2 goes on to the alternative update, and its result becomes the method's
      // result. This is reached only when both the request and the database have detail rows.
      if (_descDb.getIdDegeEstado() == 2)
        return updateAlternativeDescargosGeneracion(_conn, _descModRq);
    }
    return true;
  }

}
