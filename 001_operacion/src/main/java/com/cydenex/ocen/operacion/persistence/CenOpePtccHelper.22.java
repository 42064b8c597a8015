package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CenOpePtccHelper
{

  /**
   * Copies executor, area, scope, applicant and supervisor from the permit onto every
   * conditions-and-means record linked to it, stamping audit fields on each; with no linked
   * records nothing is written.
   */
  public void updateCyMsfromPT(CenOpeRqHeaderData oCenOpeRqHeaderData, CenopePtccPermTrabajo pPermTrabajo) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

      // Updating the conditions and means records linked to the work permit
      CenopePtccCondMedios pCondMedios = null;
      Vector vCondMedios = CenopePtccCondMedios.search(oCenOpeRqHeaderData.getConn(),"ID_PERM_TRABAJO = "+pPermTrabajo.getIdPermTrabajo(),null);
      for(int i=0; i< vCondMedios.size(); i++) {
          pCondMedios = (CenopePtccCondMedios)vCondMedios.get(i);
          // A null code clears the id; a non-numeric code makes Long.parseLong throw
          // NumberFormatException before this record is updated.
          pCondMedios.setIdEjecutor((pPermTrabajo.getCodEjecutor() != null) ? Long.parseLong(pPermTrabajo.getCodEjecutor()) : null);
          // Only the value 1 marks the executor as external; any other value stores false.
          pCondMedios.setFlgExterno(pPermTrabajo.getEjecutorExterno() == 1L);
          pCondMedios.setNomEjecutor(pPermTrabajo.getDesEjecutor());
          pCondMedios.setCodServEjecutor(pPermTrabajo.getCodAreaEjec());
          pCondMedios.setEmpresa(pPermTrabajo.getDesAreaEjec());

          pCondMedios.setAlcanceTrabajo(pPermTrabajo.getAlcance());
          pCondMedios.setIdSolicitante(pPermTrabajo.getCodSolicitante() != null ? Long.parseLong(pPermTrabajo.getCodSolicitante()) : null);
          pCondMedios.setIdSupervisor(pPermTrabajo.getCodSupervisor() != null ? Long.parseLong(pPermTrabajo.getCodSupervisor()) : null);

          pCondMedios.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(oCenOpeRqHeaderData).getTime()));
          pCondMedios.setUpdateUser(String.valueOf(oCenOpeRqHeaderData.getUser().getId()));
          pCondMedios.setUpdateProgram("CenOpePtccHelper.updateCyMsfromPT");
          pCondMedios.update(oCenOpeRqHeaderData.getConn());
      }
  }


  /**
   * Función que devuelve true si el PT no es auxiliar, o bien si es un PT auxiliar cuyo PT principal
   * permite implantación móvil del CYM.
   * 
   * @param pPT PT a comprobar
   * @param oCenOpeRqHeaderData cabecera de la petición
   * @return true si se permite implantación móvil
   * @throws SQLException
   * @throws CenBusinessRuleException
   */
  public static boolean getActPtccMobilePTAux(CenopePtccPermTrabajo pPT, CenOpeRqHeaderData oCenOpeRqHeaderData) throws SQLException, CenBusinessRuleException {
      // Stays false when an auxiliary permit has no principal found.
      boolean booReturn = false;

      String strWhere = "";
      if(pPT.getAuxiliar()) {
          // The subquery must yield at most one principal permit, or the database rejects the
          // query.
          strWhere = "ID_PERM_TRABAJO = (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = " + pPT.getIdPermTrabajo() + ")";

          List listPT = CenopePtccPermTrabajo.search(oCenOpeRqHeaderData.getConn(), strWhere, "");
          if(!listPT.isEmpty() && listPT != null){ 
              // Only the first principal returned is checked.
              CenopePtccPermTrabajo pPTprincipal = (CenopePtccPermTrabajo) listPT.get(0);
              // si el PT principal permite implantación móvil, el auxiliar también
              if(getActPtccMobile(pPTprincipal.getFecHorSolicitud())){ 
                  booReturn = true;
              }
          }

      } else {
          // Non-auxiliary permits are always allowed.
          booReturn = true;
      }

      return booReturn;
  }

}
