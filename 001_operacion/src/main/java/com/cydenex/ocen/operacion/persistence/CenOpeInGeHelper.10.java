package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDegeIngeConfEstMailHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInGeHelper
{
  public static void updateEstado(CenOpeInGeEstadoData data, Connection con, ResourceBundle resource, String sTexto, CenOpeRqHeaderData header)
  throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest
  {
    CenopeIngeEstados pEstado = null;
    CenopeIngeDetalle pDetalle = null;
    List vList = null;
    String strValue = null;
    long lIdEstadoAnterior = 0;
    boolean booIndCalcPot = false;
    // One timestamp is used for the incidence, the comment and the state row, so all three carry
    // the same instant.
    Date dFechaActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
    CenopeIngeComentarios comentario = new CenopeIngeComentarios();
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia());
    CenopeIngeRelEstInc estado = new CenopeIngeRelEstInc();
    List vAplicaciones = null;
    CenopeComunAplicaciones pAplicacion = null;
    lIdEstadoAnterior = incidencia.getIdIngeEstado();
    String comentarios = new String("");
    // A null or empty description falls back to sTexto.
    if (data.getDescripcion() != null && data.getDescripcion().compareTo("") != 0)
    comentarios = comentarios + data.getDescripcion();
    else
    {
      comentarios = comentarios + sTexto;
    }
    // Going from state 1 to state 2 is refused while the incidence's end time is later than the
    // requested date. For example, an end at 18:00 with a date of 17:00 throws. Equal times pass.
    if ((incidencia.getIdIngeEstado() == 1) && (data.getCodigoEstado() == 2) && (incidencia.getFecHorFinTs().compareTo(new Timestamp(data.getFecha().getTime())) > 0))
    throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("EndDateAfterActualDate"), -100);
    
    
    // This check applies to every target state. It runs before any write, so a refusal here leaves
    // the incidence, comments and states unchanged.
    if (indisponibilidadesAbiertas(con, data.getIdIncidencia(), header))
    {
      throw new BusinessRuleException( ((CenOpeResourceBundle)resource).getString("IndispNotKill"), -100);
    }
    incidencia.setIdIngeEstado(data.getCodigoEstado());
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setCodUsuarioAct(data.getCodigoUsuarioActual());
    incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    incidencia.update(con);
    // The comment is inserted first because the state row stores its id.
    comentario.newId(con);
    comentario.setIdIngeIncidencia(data.getIdIncidencia());
    comentario.setDesComentario(comentarios);
    comentario.setCodUsuarioComentario(data.getCodigoUsuario());
    comentario.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
    comentario.setCodUsuarioAct(data.getCodigoUsuarioActual());
    comentario.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    comentario.insert(con);
    estado.newId(con);
    estado.setIdIngeIncidencia(data.getIdIncidencia());
    estado.setIdIngeEstado(data.getCodigoEstado());
    estado.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
    estado.setCodUsuario(data.getCodigoUsuario());
    estado.setIdIngeComentario(comentario.getIdIngeComentario());
    estado.setCodUsuarioAct(data.getCodigoUsuarioActual());
    estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    estado.insert(con);
    ArrayList listDege = new ArrayList();
    if(existDege(data.getIdIncidencia(), listDege, header))
    {
       CenOpeDegeHelper.changerStatusDegeInge(con, header, data, listDege, resource);
    }
    // Each application returned gets one variation: "CHIUSURA" when the new state equals the
    // closed state, otherwise "CAMBIO_STATO".
    if(CenOpeShared.getActivateRequirementsEnel().longValue() == 1)
    {
      if(incidencia.getIdIngeEstado() == CenOpeShared.getIngeEstadoCerrado())
      {
        vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
        if(vAplicaciones != null && vAplicaciones.size() > 0)
        {
          for(int k = 0; k < vAplicaciones.size(); k++)
          {
            pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
            insertVariaciones(header, incidencia.getIdIngeIncidencia(), "CHIUSURA", pAplicacion.getIdAplicacion());
          }
        }
      }
      else
      {
        vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
        if(vAplicaciones != null && vAplicaciones.size() > 0)
        {
          for(int k = 0; k < vAplicaciones.size(); k++)
          {
            pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(k);
            insertVariaciones(header, incidencia.getIdIngeIncidencia(), "CAMBIO_STATO", pAplicacion.getIdAplicacion());
          }
        }
      }
    }
    // Mail processing runs last, after all rows of the change are written.
    if(CenOpeShared.getOpeDegeIngeActConfEstMail())
    {
      CenOpeDegeIngeConfEstMailHelper.processIngeConfEstMail(incidencia, header);
    }
  }
  
  /**
   * Returns true as soon as one tramo of the incidence has its latest unavailability, by send
   * date, not in state "AI" and ending after the current system time. Older unavailabilities of
   * that tramo are never looked at. No tramos, or tramos with no unavailabilities, gives false.
   */
  public static boolean indisponibilidadesAbiertas(Connection con, long idIncidencia, CenOpeRqHeaderData header)
  throws SQLException, GcqsQuerySystemException, BusinessRuleException
  {
    CenopeIngeTramos tmpTramo = null;
    CenopeIngeIndisp tmpIndisp = null;
    Vector indisponibilidades = null;
    boolean isAbierta= false;
    Timestamp currentDate = CenOpeComunHelper.getSystemDateTs(header);
    Vector tramos = CenopeIngeTramos.search(con,"ID_INGE_INCIDENCIA="+idIncidencia,"");
    for (int i=0;i<tramos.size();i++)
    {
      tmpTramo = (CenopeIngeTramos)tramos.elementAt(i);
      if (CenOpeShared.getActivateValidFechasIndispCierreInge())
      {
        /*
        * Obtengo solo las indisponibilidades enviadas a OpSis. Se ira ordenando, de tal forma que primero salgan las más recientes.
        * (el orden de salida es por fecha de envio descendente)
        */
        indisponibilidades = CenopeIngeIndisp.search(con,"IND_OK_OPSIS = 'S' AND ID_INGE_TRAMOS="+tmpTramo.getIdIngeTramos(),"FEC_HOR_ENVIO_TS DESC");
      }
      else
      {
        /*
        * Obtengo todas las indisponibilidades del tramo. Se ira ordenando, de tal forma que primero salgan las más recientes.
        * (el orden de salida es por fecha de envio descendente)
        */
        indisponibilidades = CenopeIngeIndisp.search(con,"ID_INGE_TRAMOS="+tmpTramo.getIdIngeTramos(),"FEC_HOR_ENVIO_TS DESC");
      }
      if (indisponibilidades.size() > 0)
      {
        // Because of the DESC order, element 0 is the most recently sent unavailability.
        tmpIndisp = (CenopeIngeIndisp)indisponibilidades.elementAt(0);
        // The comparison is strict, so an end time equal to the current time counts as not open.
        if ((!tmpIndisp.getCodIngeEstadoInd().equals("AI")) && tmpIndisp.getFecHorFinTs().compareTo(currentDate)>0)
        {
          /*
          * La indisponibilidad mas reciente no esta en estado AI y su fecha fin
          * supera la fecha actual: sigue abierta.
          */
          isAbierta = true;
          return isAbierta;
        }
      }
      if ( isAbierta )
      break;
    }
    return isAbierta;
  }
  
  /**
   * Splits the groups of an open incidence (state 1) into separate incidences. In total mode,
   * group 0 stays on the original and each further group gets a copy. Otherwise only groups with
   * agrupado false get copies. The Dege data is gathered per group and sent once at the end.
   */
  public static void desagrupar(CenOpeInGeDesagrupacionData data, Connection con, ResourceBundle resource, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException
    {
    long newIdIncidencia;
    Date dFechaActual = null;
    dFechaActual = CenOpeComunHelper.getSystemDate(header);
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia());
    //controllo la consistenza dell'incidencia
    if(incidencia == null)
    {
      Object[] errores = {(new String("")+data.getIdIncidencia())};
      throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("IncedenceNotFound", errores), -100);
    }
    if(incidencia.getIdIngeEstado() != 1)
    {
      throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("IncidenceIsClosed"), -100);
    }
    CenOpeDegeData dataDesc = new CenOpeDegeData(7);
    dataDesc.setFecHorAct(new java.sql.Date(dFechaActual.getTime()));
    if (data.isTotal())
    {
    
      // A null or "-1" motivation leaves the original incidence's motivation as it is.
      if(data.getCodMotivacion(0)!=null && !data.getCodMotivacion(0).equals("-1"))
      {
        CenopeIngeIncidencias first_incid = CenopeIngeIncidencias.read(con,data.getIdIncidencia());
        first_incid.setCodMotivacion(data.getCodMotivacion(0));
        first_incid.update(con);
        }
    
      // Group 0 is reassigned to the same incidence id, so its tramos stay put. Only its grouping
      // flag and audit fields change.
      updateGrupoSeparado(con, data.getGrupo(0).getId(), data.getIdIncidencia(), data, dFechaActual);
      cargarDatosDesagrupar(con, dataDesc, data.getGrupo(0).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      // With a single group, no copies are made.
      for(int i = 1; i < data.getListaGruposCount(); i++)
      {
        newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
        updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
        // copyEstados and copyHistoricoIncidencia must run before copyComentarios. The comment
        // copy remaps comment ids only on state and change rows already on the new incidence, so
        // reversing the order leaves those rows pointing at the original's comments.
        copyEstados(con, data, newIdIncidencia, dFechaActual);
        if(CenOpeShared.getOpeActivateManagementFunctionGroup())
        {
          copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
        }
        copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
        copyComentarios(con, data, newIdIncidencia, dFechaActual);
        cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      }
    }
    else
    {
    
      // Among groups that remain grouped, only the first usable motivation is written to the
      // original incidence.
      boolean updated_motiv=false;
      for(int i = 0; i < data.getListaGruposCount(); i++)
      {
        if(!data.getGrupo(i).getAgrupado())
        {
          newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
          updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
          copyEstados(con, data, newIdIncidencia, dFechaActual);
          if(CenOpeShared.getOpeActivateManagementFunctionGroup())
          {
            copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
          }
          copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
          copyComentarios(con, data, newIdIncidencia, dFechaActual);
          cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
        }
        else
        if(data.getCodMotivacion(i)!=null && !data.getCodMotivacion(i).equals("-1") && !updated_motiv)
        {
          CenopeIngeIncidencias first_incid = CenopeIngeIncidencias.read(con,data.getIdIncidencia());
          first_incid.setCodMotivacion(data.getCodMotivacion(i));
          first_incid.update(con);
          updated_motiv=true;
        }    
      }
    }
        // The motivation list is set only in this overload. The checkIndModificable=false path
        // sends the Dege data without it.
        dataDesc.setCodMotivacionReg(data.getVecMotivacion());
        desagruparDege(con, dataDesc, header);
    }
  
  
  
  /**
   *   Versión especializada para que la incidencia original no cambie en
   *   ninguno de sus datos salvo que vaya a pasar a ser una incidencia con
   *   grupos agrupados. Todos los demás grupos se crearan como incidencias
   *   desagrupadas. El parametro que controla el cambio es el propiedad:
   *   checkIndModificable.
   *   @param data
   *   @param con
   *   @param resource
   *   @param header
   *   @param checkIndModificable
   *  @throws SQLException 
   *  @throws BusinessRuleException 
   *   @throws GcqsQuerySystemException 
   *   @throws GcgcCorruptedRegisterException 
   */
  
  public static void desagrupar(CenOpeInGeDesagrupacionData data, Connection con, ResourceBundle resource, CenOpeRqHeaderData header, boolean checkIndModificable)
  throws GcgcCorruptedRegisterException, SQLException, BusinessRuleException, GcqsQuerySystemException
  {
    // When true, the whole four-argument behaviour applies, including the state-1 check and the
    // motivation update. When false, there is no state check and the original incidence's
    // motivation is never written.
    if(checkIndModificable)
    {
      desagrupar(data, con, resource, header);
      return;
    }
    long newIdIncidencia;
    Date dFechaActual = null;
    dFechaActual = CenOpeComunHelper.getSystemDate(header);
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia());
    //controllo la consistenza dell'incidencia
    if(incidencia == null)
    {
      Object[] errores = {(new String("")+data.getIdIncidencia())};
      throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("IncedenceNotFound", errores), -100);
    }
    CenOpeDegeData dataDesc = new CenOpeDegeData(7);
    dataDesc.setFecHorAct(new java.sql.Date(dFechaActual.getTime()));
    if (data.isTotal())
    {
      updateGrupoSeparado(con, data.getGrupo(0).getId(), data.getIdIncidencia(), data, dFechaActual);
      cargarDatosDesagrupar(con, dataDesc, data.getGrupo(0).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      for(int i = 1; i < data.getListaGruposCount(); i++)
      {
        newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
        updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
        copyEstados(con, data, newIdIncidencia, dFechaActual);
        if(CenOpeShared.getOpeActivateManagementFunctionGroup())
        {
          copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
        }
        copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
        copyComentarios(con, data, newIdIncidencia, dFechaActual);
        cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
      }
    }
    else
    {
      for(int i = 0; i < data.getListaGruposCount(); i++)
      {
        if(!data.getGrupo(i).getAgrupado())
        {
          newIdIncidencia = copyIncidencia(con, data, dFechaActual, i);
          updateGrupoSeparado(con, data.getGrupo(i).getId(), newIdIncidencia, data, dFechaActual);
          copyEstados(con, data, newIdIncidencia, dFechaActual);
          if(CenOpeShared.getOpeActivateManagementFunctionGroup())
          {
            copyFuncionesGrupo(con, data, newIdIncidencia, dFechaActual);
          }
          copyHistoricoIncidencia(con, data, data.getGrupo(i).getId(), newIdIncidencia, dFechaActual);
          copyComentarios(con, data, newIdIncidencia, dFechaActual);
          cargarDatosDesagrupar(con, dataDesc, data.getGrupo(i).getId(), data.getCodigoUsuarioAct(), dFechaActual);
        }
      }
    }
    desagruparDege(con, dataDesc, header);
  }
  
  /**
   * The group leaves its grouping and moves to idIncidencia. Its tramos are then moved too,
   * matched on the original incidence id from data.
   */
  private static void updateGrupoSeparado(Connection con, long idGrupo, long idIncidencia, CenOpeInGeDesagrupacionData data, Date dFechaActual)
  throws SQLException, GcgcCorruptedRegisterException
  {
    CenopeIngeDetalle grupo = CenopeIngeDetalle.read(con, idGrupo);
    grupo.setIndAgrupacion(false);
    grupo.setIdIngeIncidencia(idIncidencia);
    grupo.setCodUsuarioAct(data.getCodigoUsuarioAct());
    grupo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    grupo.update(con);
    updateTramos(con, idGrupo, idIncidencia, data, dFechaActual);
  }
  
  /**
   * Inserts a copy of the original incidence under a new id and returns it. The group's
   * motivation, when set, overrides the copied one. The main equipment comes from the group's
   * associated node. If the group is not found, the copied value is kept.
   */
  private static long copyIncidencia(Connection con, CenOpeInGeDesagrupacionData data, Date dFechaActual, int i)
    throws SQLException
  {
    CenopeIngeIncidencias incidencia = CenopeIngeIncidencias.read(con, data.getIdIncidencia()).copy();
    incidencia.newId(con);
    incidencia.setCodUsuarioAct(data.getCodigoUsuarioAct());
    if((data.getCodMotivacion(i) != null) && (!data.getCodMotivacion(i).equals("-1")))
    {
      incidencia.setCodMotivacion(data.getCodMotivacion(i));
    }
    incidencia.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
    CenopeIngeDetalle grupo = CenopeIngeDetalle.read(con, data.getGrupo(i).getId());

    if (grupo != null)
    {
      incidencia.setEquipoPrincipal(new Long(grupo.getCodNodoAsociado()));
    }

    incidencia.insert(con);
    return incidencia.getIdIngeIncidencia();
  }
  
  private static void copyEstados(Connection con, CenOpeInGeDesagrupacionData data, long newIdIncidencia, Date dFechaActual)
  throws SQLException
  {
    // All state rows of the original are copied. Their comment ids still point at the original's
    // comments until copyComentarios remaps them.
    Vector v = CenopeIngeRelEstInc.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeRelEstInc estado = ((CenopeIngeRelEstInc)v.elementAt(i)).copy();
      estado.newId(con);
      estado.setIdIngeIncidencia(newIdIncidencia);
      estado.setCodUsuarioAct(data.getCodigoUsuarioAct());
      estado.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      estado.insert(con);
    }
  }
  /*************************************************************************************
  * Copio las funciones de grupo de la incidencia original a la nueva incidencia
  **************************************************************************************/
  private static void copyFuncionesGrupo(Connection con, CenOpeInGeDesagrupacionData data, long newIdIncidencia, Date dFechaActual)
  throws SQLException
  {
    Vector v = CenopeIngeFuncionGrupo.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeFuncionGrupo funcionGrupo = ((CenopeIngeFuncionGrupo)v.elementAt(i)).copy();
      funcionGrupo.newId(con);
      funcionGrupo.setIdIngeIncidencia(newIdIncidencia);
      funcionGrupo.setCodUsuarioAct(data.getCodigoUsuarioAct());
      funcionGrupo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      funcionGrupo.insert(con);
    }
  }
  
  private static void updateTramos(Connection con, long idGrupo, long newIdIncidencia, CenOpeInGeDesagrupacionData data, Date dFechaActual)
    throws SQLException, GcgcCorruptedRegisterException
  {
    // Tramos are moved in place, not copied, so they leave the original incidence.
    Vector v = CenopeIngeTramos.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia() + " AND ID_INGE_DETALLE=" + idGrupo, "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeTramos tramo = (CenopeIngeTramos)v.elementAt(i);
      tramo.setIdIngeIncidencia(newIdIncidencia);
      tramo.setCodUsuarioAct(data.getCodigoUsuarioAct());
      tramo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      tramo.update(con);
    }
  }

  private static void copyComentarios(Connection con, CenOpeInGeDesagrupacionData data, long newIdIncidencia, Date dFechaActual)
    throws SQLException, GcgcCorruptedRegisterException
  {
    Vector v = CenopeIngeComentarios.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeComentarios comment = ((CenopeIngeComentarios)v.elementAt(i)).copy();
      // Keep the old id before newId replaces it; it is the key used to find the rows to remap.
      long oldIdComentario = comment.getIdIngeComentario();
      comment.newId(con);
      long newIdComentario = comment.getIdIngeComentario();
      comment.setIdIngeIncidencia(newIdIncidencia);
      comment.setCodUsuarioAct(data.getCodigoUsuarioAct());
      comment.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      comment.insert(con);
      switchEstadoComentario(con, newIdIncidencia, oldIdComentario, newIdComentario);
      switchCambioComentario(con, newIdIncidencia, oldIdComentario, newIdComentario);
    }
  }

  /**
   * Only rows of the new incidence are touched, so the original incidence keeps its own comment
   * links.
   */
  private static void switchEstadoComentario(Connection con, long idIncidencia, long oldIdComentario, long newIdComentario)
    throws SQLException, GcgcCorruptedRegisterException
  {
    Vector v = CenopeIngeRelEstInc.search(con, "ID_INGE_COMENTARIO=" + oldIdComentario + " AND ID_INGE_INCIDENCIA=" + idIncidencia, "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeRelEstInc estado = (CenopeIngeRelEstInc)v.elementAt(i);
      estado.setIdIngeComentario(newIdComentario);
      estado.update(con);
    }
  }

  private static void switchCambioComentario(Connection con, long idIncidencia, long oldIdComentario, long newIdComentario)
    throws SQLException, GcgcCorruptedRegisterException
  {
    Vector v = CenopeIngeCambiosInc.search(con, "ID_INGE_COMENTARIO=" + oldIdComentario + " AND ID_INGE_INCIDENCIA=" + idIncidencia, "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeCambiosInc cambio = (CenopeIngeCambiosInc)v.elementAt(i);
      cambio.setIdIngeComentario(newIdComentario);
      cambio.update(con);
    }
  }

  /**
   * Recupero tutte le correlazioni con le variazioni, devo copiare tutta la storia
   * del gruppo anche sulla nuova incidenza.
   * @param con
   * @param data
   * @param idGrupo
   * @param newIdIncidencia
   * @param dFechaActual
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  private static void copyHistoricoIncidencia(Connection con, CenOpeInGeDesagrupacionData data, long idGrupo, long newIdIncidencia, Date dFechaActual)
    throws SQLException, GcgcCorruptedRegisterException
  {
    // Every change row of the original incidence is copied, whatever group it belongs to. idGrupo
    // is only passed on to switchHistoricoGrupo with the old and new change ids.
    Vector v = CenopeIngeCambiosInc.search(con, "ID_INGE_INCIDENCIA=" + data.getIdIncidencia(), "");
    for(int i = 0; i < v.size(); i++)
    {
      CenopeIngeCambiosInc cambio = ((CenopeIngeCambiosInc)v.elementAt(i)).copy();
      long oldIdCambio = cambio.getIdIngeCambiosInc();
      cambio.newId(con);
      long newIdCambio = cambio.getIdIngeCambiosInc();
      cambio.setIdIngeIncidencia(newIdIncidencia);
      cambio.setCodUsuarioAct(data.getCodigoUsuarioAct());
      // The copied change is attributed to the user doing the split, not to the one who made the
      // original change.
      cambio.setCodUsuCambio(data.getCodigoUsuarioAct());
      cambio.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
      cambio.insert(con);
      switchHistoricoGrupo(con, data, idGrupo, newIdIncidencia, oldIdCambio, newIdCambio, dFechaActual);
    }
  }
  
}
