package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoPianoHelper;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoUpdIndHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeDegeIngeConfEstMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Status-change logic for generation outages and their linked indicators.
 */
public class CenOpeDegeHelper {
  /**
   * Applies a status change to a generation outage. Returns false when there is no stored outage,
   * the update fails, or alternatives cannot be inserted. Business errors are thrown.
   */
  public static boolean changerStatusDescargosGeneracion(Connection conn, CenopeDegeDescargos descDb, CenOpeDegeData descRq, Vector vDetallesIncidencias, ResourceBundle errorBundle, long lIdIncidence, CenOpeRqHeaderData header) throws InvalidResult, com.cydenex.ocen.util.CenBusinessRuleException, InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException
  {
    long lCodDescargo = 0;
    long loptimistlock = 0;
    long lCodEstado = 0;
    long lCodEstadoOld = 0;
    Vector vDetalle = null;
    boolean booRet = false;
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;

    if(descDb == null){
      // Without a stored outage nothing is changed, and false is returned.
      return false;
    }
    //Fecha que se asigna a la base de datos(fec_hor_solicitud)
    java.sql.Timestamp fechaActual = new java.sql.Timestamp(descRq.getFecHorCambioTs().getTime());
    vDetalle = descRq.getDetalle();
    int iTam = 0;

    //Si el descargo ha sido creado de forma automática, no tiene potencia disponible, por lo que se debe
    //informar en el descargo cuyo estado se ha modificado

    //Se rellena la información de estado.
    lCodDescargo = descRq.getIdDegeDescargo();
    lCodEstado = descRq.getIdDegeEstado();
    lCodEstadoOld = descDb.getIdDegeEstado();
    loptimistlock = descRq.getOptimistLock();
    Log.getInstance().trace("[INICIO] changerStatusDescargosGeneracion de la DEGE = " + lCodDescargo + "\t Estado INICIO de la DEGE = " + lCodEstado + "\t Estado FIN de la DEGE = " + lCodEstadoOld + "\t Optimist Lock de la DEGE = " + loptimistlock);
    // The outage stays modifiable in state 1, or in any state when the profile setting allows it.
    if ( lCodEstado == 1 || CenOpeShared.getDegeIngeModifyByProfile()){
      descDb.setIndModificable(true);
    } else {
      descDb.setIndModificable(false);
    }
    // Going from state 6 back to state 2 restores the last stored alternative: its dates, reason
    // and available power per detail. Query arguments are the outage id twice, plus a second
    // argument list holding only "0".
    if(lCodEstado == 2 && lCodEstadoOld == 6){
      CenopeDegeDetalle descDet = null;
      Long LCodDescargo = new Long(lCodDescargo);
      String sMethodName = "CENOPE_MET_DEGE_ULT_ALTERNATIVE";
      Vector vecResults = new Vector();
      Vector vecArgsList = new Vector();
      Vector vecArgs = new Vector();
      Vector vecAux = new Vector();
      vecArgs.addElement(LCodDescargo.toString());
      vecArgs.addElement(LCodDescargo.toString());
      vecArgsList.addElement(vecArgs);
      Vector vParametroIrrelevante = new Vector();
      vParametroIrrelevante.addElement("0");
      vecArgsList.addElement(vParametroIrrelevante);
      try{
        querySystem = new GcqsQuerySystem(
                          sMethodName
                          , vecArgsList
                          , descRq.getUser().getId()
                          , descRq.getUser().getName()
                          , descRq.getProfile().getId()
                          , descRq.getLanguage().getLanguageCode()
                          , descRq.getCountry().getCountryCode());
        querySystem.setConnection(conn);
        querySystem.execute();
        vecResults = querySystem.getResults();
        int itam = vecResults.size();
        // Only exactly one result set is handled. No result or several results leave descDb and
        // the details unchanged.
        if (itam==1){
          vecAux = (Vector)vecResults.elementAt(0);
          rset = (ResultSet)vecAux.elementAt(1);
          int aa=0;
          int icontador = 0;
          while ( rset.next() ){
            // The first row also carries the outage-level data of the last alternative, so it is
            // copied onto descDb only once. Every row, including the first, then refreshes one
            // detail.
            if( aa==0 ){
              aa = 1;
              // getLong returns 0 for SQL NULL, so a zero reason code is stored as null rather
              // than as 0. NUM_MIN_REP_EMERG below follows the same rule.
              if (rset.getLong("COD_MOTIVO") != 0){
                descDb.setIdIngeRelMotivoTipogr(rset.getLong("COD_MOTIVO"));
              } else {
                descDb.setNullIdIngeRelMotivoTipogr();
              }
              if (rset.getTimestamp("FEC_HOR_INI")!=null){
                descDb.setFecHorIniTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI").getTime()));
              } else {
                descDb.setNullFecHorIniTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN")!= null){
                descDb.setFecHorFinTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN").getTime()));
              } else {
                descDb.setNullFecHorFinTs();
              }
              if (rset.getTimestamp("FEC_HOR_INI_INT")!= null){
                descDb.setFecHorIniIntTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI_INT").getTime()));
              } else {
                descDb.setNullFecHorIniIntTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN_INT")!=null){
                descDb.setFecHorFinIntTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN_INT").getTime()));
              } else {
                descDb.setNullFecHorFinIntTs();
              }
              if (rset.getTimestamp("FEC_HOR_INI_REPOS")!=null){
                descDb.setFecHorIniReposTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI_REPOS").getTime()));
              } else {
                descDb.setNullFecHorIniReposTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN_REPOS")!=null){
                descDb.setFecHorFinReposTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN_REPOS").getTime()));
              } else {
               descDb.setNullFecHorFinReposTs();
              }
              if (rset.getTimestamp("FEC_HOR_INI_REV")!=null){
                descDb.setFecHorIniRevTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_INI_REV").getTime()));
              } else {
                descDb.setNullFecHorIniRevTs();
              }
              if (rset.getTimestamp("FEC_HOR_FIN_REV")!=null){
                descDb.setFecHorFinRevTs(new java.sql.Timestamp(rset.getTimestamp("FEC_HOR_FIN_REV").getTime()));
              } else {
                descDb.setNullFecHorFinRevTs();
              }
              if (rset.getLong("NUM_MIN_REP_EMERG") != 0){
                descDb.setNumMinRepEmerg(rset.getLong("NUM_MIN_REP_EMERG"));
              } else {
                descDb.setNullNumMinRepEmerg();
              }
              if (rset.getString("COD_REPOS")!= null){
                descDb.setCodRepos(rset.getString("COD_REPOS"));
              } else {
                descDb.setNullCodRepos();
              }
             // The request time becomes the request timestamp only when an alternative row was
             // found.
             descDb.setFecHorSolicitudTs(fechaActual);
            }
            // Rows are read only while the stored optimistic lock still equals the request's
            // value. On a mismatch the loop stops before any detail is touched, but the header
            // fields copied from the first row stay set on descDb.
            if (descDb.getOptimistLock()!=loptimistlock){
              break;
            }
            descDet = existDetalle(conn,rset.getLong("ID_DEGE_DETALLE"));
            descDet.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
            descDet.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
            descDet.setCodUsuarioAct(descRq.getCodUsuarioAct());
            descDet.update(conn);
            CenOpeDegeData._DescargoData detalle = new CenOpeDegeData._DescargoData();
            detalle.setIdDegeDetalle(descDet.getIdDegeDetalle());
            detalle.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
            detalle.setPotDisponible(descDet.getPotDisponible());
            detalle.setCodNodoAsociado(descDet.getCodNodoAsociado());
            vDetalle.addElement(detalle);
            // The time sections of each restored detail are changed with the same request.
            changerDegeTramos(conn, descRq, rset.getLong("ID_DEGE_DETALLE"), errorBundle);
            icontador++;
          }
        }
      } finally{
        // Statements are closed even when reading rows throws.
        if (querySystem!=null) querySystem.closeStatements();
      }
    }

    // State, lock and audit fields are set after the alternative reload so that one update writes
    // them all.
    descDb.setIdDegeEstado(lCodEstado);
    descDb.setOptimistLock(loptimistlock);
    descDb.setFecHorActExtended(new Date(fechaActual.getTime()));
    descDb.setCodUsuarioAct(descRq.getCodUsuarioAct());

    // The modification flag is copied only when the new state is 7.
    if(new Long(descRq.getCheckModReale()) != null && lCodEstado == 7 ){
      descDb.setModInge(descRq.getCheckModReale());
    }

    // If the update fails, the method returns before SFIORI, alternatives, events or indicators
    // are touched. No later step runs for a rejected change.
    booRet = descDb.update(conn);
    if(!booRet){
      return false;
    }


    // cambiamos el estado del descargo en SFIORI si procede
    changeStatesSfiori(header, descRq.getIdDegeDescargo(), lCodEstado, lCodEstadoOld);

    // State 6, and the step from 1 to 2, store the current alternative. From 1 to 2 the outage
    // data is loaded first.
    if(lCodEstado == 6 || (lCodEstadoOld == 1 && lCodEstado == 2)){

      // en el paso del estado 1 al 2 se carga el descargo de generación
      if(lCodEstadoOld == 1 && lCodEstado == 2) {
        chargeDescargoGeneracion(descRq,descRq.getIdDegeDescargo(), conn);
      }
      // Insertamos las alternativas del descargo.
      if(!insertAlternativeDescargosGeneracion(conn, descRq, 0)){
        return false;
      }

    }
    // The size is taken before the block below appends stored details. Zero here means the request
    // carried no details of its own.
    iTam = vDetalle.size();
    // For state 6 the node and user codes of each request detail are refreshed from the stored
    // detail.
    if(lCodEstado == 6){
      for (int fg = 0 ; fg < iTam ;fg ++){
        CenOpeDegeData._DescargoData descDato =(CenOpeDegeData._DescargoData) vDetalle.elementAt(fg);
        CenopeDegeDetalle midet =  CenopeDegeDetalle.read(conn,descDato.getIdDegeDetalle());
        descDato.setCodNodoAsociado(midet.getCodNodoAsociado());
        descDato.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
      }
    }

    // The stored details are reloaded when the request had none, or when the new state is 7. All
    // outage comments are copied to incidence lIdIncidence, and a fixed status-change comment is
    // added.
    if (iTam == 0 || lCodEstado == 7){
      String where = new String("ID_DEGE_DESCARGO = ");
      where = where + descDb.getIdDegeDescargo();
      java.util.Vector detalles = CenopeDegeDetalle.search(conn, where, "");
      int itamanio = detalles.size();
      java.util.Vector vCommentaries = CenopeDegeComentarios.search(conn, where, "");
      int iSizeCom = vCommentaries.size();
      for (int cont = 0 ; cont < iSizeCom ; cont++){
        CenopeDegeComentarios refCom = (CenopeDegeComentarios) vCommentaries.elementAt(cont);
        CenopeIngeComentarios comment = new CenopeIngeComentarios();
        comment.newId(conn);
        comment.setCodUsuarioAct(refCom.getCodUsuarioAct());
        comment.setFecHorAct(refCom.getFecHorAct());
        comment.setIdIngeIncidencia(lIdIncidence);
        comment.setFecHorComentarioTs(refCom.getFecHorComentarioTs());
        comment.setCodUsuarioComentario(refCom.getCodUsuarioComentario());
        comment.setDesComentario(refCom.getDesComentario());
        comment.insert(conn);
      }
      String sTexto = new String("") + ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle)errorBundle).getString("IngeDegeCommentChangeStatus");
      if(!insertComentDege(conn, descRq, descRq.getIdDegeDescargo(), sTexto)){
        Object[] errores = {
          ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("OutageComment")
          , ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("Insert")
        };
        // A failed status comment aborts the whole change with code -100, after the earlier
        // updates have been issued on conn.
        throw new BusinessRuleException( ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("ErrorMakeingActionIn", errores),-100L);
      }
      for(int f=0; f < itamanio ;f ++){
        CenopeDegeDetalle midet =(CenopeDegeDetalle) detalles.elementAt(f);
        CenOpeDegeData._DescargoData descData = new CenOpeDegeData._DescargoData();
        descData.setIdDegeDetalle(midet.getIdDegeDetalle());
        descData.setCodNodoAsociado(midet.getCodNodoAsociado());
        descData.setPotDisponible(midet.getPotDisponible());
        descData.setCodDegeDescargosUsu(midet.getCodDegeDescargosUsu());
        vDetalle.addElement(descData);
      }
      // Elements 1 and 2 are parallel lists: Long detail ids and node codes at the same index.
      // Each must hold at least as many entries as the stored details, or elementAt throws.
      Vector cod = (Vector) vDetallesIncidencias.elementAt(1);
      Vector gru = (Vector) vDetallesIncidencias.elementAt(2);

      // The pairing is by position g in vDetalle. A link row is written only when that entry's
      // node code equals the incidence node code at the same index.
      if(lCodEstado == 7){
        for (int g = 0 ; g < itamanio ; g++){
          long idIngeDetalle = ((Long)cod.elementAt(g)).longValue();
          String codNodoAsociado = (String)gru.elementAt(g);
          CenOpeDegeData._DescargoData det = (CenOpeDegeData._DescargoData)vDetalle.elementAt(g);
          if((det.getCodNodoAsociado()).compareTo(codNodoAsociado) == 0){
            CenopeDegeIngeRel rel = new CenopeDegeIngeRel();
            rel.setIdDegeDetalle(det.getIdDegeDetalle());
            rel.setIdIngeDetalle(idIngeDetalle);
            rel.setOptimistLock(loptimistlock);
            rel.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));
            rel.setCodUsuarioAct(descRq.getCodUsuarioAct());
            rel.insert(conn);
          }
        }
      }
    }
    iTam = vDetalle.size();
    // More than one detail marks the outage as grouped. One detail or none clears the flag.
    if (iTam > 1){
      descRq.setIndAgrupacion(true);
    } else {
      descRq.setIndAgrupacion(false);
    }
    // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff". The first 19 characters keep the
    // value up to the seconds and drop the fraction.
    descRq.setSFecHorSolicitudTs(fechaActual.toString().substring(0,19));
    if (descDb.getFecHorIniTs()!=null)
      descRq.setSFecHorIniTs(descDb.getFecHorIniTs().toString().substring(0,19));
    else
      descRq.setSFecHorIniTs("");
    if (descDb.getFecHorFinTs()!=null)
      descRq.setSFecHorFinTs(descDb.getFecHorFinTs().toString().substring(0,19));
    else
      descRq.setSFecHorFinTs("");
    descRq.setCodNodoAsociado(descDb.getCodNodoAsociado());
    descRq.setIdDegeEstado(descDb.getIdDegeEstado());
    descRq.setOptimistLock(descDb.getOptimistLock());
    // One update event of type 7, "DESGE"/"U", is written per detail, so a grouped outage with
    // three details yields three events.
    for (int h=0; h< iTam ; h++){
      CenOpeDegeData._DescargoData descDatos = (CenOpeDegeData._DescargoData)vDetalle.elementAt(h);
      insertEvent(conn, 7, new String("DESGE"), new String("U"), descRq , descDatos);
    }

    boolean booChangeIndInst = false;
    // When the requirements flag is 1, a failure to update linked indicators rolls back nothing
    // itself. It only raises a BusinessRuleException.
    if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
      booChangeIndInst=changeStatusIndInst(conn, descDb, descRq, errorBundle);
      if(!booChangeIndInst){
            throw new BusinessRuleException( ((com.cydenex.ocen.util.bundle.CenOpeResourceBundle) errorBundle).getString("IndInstCantChangeStatus"),-100L);
      }
    }
    //Análisis de variaciones
    List vCambEst = null;
    List vAplicaciones = null;
    CenopeComunAplicaciones pAplicacion = null;
    String strWhere = "";
    // Variations are written once per registered application, and only when the requirements flag
    // equals 1.
    if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1){
      if(descRq.getIdDegeEstado()== 7){
        vAplicaciones = CenopeComunAplicaciones.search(conn,"","");
        if (vAplicaciones!=null && vAplicaciones.size()>0){
          for (int i=0; i<vAplicaciones.size();i++){
            pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(i);
            insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
          }
        }
      } else if(descRq.getIdDegeEstado()== 5){
        // State 5 records variations only if the outage was authorised at some earlier point,
        // which means an authorised row exists in the state history.
        strWhere = "ID_DEGE_DESCARGO = " + descRq.getIdDegeDescargo() + " AND ID_DEGE_ESTADO = " + CenOpeShared.getOPEDegeStateAutorizado();
        vCambEst = CenopeDegeRelEstDesc.search(conn,strWhere,"");
        if(vCambEst!=null && vCambEst.size()>0){
          vAplicaciones = CenopeComunAplicaciones.search(conn,"","");
          if (vAplicaciones!=null && vAplicaciones.size()>0){
            for(int i=0; i<vAplicaciones.size();i++){
              pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(i);
              insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
            }
          }
        }
      } else if (descRq.getIdDegeEstado() == new Long( CenOpeShared.getOPEDegeStateAutorizado()).longValue() )
      {
        vAplicaciones = CenopeComunAplicaciones.search(conn,"","");
        if (vAplicaciones!=null && vAplicaciones.size()>0){
          for (int i=0; i<vAplicaciones.size();i++){
            pAplicacion = (CenopeComunAplicaciones)vAplicaciones.get(i);
            insertVariaciones(conn, descDb, header, pAplicacion.getIdAplicacion());
          }
        }
      }
    }
    if (CenOpeShared.getOpeDegeIngeActConfEstMail())
      CenOpeDegeIngeConfEstMailHelper.processDegeConfEstMail(descRq, header);

    Log.getInstance().trace("[FIN] changerStatusDescargosGeneracion de la DEGE = " + lCodDescargo + "\t Estado INICIO de la DEGE = " + lCodEstado + "\t Estado FIN de la DEGE = " + lCodEstadoOld + "\t Optimist Lock de la DEGE = " + loptimistlock);
    return true;
  }
  /**
   * Builds its own request header from the connection, then updates every indicator linked to the
   * outage. A missing indicator returns false, and indicators already processed stay updated.
   */
  public static boolean changeStatusIndInst(Connection _conn
                ,CenopeDegeDescargos descDb
                ,CenOpeDegeData estructura_trabajo
                ,ResourceBundle _errorBundle
                )throws  GcqsQuerySystemException , BusinessRuleException , com.cydenex.ocen.util.CenBusinessRuleException , GcgcCorruptedRegisterException , SQLException, InvalidRequest{
  int size = 0;
    long l_idIndInst = 0;
    String estadoIndInst = "";
    String newEstadoIndInst = "";
    long estadoDege = 0;
    long idUser = 0;
    String sWhere = "";
    Vector vRelIndInst=null;
    CenopeGestRelIndInstIndis pGestRelIndInstIndisDB = new CenopeGestRelIndInstIndis();
    CenopeGestIndInst pGestIndInstDB = new CenopeGestIndInst();
    
    vRelIndInst = new Vector();

      CenRqHeaderData headerRq = null;
      headerRq = CenOpeIntTibcoPianoHelper.getRequestHeader(_conn);
      com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData header = null;
      header = new com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData( _conn
                    ,headerRq.getUser()
                    ,headerRq.getProfile()
                    ,headerRq.getLanguage()
                    ,headerRq.getCountry());


    // The outage id is compared as a quoted text value.
    sWhere = "ID_INGE_INDISP = " + "'" + descDb.getIdDegeDescargo() + "'" + " ";
    vRelIndInst = CenopeGestRelIndInstIndis.search(_conn, sWhere, "");
    size = vRelIndInst.size();
    for (int i = 0 ; i < size; i++){
          pGestRelIndInstIndisDB = (CenopeGestRelIndInstIndis) vRelIndInst.get(i);
          l_idIndInst = pGestRelIndInstIndisDB.getIdIndInst();
          pGestIndInstDB = CenopeGestIndInst.read(_conn, l_idIndInst);
          //Se comprueba si el estado existe.
          if (pGestIndInstDB == null){
                return false;
          }
          estadoDege = descDb.getIdDegeEstado();
          estadoIndInst = pGestIndInstDB.getCodEstado();
          // The indicator changes only when comparaStatesDegeIndInst accepts the pair. The
          // notification gets the indicator's previous state.
          if(comparaStatesDegeIndInst(estadoDege,estadoIndInst)){
                //Se cambia el estado del indicador si el nuevo no es igual al viejo
                newEstadoIndInst = equivalenciaStates(estadoDege);
                  idUser = estructura_trabajo.getUser().getId();
                CenOpeGestIndInstHelper.updateStateIndInstAssocIndPotencia(_conn
                                          , idUser
                                            , _errorBundle
                                            , pGestIndInstDB
                                            , newEstadoIndInst);
                CenOpeIntTibcoUpdIndHelper.sendNotification(header, pGestIndInstDB, estadoIndInst);

          }
    }
    return true;
  }
  /**
   * Same as the other overload, but uses the caller's header and its connection.
   */
  public static boolean changeStatusIndInst(CenOpeRqHeaderData header
                ,CenopeDegeDescargos descDb
                ,CenOpeDegeData estructura_trabajo
                ,ResourceBundle _errorBundle
                )throws  GcqsQuerySystemException , BusinessRuleException , com.cydenex.ocen.util.CenBusinessRuleException , GcgcCorruptedRegisterException , SQLException, InvalidRequest{
  int size = 0;
    long l_idIndInst = 0;
    String estadoIndInst = "";
    String newEstadoIndInst = "";
    long estadoDege = 0;
    long idUser = 0;
    String sWhere = "";
    Vector vRelIndInst=null;
    CenopeGestRelIndInstIndis pGestRelIndInstIndisDB = new CenopeGestRelIndInstIndis();
    CenopeGestIndInst pGestIndInstDB = new CenopeGestIndInst();
    
    vRelIndInst = new Vector();
    
    sWhere = "ID_INGE_INDISP = " + "'" + descDb.getIdDegeDescargo() + "'" + " ";
    vRelIndInst = CenopeGestRelIndInstIndis.search(header.getConn(), sWhere, "");
    size = vRelIndInst.size();
    for (int i = 0 ; i < size; i++){
          pGestRelIndInstIndisDB = (CenopeGestRelIndInstIndis) vRelIndInst.get(i);
          l_idIndInst = pGestRelIndInstIndisDB.getIdIndInst();
          pGestIndInstDB = CenopeGestIndInst.read(header.getConn(), l_idIndInst);
          //Se comprueba si el estado existe.
          if (pGestIndInstDB == null){
                return false;
          }
          estadoDege = descDb.getIdDegeEstado();
          estadoIndInst = pGestIndInstDB.getCodEstado();
          if(comparaStatesDegeIndInst(estadoDege,estadoIndInst)){
                //Se cambia el estado del indicador si el nuevo no es igual al viejo
                newEstadoIndInst = equivalenciaStates(estadoDege);
                idUser = estructura_trabajo.getUser().getId();
                CenOpeGestIndInstHelper.updateStateIndInstAssocIndPotencia(header.getConn()
                                          , idUser
                                            , _errorBundle
                                            , pGestIndInstDB
                                            , newEstadoIndInst);
                CenOpeIntTibcoUpdIndHelper.sendNotification(header, pGestIndInstDB, estadoIndInst);
          }
    }
    return true;
  }
}
