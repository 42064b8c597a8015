package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;

// State rules and updates for discharge records (Dege) and their link to indisposition states.
public class CenOpeDegeHelper {

    /**
     * Returns true only when estadoIndInst is one of the indisposition codes listed for this Dege
     * state. Any Dege state not listed here gives false, and a null estadoIndInst throws
     * NullPointerException because equals is called on it.
     */
    public static boolean comparaStatesDegeIndInst(long estadoDege,
                                                   String estadoIndInst) throws CenBusinessRuleException {

        boolean booIsNextState = false;
        if (estadoDege==2L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispPropostaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==3L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispRichiestaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==4L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispLettaStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispAnnulataStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==6L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispLettaStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispConcordataStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispRichiestaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==5L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispRifiuta()) || estadoIndInst.equals(CenOpeShared.getCodIndispConcordataStatus())
              || estadoIndInst.equals(CenOpeShared.getCodIndispPropostaStatus()) || estadoIndInst.equals(CenOpeShared.getCodIndispRichiestaStatus())
              || estadoIndInst.equals(CenOpeShared.getCodIndispLettaStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==7L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispConcordataStatus())) {
            booIsNextState = true;
          }
        } else if (estadoDege==1L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispRifiuta())) {
            booIsNextState = true;
          }
        } else if (estadoDege==8L) {
          if (estadoIndInst.equals(CenOpeShared.getCodIndispInCorsoStatus())) {
            booIsNextState = true;
          }
        }
      return booIsNextState;

    }

    public static String equivalenciaStates(long estado) throws CenBusinessRuleException
    {
    String newEstado="";
    // Values outside the int range make parseInt throw NumberFormatException. Codes outside 1 to 8
    // match no case and return the empty string.
    switch (Integer.parseInt(String.valueOf(estado))) {
      case 1:
         newEstado = CenOpeShared.getCodIndispPropostaStatus();
         break;
      case 2:
         newEstado = CenOpeShared.getCodIndispRichiestaStatus();
         break;
      case 3:
         newEstado = CenOpeShared.getCodIndispLettaStatus();
         break;
      case 4:
          newEstado = CenOpeShared.getCodIndispConcordataStatus();
          break;
      case 5:
          newEstado = CenOpeShared.getCodIndispAnnulataStatus();
          break;
      case 6:
          newEstado = CenOpeShared.getCodIndispRifiuta();
          break;
      case 7:
          newEstado = CenOpeShared.getCodIndispInCorsoStatus();
          break;
      case 8:
          newEstado = CenOpeShared.getCodIndispRealizzattaStatus();
          break;
      }
    return newEstado;
    }

    /**
     * Processes the ids in list order and stops at the first record that is missing or fails to
     * insert or update, returning false. Records handled before that point stay written unless the
     * caller rolls back _conn. An empty list returns true, and every element must be a Long.
     */
    public static boolean changerStatusDegeInge(Connection _conn, CenOpeRqHeaderData _header, CenOpeInGeEstadoData _ingeEstadoData, ArrayList _listaDege, ResourceBundle _errorBundle)
        throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException, InvalidRequest {

    int size = 0;
    Timestamp fecHorActTs = null;
    long idDegeDescargo=0;
    CenopeDegeDescargos degeDB = null;
    // One comment object and one history object are reused for every record. newId gives each one
    // a fresh id per iteration.
    CenopeDegeComentarios commentDB = new CenopeDegeComentarios();
    CenopeDegeRelEstDesc relEstDescDB = new CenopeDegeRelEstDesc();
    long idDegeEstado = 0;
    boolean booChangeIndInst=false;

    // Read once, so every comment and history row in this call shares the same timestamp.
    fecHorActTs = CenOpeComunHelper.getSystemDateTs(_header);

     //commentario para todos los descargos relacionados con la programción:
     String desComentario = (((CenOpeResourceBundle)_errorBundle).getString("IngeDegeCommentChangeStatus"));

     //1.obtener cada isf_cenope_sg_degeDescargos de la lista
     size=_listaDege.size();
     for(int i=0;i<size;i++){
       idDegeDescargo= ((Long)_listaDege.get(i)).longValue();
       degeDB = CenopeDegeDescargos.read(_conn, idDegeDescargo);
       if ( degeDB == null ) {
         return false;
       }

       // Empty check: the comment and state history are always written
       if ((_ingeEstadoData.getCodigoEstado()==1L &&
           degeDB.getIdDegeDescargo()!=8L) ||
           _ingeEstadoData.getCodigoEstado()!=2L ||
           degeDB.getIdDegeDescargo()!=7L){

       }
           //grabación datos en isf_cenope_fd_degecomment
           commentDB.setCodUsuarioAct(_ingeEstadoData.getCodigoUsuarioActual());
           commentDB.setFecHorAct(new Date(_ingeEstadoData.getFecha().getTime()));
           commentDB.setIdDegeDescargo(idDegeDescargo);
           commentDB.setFecHorComentarioTs(fecHorActTs);
           commentDB.setCodUsuarioComentario(_ingeEstadoData.getCodigoUsuario());
           commentDB.setDesComentario(desComentario);

           // The comment must get its id and be inserted before the history row, which stores that
           // id.
           commentDB.newId(_conn);
           if(!commentDB.insert(_conn)){
               return false;
           }

           //grabación datos en isf_cenope_fd_degerelestdesc con de datos anteriores
           relEstDescDB.setCodUsuarioAct(_ingeEstadoData.getCodigoUsuarioActual());
           relEstDescDB.setFecHorAct(new Date(_ingeEstadoData.getFecha().getTime()));
           relEstDescDB.setFecHorEstadoTs(fecHorActTs);
           relEstDescDB.setIdDegeDescargo(idDegeDescargo);

           // Maps the Inge state to a Dege state: 1 gives 7 and 2 gives 8. Finalizada applies only
           // while the enable flag is on. Any other state leaves 0 on the record.
           if (_ingeEstadoData.getCodigoEstado()==1L){
             idDegeEstado = 7L;
           } else if (_ingeEstadoData.getCodigoEstado()==2L){
               idDegeEstado = 8L;
           } else if (CenOpeShared.getOpeIngeDegeEnableChangeStateFinish()&&(_ingeEstadoData.getCodigoEstado()==CenOpeShared.getIngeEstadoFinalizada())){
              idDegeEstado = CenOpeShared.getDegeStateFinalizada();
           } else if (_ingeEstadoData.getCodigoEstado()==CenOpeShared.getOpeIngeEstadoCancelada()) {
              idDegeEstado = Long.valueOf(CenOpeShared.getOpeDegeStateAnnulled());
           } else {
              idDegeEstado = 0;
           }

           relEstDescDB.setIdDegeEstado(idDegeEstado);
           relEstDescDB.setCodUsuario(_ingeEstadoData.getCodigoUsuario());
           relEstDescDB.setIdDegeComentario(commentDB.getIdDegeComentario());

           relEstDescDB.newId(_conn);

           if(!relEstDescDB.insert(_conn)){
               return false;
           }

       //actualizar isf_cenope_sg_degeDescargos con datos nuevos
       degeDB.setCodUsuarioAct(_ingeEstadoData.getCodigoUsuarioActual());
       degeDB.setFecHorActExtended(new Date(_ingeEstadoData.getFecha().getTime()));
       degeDB.setIdDegeEstado(idDegeEstado);

       if(!degeDB.update(_conn)){
           return false;
       }

       CenOpeDegeData descRq = new CenOpeDegeData(8);
       descRq.setIdDegeDescargo(degeDB.getIdDegeDescargo());
       // A stored state of 0 is sent on as 7.
       if (degeDB.getIdDegeEstado() != 0){
           descRq.setIdDegeEstado(degeDB.getIdDegeEstado());
       } else{
           descRq.setIdDegeEstado(7L);
       }
       // This is read again on every iteration, so it can differ from fecHorActTs.
       Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(_header);
       descRq.setFecHorActExtended(new Date(fechaActual.getTime()));
       descRq.setUser(_header.getUser());
       descRq.setCodUsuarioAct(degeDB.getCodUsuarioAct());
       // The change time and optimistic lock are taken from the record after its update.
       descRq.setFecHorCambioTs(new Timestamp(degeDB.getFecHorAct().getTime()));
       descRq.setOptimistLock(degeDB.getOptimistLock());

       booChangeIndInst=false;
         // The indisposition is changed only when the flag equals 1. Failure here throws instead
         // of returning false.
         if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
           booChangeIndInst =  changeStatusIndInst(_conn,degeDB,descRq,_errorBundle);
           if (!booChangeIndInst){
              throw new BusinessRuleException(((CenOpeResourceBundle)_errorBundle).getString("IndInstCantChangeStatus"), -100L);
           }
         }



     }

     return true;
  }



 }
