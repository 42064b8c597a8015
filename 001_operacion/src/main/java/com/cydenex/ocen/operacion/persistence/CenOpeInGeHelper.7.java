package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Persistence helper for updating an existing InGe incidence together with its comment, its
 * tramos, the related unavailabilities and its history.
 */
public class CenOpeInGeHelper {

  /**
   * Updates incidence data.getId() and everything hanging from it, all through con. Nothing here
   * commits or rolls back, so an exception leaves already-executed writes to the caller's
   * transaction handling. Missing cause or motive throws BusinessRuleException. Deleting a tramo
   * with no registers to restore throws code -100.
   */
  public static void updateInGe(
      CenOpeInGeIncidenciaData data,
      Connection con,
      ResourceBundle errorBundle,
      String sTexto,
      CenOpeRqHeaderData header)
      throws GcgcCorruptedRegisterException,
          SQLException,
          BusinessRuleException,
          GcqsQuerySystemException {

    boolean bAdd = false;
    Date dFechaActual = null;
    // Never changes in this method, so guardarEnHistorico always receives true.
    boolean bCambiosCampos = true;

    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getId());
    CenopeIngeComentarios comentario = null;

    // One timestamp from the header's system date is reused for every row written below, so the
    // comment, incidence, discharge and tramos all carry the same update time.
    dFechaActual = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());

    String comentarios = new String("");
    // Created per call because SimpleDateFormat keeps mutable state. It renders the unavailability
    // start in the text form that findIdTramo receives.
    SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // A new comment row is created only when history is kept and the comment is non-empty.
    // Otherwise the latest existing comment is reused.
    if ((data.getGuardarHistorico())
        && ((data.getComentario() != null) && (data.getComentario().compareTo("") != 0))) {
      comentario = new CenopeIngeComentarios();
      comentario.newId(con);
      comentario.setFecHorComentarioTs(new java.sql.Timestamp(dFechaActual.getTime()));
      bAdd = true;
    } else {
      // With history of alterations on and no comment text, the comment with the greatest
      // FEC_HOR_ACT for this incidence is taken. If the incidence has no comment rows,
      // elementAt(0) throws.
      if (CenOpeShared.getOpeHistoricoAlteraciones()
          && ((data.getComentario() == null) || (data.getComentario().compareTo("") == 0))) {
        String where =
            new String("ID_INGE_INCIDENCIA = ")
                + incidencia.getIdIngeIncidencia()
                + " AND FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_INGE_COMENTARIOS "
                + " WHERE ID_INGE_INCIDENCIA = "
                + incidencia.getIdIngeIncidencia()
                + ")";
        Vector resul = CenopeIngeComentarios.search(con, where, "");
        comentario = (CenopeIngeComentarios) resul.elementAt(0);
      } else {
        long lIdComentario = getLastComentario(incidencia.getIdIngeIncidencia(), header);
        comentario = CenopeIngeComentarios.read(con, lIdComentario);
      }
    }

    if (bAdd) {
      comentario.setCodUsuarioComentario(data.getUsuarioSolicitud());
      comentario.setIdIngeIncidencia(data.getId());
      comentario.setCodUsuarioAct(data.getCodigoUsuarioAct());
      comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    }
    if (comentario != null) {
      comentarios = comentarios + data.getComentario();
      comentario.setDesComentario(comentarios);
    }
    // Insert happens after the description is set, so the new row is stored with its text.
    if (bAdd) comentario.insert(con);

    // Only a reused comment with new text is written back. A reused comment with an empty text
    // gets its description set in memory but is not updated.
    if ((!data.getGuardarHistorico())
        && ((data.getComentario() != null) && (data.getComentario().compareTo("") != 0))) {
      comentario.update(con);
    }

    // With history of alterations on, an update that reports no changes skips everything below:
    // fields, tramos, unavailabilities and history.
    if (!CenOpeShared.getOpeHistoricoAlteraciones() || data.getCambios()) {

      // Izo que no se almacene un null
      if (data.getCodigoReposicion() != null) incidencia.setCodRepos(data.getCodigoReposicion());
      else incidencia.setNullCodRepos();

      // Each optional field is set to NULL explicitly when absent, so clearing a value in the
      // request clears it in the row instead of keeping the old one.
      if (data.getFechaInicioReposicion() != null)
        incidencia.setFecHorIniReposTs(
            new java.sql.Timestamp(data.getFechaInicioReposicion().getTime()));
      else incidencia.setNullFecHorIniReposTs();

      if (data.getFechaFinReposicion() != null)
        incidencia.setFecHorFinReposTs(
            new java.sql.Timestamp(data.getFechaFinReposicion().getTime()));
      else incidencia.setNullFecHorFinReposTs();

      if (data.getTiempoReposicion() != null)
        incidencia.setNumMinRepEmerg(data.getTiempoReposicion());
      else incidencia.setNullNumMinRepEmerg();

      if (data.getFechaInicioEjecucion() != null)
        incidencia.setFecHorIniTs(new java.sql.Timestamp(data.getFechaInicioEjecucion().getTime()));
      else incidencia.setNullFecHorIniTs();

      if (data.getFechaFinEjecucion() != null)
        incidencia.setFecHorFinTs(new java.sql.Timestamp(data.getFechaFinEjecucion().getTime()));
      else incidencia.setNullFecHorFinTs();

      if (data.getFechaInicioRevision() != null)
        incidencia.setFecHorIniRevTs(
            new java.sql.Timestamp(data.getFechaInicioRevision().getTime()));
      else incidencia.setNullFecHorIniRevTs();

      if (data.getFechaFinRevision() != null)
        incidencia.setFecHorFinRevTs(new java.sql.Timestamp(data.getFechaFinRevision().getTime()));
      else incidencia.setNullFecHorFinRevTs();

      if (data.getCodigoVMDiaria() != null) incidencia.setIndVmDiaria(data.getCodigoVMDiaria());
      else incidencia.setNullIndVmDiaria();

      if (data.getCodigoVMIntradiaria() != null)
        incidencia.setIndVmIntradiaria(data.getCodigoVMIntradiaria());
      else incidencia.setNullIndVmIntradiaria();

      if (data.getCodigoVMSecundaria() != null)
        incidencia.setIndVmSecundaria(data.getCodigoVMSecundaria());
      else incidencia.setNullIndVmSecundaria();

      if (data.getCodigoVMDesvios() != null)
        incidencia.setIndVmDesvios(data.getCodigoVMDesvios());
      else incidencia.setNullIndVmDesvios();

      if (data.getCodigoVMTerciaria() != null)
        incidencia.setIndVmTerciaria(data.getCodigoVMTerciaria());
      else incidencia.setNullIndVmTerciaria();

      if (data.getCodigoMargenSustitucion() != null)
        incidencia.setCodMargenSust(data.getCodigoMargenSustitucion());
      else incidencia.setNullCodMargenSust();

      if (data.getCodigoNota() != null) incidencia.setCodNota(data.getCodigoNota());
      else incidencia.setNullCodNota();

      if (data.getCodigoLimitacion() != null)
        incidencia.setCodLimitacion(data.getCodigoLimitacion());
      else incidencia.setNullCodLimitacion();

      if (data.getTrabajoRealizar() != null)
        incidencia.setDesTrabajoARealizar(data.getTrabajoRealizar());
      else incidencia.setNullDesTrabajoARealizar();

      // Exactly one of cause and motive is stored, and the other is nulled. The flag chooses which
      // one is mandatory. The throw happens before incidencia.update, but after the comment was
      // already inserted or updated.
      if (CenOpeShared.getOpeActivateReqManagementCauses()) {
        if (data.getIdCausa() == null) throw new BusinessRuleException();
        incidencia.setIdCausa(data.getIdCausa());
        incidencia.setNullIdIngeRelMotivoTipogr();
      } else {
        if (data.getMotivo() == null) throw new BusinessRuleException();
        incidencia.setIdIngeRelMotivoTipogr(data.getMotivo());
        incidencia.setNullIdCausa();
      }

      if (data.getCodMotivacion() != null) incidencia.setCodMotivacion(data.getCodMotivacion());
      else incidencia.setNullCodMotivacion();

      // Origen de la incidencia
      if (CenOpeShared.getOpeActivateOrigenIngeDege() && (data.getOrigen() > 0))
        incidencia.setOrigen(new Long(data.getOrigen()).toString());

      // Comprobar si Activada nota de ejercicio y modificar los datos correspondientes
      if (CenOpeShared.getOpeActivaNotaEjercicio()) {
        if (data.getNotaEjercicio() != null) incidencia.setNotaEjercicio(data.getNotaEjercicio());
        else incidencia.setNullNotaEjercicio();

        if (data.getFecNota() != null)
          incidencia.setFecNotaTs(new java.sql.Timestamp(data.getFecNota().getTime()));
        else incidencia.setNullFecNotaTs();

        if (data.getFecFinNota() != null)
          incidencia.setFecFinNotaTs(new java.sql.Timestamp(data.getFecFinNota().getTime()));
        else incidencia.setNullFecFinNotaTs();
      } // fin if nota ejercicio

      if (CenOpeShared.getOpeIngeDatosOns()) {
        // Unlike the fields above, these three are only overwritten when present. A null keeps the
        // stored value.
        if (data.getCodNaturaleza() != null) incidencia.setCodNaturaleza(data.getCodNaturaleza());
        if (data.getCodTipoIntervencion() != null)
          incidencia.setCodTipoIntervencion(data.getCodTipoIntervencion());
        if (data.getCodCaracterizacion() != null)
          incidencia.setCodCaracterizacion(data.getCodCaracterizacion());
      }

      // Zero means no main equipment was chosen, and the stored one is kept.
      if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal() && (data.getEquipoPrincipal() != 0))
        incidencia.setEquipoPrincipal(data.getEquipoPrincipal());

      // Only a true value is written, so this path can never reset ons to false.
      if (CenOpeShared.getOpeIngeDatosOns() && (data.getOns()))
        incidencia.setOns(data.getOns());

      if (CenOpeShared.getOpePeriodicidade() && (data.getCodReposEmerg() != null))
        incidencia.setCodReposEmerg(data.getCodReposEmerg());

      incidencia.setCargarCentral(data.getCargarCentral());

      // Activar flag relevante
      if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
        incidencia.setRelevante(data.getRelevante() == 1L);

      if (data.getIndInterrupcion() != null)
        incidencia.setIndInterrupcion(data.getIndInterrupcion());

      incidencia.setCodTipoInterrupcion(data.getCodTipoInterrupcion());

      incidencia.setNeomante(data.getNeomante());

      incidencia.setCodUsuarioAct(data.getCodigoUsuarioAct());
      incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      // Set just before update, with the value sent in the request, not the one read on line 39.
      incidencia.setOptimistLock(data.getOptimistLock());

      incidencia.update(con);

      // Descargo asociado
      if (new Long(data.getModInge()) != null) {
        CenopeDegeDescargos descDB = CenopeDegeDescargos.read(con, data.getIdDegeDescargo());
        // A discharge id with no row is skipped without error.
        if (descDB != null) {
          descDB.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
          descDB.setCodUsuarioAct(data.getCodigoUsuarioAct());
          descDB.setModInge(data.getModInge());
          if (CenOpeShared.getOpeIngeDegeActFlagRelevante())
            descDB.setRelevante(data.getRelevante() == 1L);
          descDB.update(con);
        }
      } else if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
        CenopeDegeDescargos descDB = CenopeDegeDescargos.read(con, data.getIdDegeDescargo());
        if (descDB != null) {
          descDB.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
          descDB.setCodUsuarioAct(data.getCodigoUsuarioAct());
          descDB.setRelevante(data.getRelevante() == 1L);
          descDB.update(con);
        }
      }

      Vector vTramo = null;
      Vector vTramos = new Vector();
      List vAplicaciones = null;
      CenopeComunAplicaciones pAplicacion = null;
      for (int i = 0; i < data.getListaGruposCount(); i++) {
        for (int j = 0; j < data.getGrupo(i).getListaTramosCount(); j++) {
          CenOpeInGeTramoData tramo = data.getGrupo(i).getTramo(j);
          // Actions are matched case-insensitively. Tramos with any other action are left
          // untouched.
          if (tramo.getAction().equalsIgnoreCase("INSERT")) {
            // inserting new records
            CenopeIngeTramos rec = new CenopeIngeTramos();
            rec.newId(con);
            rec.setIdIngeDetalle(data.getGrupo(i).getId());
            rec.setIdIngeIncidencia(data.getId());
            rec.setFecHorIniTs(new java.sql.Timestamp(tramo.getFechaInicio().getTime()));
            rec.setFecHorFinTs(new java.sql.Timestamp(tramo.getFechaFin().getTime()));
            // Available power is stored as float, which matters for the change check on UPDATE.
            rec.setPotDisponible(tramo.getPotenciaDisponible().floatValue());
            rec.setNumOrden(tramo.getOrden());
            rec.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            rec.setCodUsuarioAct(data.getCodigoUsuarioAct());
            rec.setEneIndisponible(tramo.getEneIndisponible());

            // asignamos el tipo de inspeccion a la tabla del tramo
            if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()) {

              rec.setTipoInspeccion(tramo.getTipoInspeccion());
            }

            if (CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
              if (tramo.getIdIngeTramosRepos() != null)
                rec.setIdIngeTramosRepos(tramo.getIdIngeTramosRepos());
            }

            // Activacion Flag Indisponibilidad por acuerdo de ejecucion
            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
              if (data.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null)
                rec.setAcuerdoEjecucion(
                    data.getGrupo(i).getTramo(j).getAcuerdoEjecucion().equals(new Long(1)));
            }

            // Guardar datos para interruptible de ingestion
            if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
              if (data.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
                rec.setPotIndisponible(data.getGrupo(i).getTramo(j).getPotIndisponible());
              }
              if (data.getGrupo(i).getTramo(j).getAcum() != null) {
                rec.setAcum(data.getGrupo(i).getTramo(j).getAcum());
              }
              if (data.getGrupo(i).getTramo(j).getVapor() != null) {
                rec.setVapor(data.getGrupo(i).getTramo(j).getVapor());
              }
            }

            rec.insert(con);

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {

              // Looked up on header.getConn(), not con, and repeated for every tramo. One NUOVA
              // variation is written per application.
              vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");

              if (vAplicaciones != null && vAplicaciones.size() > 0)
                for (int k = 0; k < vAplicaciones.size(); k++) {
                  pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
                  insertVariacionesModif(
                      con,
                      header,
                      tramo,
                      data.getGrupo(i).getId(),
                      rec.getIdIngeTramos(),
                      data.getId(),
                      "NUOVA",
                      pAplicacion.getIdAplicacion());
                }
            }

            // Pair of id and start timestamp. ComparadorIngeTramos reads the timestamp at index 1.
            // Deleted tramos are never added.
            vTramo = new Vector(2);
            vTramo.addElement(new Long(rec.getIdIngeTramos()));
            vTramo.addElement(rec.getFecHorIniTs());
            vTramos.addElement(vTramo);
          } else if (tramo.getAction().equalsIgnoreCase("UPDATE")) {
            // updating the records
            boolean bCambio = false;
            CenopeIngeTramos rec = CenopeIngeTramos.read(con, tramo.getId());

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {
              // The change check must run before the setters below overwrite rec with the request
              // values.
              double dValor = tramo.getPotenciaDisponible().doubleValue();

              // Rounds to three decimals before comparing with the stored float. Example: 12.34567
              // becomes 12345.67, rounds to 12346, and gives 12.346.
              dValor = Math.round(dValor * Math.pow(10, 3));
              dValor = dValor / Math.pow(10, 3);

              if (rec.getPotDisponible() != dValor) bCambio = true;

              if (rec.getFecHorIniTs().compareTo(tramo.getFechaInicio()) != 0) bCambio = true;

              if (rec.getFecHorFinTs().compareTo(tramo.getFechaFin()) != 0) bCambio = true;
            }

            rec.setIdIngeDetalle(data.getGrupo(i).getId());
            rec.setIdIngeIncidencia(data.getId());
            rec.setFecHorIniTs(new java.sql.Timestamp(tramo.getFechaInicio().getTime()));
            rec.setFecHorFinTs(new java.sql.Timestamp(tramo.getFechaFin().getTime()));
            rec.setPotDisponible(tramo.getPotenciaDisponible().floatValue());
            rec.setNumOrden(tramo.getOrden());
            rec.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            rec.setCodUsuarioAct(data.getCodigoUsuarioAct());
            rec.setEneIndisponible(tramo.getEneIndisponible());

            if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()) {

              rec.setTipoInspeccion(tramo.getTipoInspeccion());
            }

            // Activacion Flag Indisponibilidad por tiempo de reposicion
            if (CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
              if (tramo.getIdIngeTramosRepos() != null)
                rec.setIdIngeTramosRepos(tramo.getIdIngeTramosRepos());
            }

            // Activacion Flag Indisponibilidad por acuerdo de ejecucion
            if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
              if (data.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null)
                rec.setAcuerdoEjecucion(
                    data.getGrupo(i).getTramo(j).getAcuerdoEjecucion().equals(new Long(1)));
            }

            // Guardar datos para interruptible de ingestion
            if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
              if (data.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
                rec.setPotIndisponible(data.getGrupo(i).getTramo(j).getPotIndisponible());
              }
              if (data.getGrupo(i).getTramo(j).getAcum() != null) {
                rec.setAcum(data.getGrupo(i).getTramo(j).getAcum());
              }
              if (data.getGrupo(i).getTramo(j).getVapor() != null) {
                rec.setVapor(data.getGrupo(i).getTramo(j).getVapor());
              }
            }
            rec.update(con);

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {
              // VARIAZIONE rows are written only when power, start or end actually changed.
              if (bCambio) {
                vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");

                if (vAplicaciones != null && vAplicaciones.size() > 0)
                  for (int k = 0; k < vAplicaciones.size(); k++) {
                    pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
                    insertVariacionesModif(
                        con,
                        header,
                        tramo,
                        data.getGrupo(i).getId(),
                        rec.getIdIngeTramos(),
                        data.getId(),
                        "VARIAZIONE",
                        pAplicacion.getIdAplicacion());
                  }
              }
            }

            vTramo = new Vector(2);
            vTramo.addElement(new Long(rec.getIdIngeTramos()));
            vTramo.addElement(rec.getFecHorIniTs());
            vTramos.addElement(vTramo);
          } else if (tramo.getAction().equalsIgnoreCase("DELETE")) {
            long lIdTramo = tramo.getId();
            // Restaurar las indisponibilidades antes de borrar el Tramo
            long lRes = searchIndisp(con, lIdTramo);
            if (lRes == 0) {
              throw new BusinessRuleException(
                  ((CenOpeResourceBundle) errorBundle).getString("CantDeleteIncidRegistersAssociated"),
                  -100);
            }

            // Looks for related unavailabilities whose latest send is in state 'AI'. If any exist,
            // every unavailability of the tramo is re-read and updated below.
            Vector vRes =
                searchIndispAnul(
                    con,
                    new String("C.id_inge_tramos = ")
                        + tramo.getId()
                        + "AND "
                        + "(C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) FROM "
                        + "CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP)) "
                        + "AND C.COD_INGE_ESTADO_IND = 'AI'",
                    "");

            // Actualizar las indisponibilidades relacionadas
            if (vRes != null && vRes.size() > 0) {
              vRes = searchIndispAnul(con, new String("C.id_inge_tramos = ") + tramo.getId(), "");

              long lIdIngeIncidencia = data.getId();
              updateIngeIndisp(con, vRes, lIdIngeIncidencia);
            }

            // borrando registros
            CenopeIngeTramos rec = CenopeIngeTramos.read(con, tramo.getId());
            // The request's lock value is applied before delete.
            rec.setOptimistLock(tramo.getOptimistLock());

            // Modulo de interruptible
            if (CenOpeShared.getActivateRequirementsEnel() == 1) {
              vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");

              if (vAplicaciones != null && vAplicaciones.size() > 0)
                for (int k = 0; k < vAplicaciones.size(); k++) {
                  pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
                  // The tramo id is taken from the request, and the CANCELLAZIONE variations are
                  // written before the row is deleted.
                  insertVariacionesModif(
                      con,
                      header,
                      tramo,
                      data.getGrupo(i).getId(),
                      tramo.getId(),
                      data.getId(),
                      "CANCELLAZIONE",
                      pAplicacion.getIdAplicacion());
                }
            }

            rec.delete(con);
          }
        }
      }

      // Ordenar vector de tramos por fecha
      ComparadorIngeTramos comparador = new ComparadorIngeTramos();
      // Sorted by start time. Equal starts compare as 0 and keep their insertion order, since
      // Collections.sort is stable.
      Collections.sort(vTramos, comparador);

      // Cargar las indisponibilidades asociadas y actualizar su tramo
      GcqsQuerySystem querySystem = null;
      ResultSet rs = null;
      Vector vArgumentsForQuery = null;
      Vector vArguments = new Vector(1);
      long idIncidencia = 0;
      idIncidencia = incidencia.getIdIngeIncidencia();
      try {
        // ejecutar la query para saber si hay indisponiblidades
        vArgumentsForQuery = new Vector(1);
        // The query system expects a vector of argument vectors, with the incidence id passed as a
        // string.
        vArgumentsForQuery.addElement(String.valueOf(idIncidencia));
        vArguments.addElement(vArgumentsForQuery);

        String sMethodName = "CENOPE_MET_INGE_INDISP_ASOCIADAS_INCID";
        querySystem =
            new GcqsQuerySystem(
                sMethodName,
                vArguments,
                header.getUser().getId(),
                header.getUser().getName(),
                header.getProfile().getId(),
                header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();

        Vector vResults = querySystem.getResults();
        String name = null;
        if (vResults.size() > 0) {
          Vector vAux = (Vector) vResults.elementAt(0);
          name = (String) vAux.elementAt(0);

          // Only the first result is used, and only when it is the expected query and carries a
          // ResultSet.
          if (name.equals("CENOPE_QRY_INGE_INDISP_ASOCIADAS_INCID")
              && vAux.elementAt(1) != null) {
            // Hay recuperado un resultSet
            rs = (ResultSet) vAux.elementAt(1);

            while (rs.next()) {
              int j = vTramos.size() - 1;

              long idIngeIndisp = rs.getLong("ID_INGE_INDISP");
              long idIngeDetalle = rs.getLong("ID_INGE_DETALLE");

              Log.getInstance().info("ID_INGE_INDISP: " + idIngeIndisp);
              Log.getInstance().info("ID_INGE_DETALLE: " + idIngeDetalle);

              java.sql.Timestamp fechaIniIndisp = rs.getTimestamp("FEC_HOR_INI_TS");

              String sFecHorIniIndisp = DateTimeFormat.format(fechaIniIndisp);
              Log.getInstance().info("HORA INI INDISP: " + sFecHorIniIndisp);
              CenopeIngeIndisp indispPersistence =
                  CenopeIngeIndisp.read(header.getConn(), idIngeIndisp);

              Log.getInstance().info("Buscamos el tramo al cual se tiene que asociar la indisp.");
              // Relocates each unavailability to the tramo of its detail that covers its start
              // time, since tramos may have been inserted, moved or deleted above.
              long lIdTramos =
                  CenOpeInGeIndispHelper.findIdTramo(
                      con, (CenOpeResourceBundle) header.getErrBundle(), idIngeDetalle, sFecHorIniIndisp);

              // A non-positive id means no covering tramo was found, and the unavailability keeps
              // its current tramo.
              if (lIdTramos > 0) {
                Log.getInstance()
                    .info("Actualizamos el id_inge_tramos: " + lIdTramos + " de la cenope_inge_indisp.");
                indispPersistence.setIdIngeTramos(lIdTramos);
                indispPersistence.update(con);
              }
            }
          }
        }

        // Keeping history adds a new history entry, linked to the comment when one exists.
        // Otherwise the latest entry of the incidence is modified.
        if (data.getGuardarHistorico()) {
          if (comentario != null)
            guardarEnHistorico(
                con,
                data.getId(),
                data.getCodigoUsuarioAct(),
                comentario.getIdIngeComentario(),
                dFechaActual,
                bCambiosCampos,
                data.getCambioTrabajo(),
                data.getCambioDatosEjec(),
                data.getCambioDatosOns(),
                data.getCambioCausa());
          else
            guardarEnHistorico(
                con,
                data.getId(),
                data.getCodigoUsuarioAct(),
                dFechaActual,
                bCambiosCampos,
                data.getCambioTrabajo(),
                data.getCambioDatosEjec(),
                data.getCambioDatosOns(),
                data.getCambioCausa());
        } else
          modificarEnHistorico(
              con,
              incidencia,
              dFechaActual,
              data.getCambioTrabajo(),
              data.getCambioDatosEjec(),
              data.getCambioDatosOns(),
              data.getCambioCausa());
      } finally {
        // Runs even when the query or an update throws. Statements are closed first, then the
        // ResultSet.
        if (querySystem != null) querySystem.closeStatements();
        if (rs != null) rs.close();
      }
    }
  }

  /**
   * Orders [id, start timestamp] vectors by start timestamp, ascending. Elements of any other
   * shape fail with ClassCastException, and a null timestamp fails with NullPointerException.
   */
  public static class ComparadorIngeTramos implements Comparator {
    @Override
    public int compare(Object la, Object lb) {
      java.sql.Timestamp f1 = (java.sql.Timestamp) ((Vector) la).elementAt(1);
      java.sql.Timestamp f2 = (java.sql.Timestamp) ((Vector) lb).elementAt(1);

      int comparacion = 0;

      // Equal instants fall through both tests and return 0.
      if (f1.before(f2)) {
        comparacion = -1;
      } else if (f1.after(f2)) {
        comparacion = 1;
      }

      return comparacion;
    }
  }
}
