package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeIngeFuncionHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerError;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Inserts an incidence and its child rows on the connection held by the header, in an order where
 * each child row uses the ids of the rows written before it.
 */
public class CenOpeInGeHelper {

    // Stores a new incidence with its comment, its state, its groups and their intervals,
    // and then updates any linked outage and applications.
    public static long insertInGeFromRela(Vector vecInge,
                                          ICenOpeRelaInsertEvActRequest.Inge inge,
                                          CenOpeRqHeaderData header,
                                          ResourceBundle resource,
                                          Log logInstance
                                          ) throws SQLException,
            BusinessRuleException,
            InvalidResult,
            GcqsQuerySystemException,
            InvalidRequest,
            IllegalArgumentException,
            WorkManagerError,
            WorkException,
            GcgcCorruptedRegisterException{
        ICenOpeRelaInsertEvActRequest.Inge.Descargo descargo = null;
        CenOpeDegeData dege = null;
        CenopeIngeIncidencias incidencia = new CenopeIngeIncidencias();
        CenopeIngeRelEstInc estado = new CenopeIngeRelEstInc();
        CenopeIngeComentarios comentario = new CenopeIngeComentarios();
        boolean bCambiosCampos = false;
        long lCambioTrabajo = 0;
        long lCambioDatosEjec = 0;
        long lCambioDatosOns = 0;
        long lCambioCausa = 0;
        boolean booRet = false;
        String strWhere = null;

        // The cast requires resource to be a CenOpeResourceBundle, or a ClassCastException is
        // thrown. The same text is used both as the outage comment and as the incidence comment.
        Object[] dato = {((CenOpeResourceBundle )resource).getString("Incidence")};
        String sTexto = new String("") + ((CenOpeResourceBundle )resource).getString("IngeDegeCommentInsert", dato);
        String comentarios = new String("");
        comentarios += sTexto;

        Date dFechaActual = null;
        // One system date stamps every row written below, so all rows of this request share a
        // single instant.
        dFechaActual= CenOpeComunHelper.getSystemDate(header);
        // The outage is handled only when the request both declares it and returns a non-null
        // value.
        if(inge.existsDescargo() && inge.getDescargo() != null){
            descargo = inge.getDescargo();
            dege = new CenOpeDegeData(8);
            dege.setIdDegeDescargo(descargo.getIdDegeDescargo());
            // When the request gives state 0, state 7 is used instead.
            if (descargo.getIdDegeEstado() != 0){
                dege.setIdDegeEstado(descargo.getIdDegeEstado());
            }else{
                dege.setIdDegeEstado(7);
            }

            dege.setDesComentario(sTexto);

            dege.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            dege.setCodUsuarioAct(new String(inge.getUsuario()));

            dege.setCodUsuarioComentario(new String(inge.getUsuario()));
            dege.setFecHorCambioTs(new Timestamp(dege.getFecHorAct().getTime()));
            dege.setOptimistLock(descargo.getOptimistLock());
            dege.setCodUsuCambio(inge.getUsuario());
            if(descargo.existsModInge()){
                dege.setCheckModReale(descargo.getModInge());
            }
        }

        // A new incidence always starts in state 1 with numIndisp 0. The state row inserted
        // further down repeats state 1 and must match it.
        incidencia.newId(header.getConn());
            incidencia.setIdIngeEstado(1);
            incidencia.setNumIndisp(0);

        if (inge.getUsuario() != null){
            incidencia.setCodUsuSolicitud(inge.getUsuario());
        }else{
            incidencia.setNullCodUsuSolicitud();
        }
        incidencia.setFecHorSolicitudTs(new Timestamp(dFechaActual.getTime()));
        if (inge.getCodNodoAsociado() != null){
            incidencia.setCodNodoAsociado(inge.getCodNodoAsociado());
        }else{
            incidencia.setNullCodNodoAsociado();
        }
        if(inge.getFechaInicioEjecucion() != null){
            incidencia.setFecHorIniTs(new Timestamp (inge.getFechaInicioEjecucion().getTime()));
        }else{
            incidencia.setNullFecHorIniTs();
        }
        if(inge.getFechaFinEjecucion() != null){
            incidencia.setFecHorFinTs(new Timestamp (inge.getFechaFinEjecucion().getTime()));
        }else{
            incidencia.setNullFecHorFinTs();
        }
        if(CenOpeShared.getOpeActivateReqManagementCauses()){

            // When cause management is active, a missing cause aborts the request before anything
            // is inserted. When a cause is given, the motive type is cleared.
            if(inge.getIdCausa() == null){
                throw new BusinessRuleException();
            }else{
                incidencia.setIdCausa(inge.getIdCausa());
                incidencia.setNullIdIngeRelMotivoTipogr();
            }
        }
        if(inge.getTrabajoRealizar() != null){
            incidencia.setDesTrabajoARealizar(inge.getTrabajoRealizar());
        }else{
            incidencia.setNullDesTrabajoARealizar();
        }
        if(inge.getEquipoPrincipal() != null){
            incidencia.setEquipoPrincipal(inge.getEquipoPrincipal());
        }else{
            incidencia.setNullEquipoPrincipal();
        }
        if(inge.getNatureza() != null){
            incidencia.setCodNaturaleza(inge.getNatureza());
        }else{
            incidencia.setNullCodNaturaleza();
        }
        if(inge.getTipoInter() != null){
            incidencia.setCodTipoIntervencion(inge.getTipoInter());
        }else{
            incidencia.setNullCodTipoIntervencion();
        }

        if(inge.getCaract() != null){
            incidencia.setCodCaracterizacion(inge.getCaract());
        }else{
            incidencia.setNullCodCaracterizacion();
        }
        if(inge.getCargarCentral() != null){
            incidencia.setCargarCentral(inge.getCargarCentral());
        }else{
            incidencia.setNullCargarCentral();
        }
        // Ons is true only for the value 1. A null or any other value gives false.
        if(inge.getOns() != null ) {
            if(inge.getOns().longValue()==1){
                incidencia.setOns(true);
            }else{
                incidencia.setOns(false);
            }
        }else{
            incidencia.setOns(false);
        }
        if(inge.getCodigoReposicion() != null){
            incidencia.setCodRepos(inge.getCodigoReposicion());
        }else{
            incidencia.setNullCodRepos();
        }
        if(inge.getFechaInicioReposicion() != null){
            incidencia.setFecHorIniReposTs(new Timestamp (inge.getFechaInicioReposicion().getTime()));
        }else{
            incidencia.setNullFecHorIniReposTs();
        }
        if(inge.getFechaFinReposicion() != null){
            incidencia.setFecHorFinReposTs (new Timestamp (inge.getFechaFinReposicion().getTime()));
        }else{
            incidencia.setNullFecHorFinReposTs();
        }
        if(inge.getTiempoReposicion() != null){
            incidencia.setNumMinRepEmerg(inge.getTiempoReposicion());
        }else{
            incidencia.setNullNumMinRepEmerg();
        }
        // The emergency restoration code is written only when both the flag and a value are
        // present. Otherwise it is left untouched.
        if(CenOpeShared.getOpePeriodicidade()){
            if (inge.getReposEmerg() != null){
                incidencia.setCodReposEmerg(inge.getReposEmerg());
            }
        }
        if(CenOpeShared.getOpeIngeDegeActFlagRelevante()){
            if (inge.existsRelevante()){
                // Relevante is true only for the value 1. When the flag is active and the field is
                // absent, it defaults to true.
                incidencia.setRelevante(inge.getRelevante() == 1);
            }else{
                incidencia.setRelevante(true);
            }
        }
        // The audit user is the id of the session user from the header, while the requesting user
        // comes from the request itself.
        incidencia.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        // The incidence row goes in first because the comment, state, detail and interval rows all
        // reference its id.
        incidencia.insert(header.getConn());//inserta en las tablas INGE_INCIDENCIA

        //INGE_COMENTARIOS
        comentario.newId(header.getConn());
        comentario.setCodUsuarioComentario(inge.getUsuario());
        comentario.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
        comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
        comentario.setDesComentario(comentarios);
        comentario.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        comentario.insert(header.getConn());

        //INGE_REL_EST_INC
        estado.newId(header.getConn());
        estado.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
        estado.setIdIngeEstado(1);
        estado.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
        estado.setCodUsuario(inge.getUsuario());
        // The state row references the comment just inserted, so the comment has to be written
        // before it.
        estado.setIdIngeComentario(comentario.getIdIngeComentario());
        estado.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        estado.insert(header.getConn());

        Vector listadetalles = new Vector();
        Vector listanom = new Vector();
        Vector listacod= new Vector();
        Vector listagru = new Vector();
        Vector vDetalles = null;
        Vector vDetallesInge = null;
        new CenOpeDegeIngeCodDetalleUsuHelper(header);
        String codDetalleUsu = null;
        List vAplicaciones = null;
        CenopeComunAplicaciones pAplicacion = null;
        boolean indAgrupacion = false;
        // All details are marked as grouped only when the request has more than one group.
        if (inge.getListaGrupos().getGrupoCount()>1){
            indAgrupacion = true;
        }

        for(int i=0; i<inge.getListaGrupos().getGrupoCount(); i++) {
            CenopeIngeDetalle detalle = new  CenopeIngeDetalle();
            detalle.newId(header.getConn());

            String sCodNodoAsociado = inge.getListaGrupos().getGrupo(i).getCodNodoAsociado();

            detalle.setCodNodoAsociado( sCodNodoAsociado );
            detalle.setIndAgrupacion(indAgrupacion);
            detalle.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
            detalle.setPotNominal(inge.getListaGrupos().getGrupo(i).getPotenciaMaxima());
            detalle.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            detalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                // A group is tied to the outage only when the outage has a positive id. It then
                // reuses the user code of the outage detail for the same node, taking the first
                // match. Otherwise a new code is generated.
                if(descargo != null && descargo.existsIdDegeDescargo() && descargo.getIdDegeDescargo()>0){
			detalle.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                // quotes in the node code are doubled so it stays inside the SQL literal
                String sCodNodoSql = sCodNodoAsociado == null ? null : sCodNodoAsociado.replace("'", "''");
                strWhere = new String("ID_DEGE_DESCARGO = ") + descargo.getIdDegeDescargo() + " AND COD_NODO_ASOCIADO = '" + sCodNodoSql + "'" ;
                List vDetalleDege = CenopeDegeDetalle.search(header.getConn(), strWhere, "");

                if ((vDetalleDege != null)&&( vDetalleDege.size()>0)){
                    codDetalleUsu = new String (((CenopeDegeDetalle)vDetalleDege.get(0)).getCodDegeDescargosUsu());
                }else{
                    codDetalleUsu = new String ("");
                }
            }else{
                codDetalleUsu = getCodIngeDetalleUsu(header, sCodNodoAsociado);
            }
            detalle.setCodIngeDetalleUsu(codDetalleUsu);
            // The auxiliary code keeps the last 10 characters of the user code. Any code shorter
            // than 10 characters makes substring throw StringIndexOutOfBoundsException.
            detalle.setCodIngeDetalleUsuAux(codDetalleUsu.substring(codDetalleUsu.length() - 10));

            try{
                // A unique-key violation, error code 1, is reported as a business error carrying
                // code -100.
                detalle.insert(header.getConn());//inserta en las tablas INGE_DETALLE
            }catch(SQLException ex){
                if (ex.getErrorCode() == 1 ){//Error in bbdd: control unique fields
                    throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("ErrorRestrictUniqueInge"),-100);
                }
            }

            // vecInge is filled for the caller with one user code per group, in the same order as
            // the groups in the request.
            vecInge.addElement(codDetalleUsu);
            listanom.addElement(detalle.getCodIngeDetalleUsu());
            listacod.addElement(new Long(new String("") +detalle.getIdIngeDetalle()));
            listagru.addElement(detalle.getCodNodoAsociado());



            // Intervals are inserted after their detail so that they can reference its id. Their
            // order comes from the request's getOrden, not from the loop index.
            for(int j = 0; j<inge.getListaGrupos().getGrupo(i).getTramoCount(); j++) {
                CenopeIngeTramos tramo= new CenopeIngeTramos();
                tramo.newId(header.getConn());

                tramo.setIdIngeDetalle(detalle.getIdIngeDetalle());
                tramo.setIdIngeIncidencia(incidencia.getIdIngeIncidencia());
                if(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaInicio() != null) {
                    tramo.setFecHorIniTs(new Timestamp(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaInicio().getTime()));
                }else{
                    tramo.setNullFecHorIniTs();
                }
                if(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaFin() != null) {
                    tramo.setFecHorFinTs(new Timestamp(inge.getListaGrupos().getGrupo(i).getTramo(j).getFechaFin().getTime()));
                }else{
                    tramo.setNullFecHorFinTs();
                }
                if(inge.getListaGrupos().getGrupo(i).getTramo(j).getPotenciaDisponible() != null) {
                    tramo.setPotDisponible(inge.getListaGrupos().getGrupo(i).getTramo(j).getPotenciaDisponible().floatValue());
                }else{
                    tramo.setNullPotDisponible();
                }
                tramo.setNumOrden(inge.getListaGrupos().getGrupo(i).getTramo(j).getOrden());
                tramo.setEneIndisponible(inge.getListaGrupos().getGrupo(i).getTramo(j).getEneIndisponible());
                // These optional values are set only when present. When absent they are left unset
                // rather than set to null.
                if (inge.getListaGrupos().getGrupo(i).getTramo(j).existsPotenciaIndisponible()){
                    tramo.setPotIndisponible(inge.getListaGrupos().getGrupo(i).getTramo(j).getPotenciaIndisponible());
                }
                if (inge.getListaGrupos().getGrupo(i).getTramo(j).existsAcum()){
                    tramo.setAcum(inge.getListaGrupos().getGrupo(i).getTramo(j).getAcum());
                }
                if (inge.getListaGrupos().getGrupo(i).getTramo(j).existsVapor()){
                    tramo.setVapor(inge.getListaGrupos().getGrupo(i).getTramo(j).getVapor());
                }

                tramo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                tramo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
                tramo.insert(header.getConn());//inserta en las tablas INGE_TRAMOS
            }
        }

        // listadetalles holds three parallel vectors of names, ids and nodes. Index k in each of
        // them refers to the same group, so they must be filled together.
        listadetalles.addElement(listanom);
        listadetalles.addElement(listacod);
        listadetalles.addElement(listagru);

        if(CenOpeShared.getOpeActivateManagementFunctionGroup()){
            String codModoFuncionam = inge.getCodModoFuncionam();
            String user = String.valueOf(header.getUser().getId());
            CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(header.getConn(), user, new Long(incidencia.getIdIngeIncidencia()), codModoFuncionam);
        }

        if(descargo != null && descargo.existsIdDegeDescargo() && descargo.getIdDegeDescargo()>0){
            Vector nombres = new Vector();
            Vector grupos = new Vector();

            // nombres and grupos are filled by the call itself and are not read again in this
            // method.
            getDetallesIncidencia(header.getConn(), incidencia.getIdIngeIncidencia(), nombres, grupos);

            CenopeDegeDescargos descDb = CenOpeDegeHelper.existDege(header.getConn(), descargo.getIdDegeDescargo());
            // An outage already in state 5 or 7 is rejected. By this point the incidence rows have
            // been inserted on the same connection, so undoing them depends on the caller's
            // transaction.
            if((descDb.getIdDegeEstado() == 5) || (descDb.getIdDegeEstado() == 7) ){
                throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("NonValidChangeState"),-100);
            }else{
                // The status change receives the parallel vectors together with the new incidence
                // id. A false result aborts with the message OutageCantChangeStatus.
                booRet = CenOpeDegeHelper.changerStatusDescargosGeneracion(header.getConn(), descDb, dege, listadetalles, resource, incidencia.getIdIngeIncidencia(), header);
                if (!booRet){
                    throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("OutageCantChangeStatus"),-100);
                }
                if(!CenOpeDegeHelper.insertRelEstDesc(header.getConn(), descDb, dege)){
                    Object[] errores = {((CenOpeResourceBundle )resource).getString("OutageStatus"), ((CenOpeResourceBundle )resource).getString("Insert")};
                    throw new BusinessRuleException(((CenOpeResourceBundle )resource).getString("ErrorMakeingActionIn", errores),-100);
                }
                // The event log entry is written only after both the status change and the state
                // relation have succeeded.
                CenOpeDegeHelper.insertRegisterEventLog(header.getConn(), 5, new String("DESGE"), dege, header, "CHANGE");
            }
        }

                // A new incidence has no earlier values, so the history row is written with no
                // changed fields and every change counter at zero.
                guardarEnHistorico(header.getConn(), incidencia.getIdIngeIncidencia(), incidencia.getCodUsuarioAct(), dFechaActual, bCambiosCampos, lCambioTrabajo, lCambioDatosEjec, lCambioDatosOns, lCambioCausa);

        Vector vIdIngeDetalle = null;
        insertRegisterEventLog(header.getConn(), incidencia, header, listagru, listanom);

        //Energia Disponible:
        if (!CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
            CenOpeDegeIngeEnergyHelper.updateIngeEnergies(incidencia.getIdIngeIncidencia(),
                    header.getConn(), header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode(), resource, false);
        }

        if(CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
            // One "NUOVA" variation is recorded for each registered application. No applications
            // means no variations.
            vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
            if (vAplicaciones != null && vAplicaciones.size()>0){
                for(int j=0;j<vAplicaciones.size();j++){
                    pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(j);
                    insertVariaciones(header, incidencia.getIdIngeIncidencia(), "NUOVA", pAplicacion.getIdAplicacion());
                }
            }
        }

        // Returns the id generated for the new incidence.
        return incidencia.getIdIngeIncidencia();
    }

}
