package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInGeHelper {

  /**
   * Returns the incidence tramos whose period overlaps the descargo's start and end time, filtered
   * by the descargo's node groups and function mode. bDelete is always false here.
   */
  public static ArrayList obtainIngesSolapes(CenopeDegeDescargos descDb,
                Connection conn, CenOpeRqHeaderData header, List vDetalles) throws
            CenBusinessRuleException, SQLException, GcqsQuerySystemException{
        Timestamp tsFecHorIni = null;
        Timestamp tsFecHorFin = null;
        CenopeDegeDetalle pCenopeDegeDetalle = null;
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        String sWhereIdDescargo = null;
        Vector vFuncion = null;
        String sFuncion = null;
        ArrayList listGroups = null;
        ArrayList listTramosTemp = null;
        ArrayList listTramosGrupos = null;
        String[] arrWhereGroups = null;
        ArrayList listTramosInge = null;
        boolean bDelete = false;

        tsFecHorIni = descDb.getFecHorIniTs();
        tsFecHorFin = descDb.getFecHorFinTs();

        sWhereIdDescargo = "ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo();
        vFuncion = CenopeDegeFuncionGrupodesc.search(conn, sWhereIdDescargo, null);
        // Only the first function row's mode is used. With no rows, sFuncion stays null.
        if (vFuncion.size() > 0) {
            pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
            sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
        }

        if (vDetalles.size() > 0) {
            listGroups = new ArrayList();
            arrWhereGroups = new String[vDetalles.size()];
            for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
                pCenopeDegeDetalle = (CenopeDegeDetalle) vDetalles.get(iDet);
                if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado())) {
                    listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
                    // Slots are indexed by detail position, so when a node code repeats, its later
                    // slots stay null. When vDetalles is empty, both listGroups and arrWhereGroups
                    // are passed on as null.
                    arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
                }
            }
        }

        // Obtiene el listado de tramos de incidencia
        listTramosInge = CenOpeDegeIngeEnergyHelper.obtainIngeTramosSolapadas(conn,
                header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(),
                listGroups, sFuncion, tsFecHorIni, tsFecHorFin, descDb.getIdDegeDescargo(), bDelete, arrWhereGroups);

        // Ordena la lista de tramos de incidencia por Pot_Disp ASC
        listTramosGrupos = CenOpeDegeIngeEnergyHelper.orderListByPotDispAsc(listTramosInge);

        return listTramosGrupos;
    }

  /**
   * Reads the incidence first so that a missing id gives an "IncedenceNotFound" error, then
   * deletes it by id with the state and descargo checks.
   */
  public static void deleteInGe(CenOpeInGeIncidenciaData data, Connection con,
      ResourceBundle errorBundle, CenOpeRqHeaderData header) throws GcgcCorruptedRegisterException,
      SQLException, BusinessRuleException {

    CenopeIngeIncidencias incidencia = null;

    incidencia = CenopeIngeIncidencias.read(con, data.getId());
    if (incidencia == null){
      // The id is passed as the message argument of the not-found error.
      Object[] errores = {new String("")+data.getId()};

      throw new BusinessRuleException(
          ( (CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores),
          -100);
    }
    deleteInGe(incidencia.getIdIngeIncidencia(), con, errorBundle, header);
  }

  /**
   * When checkIndModificable is true this takes the checked path. Otherwise it deletes without
   * checking the incidence state.
   */
  public static void deleteInGe(CenOpeInGeIncidenciaData data, Connection con,
      ResourceBundle errorBundle, boolean checkIndModificable, CenOpeRqHeaderData header) throws
      GcgcCorruptedRegisterException, SQLException, BusinessRuleException {

    if (checkIndModificable) {
      deleteInGe(data, con, errorBundle, header);
      return;
    }
    CenopeIngeIncidencias incidencia = null;

    incidencia = CenopeIngeIncidencias.read(con, data.getId());
    if (incidencia == null) {
      Object[] errores = {
          new String("") + data.getId()};

      throw new BusinessRuleException(
          ( (CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound",
          errores),
          -100);
    }
    deleteInGe(incidencia.getIdIngeIncidencia(), con, errorBundle, checkIndModificable, header);
  }

  public static void deleteInGe(long loIdIngeIncidencia, Connection con,
                                ResourceBundle errorBundle, CenOpeRqHeaderData header) throws
      GcgcCorruptedRegisterException,
      SQLException,
      BusinessRuleException {
      CenopeIngeIncidencias incidencia = null;
      CenopeDegeDescargos pDegeDescargo = null;
      List vAplicaciones = null;
      CenopeComunAplicaciones pAplicacion = null;
      try {
         // Auto-commit is turned off and this method never commits or rolls back, so the caller
         // owns the transaction and decides whether the deletes persist.
         con.setAutoCommit(false);

        incidencia = CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
        // Only incidences in state 1 may be deleted on this path; any other state stops the delete
        // before anything is removed.
        if (incidencia.getIdIngeEstado() != 1) {
          throw new BusinessRuleException(
              ( (CenOpeResourceBundle) errorBundle).getString(
              "IncidenceIsClosed"), -100);
        }

        /* obtain the indisponibilidades (cenope_inge_indisp asociated to tramos asociated to this incidencia) */
        String where = "ID_INGE_TRAMOS IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = " + loIdIngeIncidencia + ")";
        // The indisponibilidades are read here, while their tramos still exist, because the
        // subquery finds them through CENOPE_INGE_TRAMOS. Those tramos are removed further down,
        // after which this query would return nothing.
        Vector v = CenopeIngeIndisp.search(con, where, "");


        // Obtengo unidades de generacion de la incidencia.
        String where2= new String("ID_INGE_INCIDENCIA = ")+loIdIngeIncidencia;

        Vector vres=CenopeIngeDetalle.search(con, where2, "");
        // vres contiene los detalles de unidades de generacion incluidas en la incidencia que se intenta borrar
        if(vres!=null && vres.size() > 0)
        {
              for(int s=0; s<vres.size(); s++)
              {
                   CenopeIngeDetalle det = (CenopeIngeDetalle) vres.elementAt(s);
                   String where3 = new String("ID_INGE_DETALLE = ") + det.getIdIngeDetalle();
                   Vector vres2 = CenopeDegeIngeRel.search(con, where3, "");

                   if(vres2!=null && vres2.size() > 0)
                   {
                      // ESTA INGE TIENE RELACIONES CON DESCARGOS
                      if(!CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1"))
                         throw new BusinessRuleException((( CenOpeResourceBundle )errorBundle).getString("CantDeleteInGeOutageAssociated"),-100);
                      else
                      {
                          // si se activa la gestion de potencia disponible, hay que recuperar el id del descargo y
                          // cambiar su estado
                          long idDegeDetalle  = 0;
                          // Every relation of this detail is deleted, but only the last one's
                          // detail id is kept to find the descargo.
                          int numRelDege = vres2.size();
                          for(int iRelDege=0; iRelDege<numRelDege; iRelDege++)
                          {
                              CenopeDegeIngeRel degeIngeRel = (CenopeDegeIngeRel)vres2.get(iRelDege);
                              // guarda el valor por si hubiere mas de un registro
                              idDegeDetalle = degeIngeRel.getIdDegeDetalle();
                              // Borra cada una de las relaciones
                              degeIngeRel.delete(con);
                          }
                          // ya he recuperado el id de uno de los detalles de descargo
                          CenopeDegeDetalle pDegeDetalle = CenopeDegeDetalle.read(con,idDegeDetalle);
                          // recuperar el descargo antes de borrado de todas sus relaciones
                          long idDegeDescargo = pDegeDetalle.getIdDegeDescargo();
                          // pDegeDescargo is overwritten for each related detail, so only the
                          // descargo found last gets the status change below.
                          pDegeDescargo = CenopeDegeDescargos.read(con,idDegeDescargo);

                      }

                   }
              }

         }


        Vector objectList = new Vector();
        CenopeIngeRelEstInc getIngeRel = new CenopeIngeRelEstInc();
        objectList.addElement(getIngeRel.getClass().getName());
        CenopeIngeCambiosDet getCamDet = new CenopeIngeCambiosDet();
        objectList.addElement(getCamDet.getClass().getName());
        CenopeIngeCambiosInc getCamInc = new CenopeIngeCambiosInc();
        objectList.addElement(getCamInc.getClass().getName());
        CenopeIngeComentarios getComenInc = new CenopeIngeComentarios();
        objectList.addElement(getComenInc.getClass().getName());
        CenopeIngeTramos getIntTramo = new CenopeIngeTramos();
        objectList.addElement(getIntTramo.getClass().getName());
        
        /*
         * Registra la cancelacion de la incidencia como variacion para cada aplicacion
         */
        if(CenOpeShared.getActivateRequirementsEnel() == 1){
            
            // The applications are read through header.getConn(), not con, so this lookup may run
            // outside the transaction used for the deletes.
            vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
            if(vAplicaciones!=null&& vAplicaciones.size()>0)
            {
                for(int j=0;j<vAplicaciones.size();j++)
                {
                    pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(j);
                    // One "CANCELLAZIONE" variation is recorded per application, before any
                    // dependent row is deleted.
                    insertVariaciones(header,loIdIngeIncidencia,"CANCELLAZIONE",pAplicacion.getIdAplicacion());
                }
            }
        }    
        if (CenOpeShared.getActivateUpFromInge().longValue() == 1) {
            deleteUpAssetoTramos(con, loIdIngeIncidencia);
          }
          deleteIngeFuncionGrupo(con, loIdIngeIncidencia);
          deleteIngeRelRela(con, loIdIngeIncidencia);
          deleteVertiInge(con, loIdIngeIncidencia);
          deleteRegisterEventLog(con, loIdIngeIncidencia);

          if(CenOpeShared.getOpePtccActIndisponibilidades()){
        	  deletePtccIngeRel(con, loIdIngeIncidencia);
          }


          if (v.size() > 0) {
              Log.getInstance().trace(
                  "Se borra la incidencia con ID_INGE_INCIDENCIA = " +
                  loIdIngeIncidencia);
              deleteIngeIndisp(con, v);
            }

          // CenopeIngeDetalle is added after the other dependent classes, and the relation
          // cleanups above run before these bulk deletes.
          objectList.addElement(new CenopeIngeDetalle().getClass().getName());
          CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INGE_INCIDENCIA=" + loIdIngeIncidencia);

        /* Borrado de la tabla CENOPE_ININ_REL_INGE */
        objectList = new Vector();
        CenopeIninRelInge iniRel = new CenopeIninRelInge();
        objectList.addElement(iniRel.getClass().getName());

        // Rows in CENOPE_ININ_REL_INGE point to the incidence through ID_INCIDENCIA_GEN rather
        // than ID_INGE_INCIDENCIA, so they need a separate delete.
        CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INCIDENCIA_GEN="+loIdIngeIncidencia);
        CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
        incidencia.delete(con);
        // The descargo's status change runs only after the incidence row has been deleted, and
        // only when a relation to a descargo was found above.
        if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1") && pDegeDescargo != null)
        {
          java.sql.Date dat_actual = new java.sql.Date(new Date().getTime());

          CenOpeDegeData estructura_trabajo = new CenOpeDegeData(5);
          estructura_trabajo.setCodUsuarioAct(""+header.getUser().getId());
          estructura_trabajo.setFecHorActExtended(dat_actual);
          estructura_trabajo.setCodUsuarioComentario(""+header.getUser().getId());
          estructura_trabajo.setDesComentario( ( (CenOpeResourceBundle) errorBundle)
                                              .getString("AutomaticStatusChange"));
          estructura_trabajo.setFecHorCambioTs(new Timestamp(dat_actual.getTime()));
          estructura_trabajo.setCodUsuCambio(""+header.getUser().getId());
          estructura_trabajo.setIdDegeDescargo(pDegeDescargo.getIdDegeDescargo());
          estructura_trabajo.setIdDegeEstado(new Long(CenOpeShared.
              getOPEDegeStateAutorizado()));
          // The optimistic lock is copied from the descargo read during this delete, so a
          // concurrent change to it after that read can make the status change fail.
          estructura_trabajo.setOptimistLock(pDegeDescargo.getOptimistLock());

          try{
            CenOpeDegeHelper.changerStatusDescargosGeneracion(con, pDegeDescargo, estructura_trabajo, errorBundle, header,null);
            CenOpeDegeHelper.insertRelEstDesc(con, pDegeDescargo, estructura_trabajo);
        }
        catch(GcqsQuerySystemException e)
        {
          // Query-system errors become business errors with code -100, carrying the query's
          // description.
          throw new CenBusinessRuleException( -100,
                                ( (CenOpeResourceBundle) errorBundle).
                                getString("ErrorWhileOperatingDatabase"),
                                e.getDescription());
        }
          catch (InvalidResult e)
          {
              // InvalidResult and InvalidRequest from the status change are both reported as an
              // invalid XML format.
              throw new BusinessRuleException( ( (CenOpeResourceBundle)
                    errorBundle).getString("InvalidXMLFormat"), -100);
         }
        catch (InvalidRequest e)
        {
          throw new BusinessRuleException( ( (CenOpeResourceBundle)
                    errorBundle).getString("InvalidXMLFormat"), -100);
        }
        }
      }
      catch (CenOpeClassMethodBadUseException e)
      {
        Log logInstance = Log.getInstance();
        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                          "]: Error [" + e.toString() + "]");
        throw new SQLException(e.getMessage());
      }
      catch(GcqsQuerySystemException e)
      {
        throw new CenBusinessRuleException( -100,
                              ( (CenOpeResourceBundle) errorBundle).
                              getString("ErrorWhileOperatingDatabase"),
                              e.getDescription());
      }


  }

  /**
   * With checkIndModificable false, the state check, the descargo relation check, the variation
   * records, the PTCC relations and the indisponibilidad rows are all skipped. Only the dependent
   * rows listed here and the incidence itself are removed.
   */
  public static void deleteInGe(long loIdIngeIncidencia,
      Connection con,
      ResourceBundle errorBundle, boolean checkIndModificable, CenOpeRqHeaderData header) throws
      GcgcCorruptedRegisterException,
      SQLException,
      BusinessRuleException {

    CenopeIngeIncidencias incidencia = null;

    if (checkIndModificable) {
      deleteInGe(loIdIngeIncidencia, con, errorBundle, header);
      return;
    }
    try {
      con.setAutoCommit(false);

      incidencia = CenopeIngeIncidencias.read(con, loIdIngeIncidencia);

      Vector objectList = new Vector();
      CenopeIngeRelEstInc getIngeRel = new CenopeIngeRelEstInc();
      objectList.addElement(getIngeRel.getClass().getName());
      CenopeIngeCambiosDet getCamDet = new CenopeIngeCambiosDet();
      objectList.addElement(getCamDet.getClass().getName());
      CenopeIngeCambiosInc getCamInc = new CenopeIngeCambiosInc();
      objectList.addElement(getCamInc.getClass().getName());
      CenopeIngeComentarios getComenInc = new CenopeIngeComentarios();
      objectList.addElement(getComenInc.getClass().getName());
      CenopeIngeTramos getIntTramo = new CenopeIngeTramos();
      objectList.addElement(getIntTramo.getClass().getName());
          if (CenOpeShared.getActivateUpFromInge().longValue() == 1) {
            deleteUpAssetoTramos(con, loIdIngeIncidencia);
          }
          deleteIngeFuncionGrupo(con, loIdIngeIncidencia);
          deleteIngeRelRela(con, loIdIngeIncidencia);
          deleteVertiInge(con, loIdIngeIncidencia);
          deleteRegisterEventLog(con, loIdIngeIncidencia);

          objectList.addElement(new CenopeIngeDetalle().getClass().getName());
          CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INGE_INCIDENCIA=" + loIdIngeIncidencia);

      objectList = new Vector();
      CenopeIninRelInge iniRel = new CenopeIninRelInge();
      objectList.addElement(iniRel.getClass().getName());

      CenOpePersistenceHelper.deleteRelatedObjects(con, objectList,
          "ID_INCIDENCIA_GEN=" + loIdIngeIncidencia);
      CenopeIngeIncidencias.read(con, loIdIngeIncidencia);
      incidencia.delete(con);

    }
    catch (CenOpeClassMethodBadUseException e)
    {
      Log logInstance = Log.getInstance();
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new SQLException(e.getMessage());
    }

  }

  /**
   * Deletes the event log entry of type 'IG' for this incidence. Only the first matching entry is
   * handled, and its CENOPE_RELA_REL_EST_RELAT rows are deleted before the entry itself. It always
   * returns true.
   */
  private static boolean deleteRegisterEventLog(Connection conn, long lIdIngeIncidencia)
                    throws GcgcCorruptedRegisterException, SQLException{
        boolean booRet = true;
        List vList = null;
        String strWhere = null;
        CenopeRelaApuntes pRela = null;
        CenopeRelaRelEstRelat pRelEst =null;

        strWhere = "COD_TIPO_APUNTE = 'IG' AND ID_APUNTE_AUX = " + lIdIngeIncidencia;
        vList = CenopeRelaApuntes.search(conn, strWhere, "");
        if (vList != null && vList.size() > 0) {
            // retrieve related rows from CENOPE_RELA_REL_EST_RELAT
            pRela = (CenopeRelaApuntes) vList.get(0);
            strWhere = "ID_RELA_APUNTES = " + pRela.getIdRelaApuntes();
            vList = CenopeRelaRelEstRelat.search(conn, strWhere, "");
            for (int i = 0; i < vList.size(); i++) {
                pRelEst =(CenopeRelaRelEstRelat) vList.get(i);
                pRelEst.delete(conn);
            }
            pRela.delete(conn);
        }

        return booRet;
    }


}
