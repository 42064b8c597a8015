package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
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
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase de ayuda de acceso a la tabla de incidencias en operación
 * para la obtención del estado de la incidencia.
 */
public class CenOpeInInHelper {

  private static Log logInstance = Log.getInstance();


  public static long insertInciTable(Vector vecAnom , CenopeIninIncidencias pInIn, ICenOpeRelaInsertEvActRequest.Anomalia rqAnomalia, CenOpeRqHeaderData header, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult {

    pInIn.newId(header.getConn());
    pInIn.setCodNodoAsociado(rqAnomalia.getCodNodoAsociado());
    if (rqAnomalia.getFechaInicioTs() != null)
    	pInIn.setFecHorIniTs(new Timestamp(rqAnomalia.getFechaInicioTs().getTime()));        
    else
    	pInIn.setNullFecHorIniTs();
    if (rqAnomalia.getFechaFinTs() != null)
    	pInIn.setFecHorFinTs(new Timestamp(rqAnomalia.getFechaFinTs().getTime()));        
    else
    	pInIn.setNullFecHorFinTs();
    if (rqAnomalia.getSituacionPrevia() != null)
      pInIn.setDesSituacionPrevia(rqAnomalia.getSituacionPrevia());
    else
      pInIn.setNullDesSituacionPrevia();
    if (rqAnomalia.getDescripcionPreliminar() != null)
      pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());
    else
      pInIn.setNullDesPrel();          
    if (rqAnomalia.getUsuarioResponsable() != null)
      pInIn.setCodUsuarioRespon(rqAnomalia.getUsuarioResponsable());
    else{
      pInIn.setNullCodUsuarioRespon();   
    }
    if (rqAnomalia.getElemento() != null)
      pInIn.setCodActFisico(rqAnomalia.getElemento());
    else
      pInIn.setNullCodActFisico();
	// Every new incidence starts in state 1, the only state in which deleteIncidencia accepts a
	// deletion.
	pInIn.setIdIninEstado(1);
    if (rqAnomalia.getCodPrioridad() != null)
      pInIn.setCodPrioridad(rqAnomalia.getCodPrioridad());
    else
      pInIn.setNullCodPrioridad();
      
    if (rqAnomalia.getCodModoFuncionam() != null)
      pInIn.setCodModoFuncionam(rqAnomalia.getCodModoFuncionam());
    else
      pInIn.setNullCodModoFuncionam();
        
    if (new Long(rqAnomalia.getIndAvisoMtto()) != null){
        long intIndAvisoMtto = rqAnomalia.getIndAvisoMtto();
        boolean boIndAvisoMtto = false;
        // Any positive value becomes true; zero or a negative value becomes false (2 gives true, 0
        // and -1 give false).
        if (intIndAvisoMtto>0){
            boIndAvisoMtto = true;
        }
        pInIn.setIndAvisoMtto(boIndAvisoMtto);
    } 
    else{
        pInIn.setNullIndAvisoMtto();
    }
    
    if (new Long(rqAnomalia.getGiustFallim()) != null){
        long intGiustFallimento = rqAnomalia.getGiustFallim();
        boolean booGiustFallimento = false;
        // Same mapping as the maintenance flag: only a positive value sets the flag.
        if (intGiustFallimento>0){
            booGiustFallimento = true;
        }
        pInIn.setGiustFallimento(booGiustFallimento);
    } 
    else{
        pInIn.setNullGiustFallimento();
    }

    if (rqAnomalia.existsCodEstado()) pInIn.setEstado(rqAnomalia.getCodEstado());
    if (rqAnomalia.existsCodProvoca()) pInIn.setProvoca(rqAnomalia.getCodProvoca());
    if (rqAnomalia.existsCodSistema()) pInIn.setSistema(rqAnomalia.getCodSistema());
    if (rqAnomalia.existsCodSubsistema()) pInIn.setSubsistema(rqAnomalia.getCodSubsistema());
    if (rqAnomalia.existsCausaAparentePreliminar()) pInIn.setDesCausaAparente(rqAnomalia.getCausaAparentePreliminar());
    if (rqAnomalia.existsDescripcionPreliminar()) pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());

    // The SAP code is filled only when both provoca and sistema are non-null and non-empty,
    // although the view lookup itself uses only provoca.
    if (rqAnomalia.getCodProvoca() != null && rqAnomalia.getCodSistema() != null && 
      !rqAnomalia.getCodProvoca().equals("") && !rqAnomalia.getCodSistema().equals("")) {
      CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", rqAnomalia.getCodProvoca(), header.getCountry().getCountryCode(), header.getConn());
      pInIn.setCodigoSap(pCenbdtTabla.getCodAlter());
      // This case-insensitive match overrides the code just read from the view, so it must stay
      // after the lookup.
      if (rqAnomalia.getCodSistema().equalsIgnoreCase(CenOpeShared.getOpeIninSistemaAmbExterno()) &&
      		(rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaDisparo()) || 
      		rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaParada()) ) ){
      	pInIn.setCodigoSap(CenOpeShared.getOpeIninCodigoSapDE());
      }

    }
  
    // One timestamp serves both the creation and the update columns, so they hold the same
    // instant.
    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    pInIn.setFecHorAltaTs(fecHorActual);
    pInIn.setCodUsuarioAct(rqAnomalia.getUsuarioResponsable());
    pInIn.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));

    // Generación de Código de incidencia para el usuario (deinIniCodusu)
    CenOpeDeinIninCodUsuHelper codUsuHelper = new CenOpeDeinIninCodUsuHelper(header, pInIn.getCodNodoAsociado(), "ININ", pInIn.getFecHorIniTs());
    // The user code is generated before the insert because it is a column of the row; it depends
    // on the node and start time set above.
    String codIninIncidenciasUsu = codUsuHelper.generaCodDetalleUsu(header, pInIn.getCodNodoAsociado(), "ININ", errorBundle);
    pInIn.setCodIninIncidenciasUsu(codIninIncidenciasUsu);

    // Insert ININ_REL_EST_INC
    CenopeIninRelEstInc pEstInIn = new CenopeIninRelEstInc();
    // The state row copies id, state and update user from pInIn, so this call must follow newId,
    // setIdIninEstado and setCodUsuarioAct.
    loadEstadoTable(pEstInIn, pInIn, header);

    // The incidence row is written before the situation groups and the state row, which all carry
    // its id.
    pInIn.insert(header.getConn());

    insertSitGroupsRela( header,  rqAnomalia,  pInIn) ;

    // Each call appends two entries in this order: the numeric id as a string, then the
    // user-facing code.
    vecAnom.addElement(new Long(pInIn.getIdIncidencia()).toString());
    vecAnom.addElement(pInIn.getCodIninIncidenciasUsu());
    pEstInIn.insert(header.getConn());
  
    
    // Creamos el registro de Log.           
    CenOpeInInHelper.insertRegisterEventLog(pInIn, header, errorBundle);     
    
    return pInIn.getIdIncidencia();
  }
  
  /**
   * Same steps and order as the overload above; keep both in step when changing either.
   */
  public static long insertInciTable(Vector vecAnom , CenopeIninIncidencias pInIn, ICenOpeRelaInsertEvActRequest.Anomalia rqAnomalia, 
  		ICenOpeRelaInsertEvActRequest.AdM rqAdM, CenOpeRqHeaderData header, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, InvalidResult {

    pInIn.newId(header.getConn());
    pInIn.setCodNodoAsociado(rqAnomalia.getCodNodoAsociado());
    if (rqAnomalia.getFechaInicioTs() != null)
    	pInIn.setFecHorIniTs(new Timestamp(rqAnomalia.getFechaInicioTs().getTime()));        
    else
    	pInIn.setNullFecHorIniTs();
    if (rqAnomalia.getFechaFinTs() != null)
    	pInIn.setFecHorFinTs(new Timestamp(rqAnomalia.getFechaFinTs().getTime()));        
    else
    	pInIn.setNullFecHorFinTs();
    if (rqAnomalia.getSituacionPrevia() != null)
      pInIn.setDesSituacionPrevia(rqAnomalia.getSituacionPrevia());
    else
      pInIn.setNullDesSituacionPrevia();
    if (rqAnomalia.getDescripcionPreliminar() != null)
      pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());
    else
      pInIn.setNullDesPrel();          
    if (rqAnomalia.getUsuarioResponsable() != null)
      pInIn.setCodUsuarioRespon(rqAnomalia.getUsuarioResponsable());
    else{
      pInIn.setNullCodUsuarioRespon();   
    }
    if (rqAnomalia.getElemento() != null)
      pInIn.setCodActFisico(rqAnomalia.getElemento());
    else
      pInIn.setNullCodActFisico();
	pInIn.setIdIninEstado(1);
    if (rqAnomalia.getCodPrioridad() != null)
      pInIn.setCodPrioridad(rqAnomalia.getCodPrioridad());
    else
      pInIn.setNullCodPrioridad();
      
    if (rqAnomalia.getCodModoFuncionam() != null)
      pInIn.setCodModoFuncionam(rqAnomalia.getCodModoFuncionam());
    else
      pInIn.setNullCodModoFuncionam();
        
    if (new Long(rqAnomalia.getIndAvisoMtto()) != null){
        long intIndAvisoMtto = rqAnomalia.getIndAvisoMtto();
        boolean boIndAvisoMtto = false;
        if (intIndAvisoMtto>0){
            boIndAvisoMtto = true;
        }
        pInIn.setIndAvisoMtto(boIndAvisoMtto);
    } 
    else{
        pInIn.setNullIndAvisoMtto();
    }
    
    if (new Long(rqAnomalia.getGiustFallim()) != null){
        long intGiustFallimento = rqAnomalia.getGiustFallim();
        boolean booGiustFallimento = false;
        if (intGiustFallimento>0){
            booGiustFallimento = true;
        }
        pInIn.setGiustFallimento(booGiustFallimento);
    } 
    else{
        pInIn.setNullGiustFallimento();
    }

    if (rqAnomalia.existsCodEstado()) pInIn.setEstado(rqAnomalia.getCodEstado());
    if (rqAnomalia.existsCodProvoca()) pInIn.setProvoca(rqAnomalia.getCodProvoca());
    if (rqAnomalia.existsCodSistema()) pInIn.setSistema(rqAnomalia.getCodSistema());
    if (rqAnomalia.existsCodSubsistema()) pInIn.setSubsistema(rqAnomalia.getCodSubsistema());
    if (rqAnomalia.existsCausaAparentePreliminar()) pInIn.setDesCausaAparente(rqAnomalia.getCausaAparentePreliminar());
    if (rqAnomalia.existsDescripcionPreliminar()) pInIn.setDesPrel(rqAnomalia.getDescripcionPreliminar());

    if (rqAnomalia.getCodProvoca() != null && rqAnomalia.getCodSistema() != null && 
      !rqAnomalia.getCodProvoca().equals("") && !rqAnomalia.getCodSistema().equals("")) {
      CenbdtTabla pCenbdtTabla = obtenerDatosVista("OC5", rqAnomalia.getCodProvoca(), header.getCountry().getCountryCode(), header.getConn());
      pInIn.setCodigoSap(pCenbdtTabla.getCodAlter());
      if (rqAnomalia.getCodSistema().equalsIgnoreCase(CenOpeShared.getOpeIninSistemaAmbExterno()) &&
      		(rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaDisparo()) || 
      		rqAnomalia.getCodProvoca().equalsIgnoreCase(CenOpeShared.getOpeIninProvocaParada())) ){
      	pInIn.setCodigoSap(CenOpeShared.getOpeIninCodigoSapDE());
      }

    }
  
    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    pInIn.setFecHorAltaTs(fecHorActual);
    pInIn.setCodUsuarioAct(rqAnomalia.getUsuarioResponsable());
    pInIn.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));

    // Generación de Código de incidencia para el usuario (deinIniCodusu)
    CenOpeDeinIninCodUsuHelper codUsuHelper = new CenOpeDeinIninCodUsuHelper(header, pInIn.getCodNodoAsociado(), "ININ", pInIn.getFecHorIniTs());
    String codIninIncidenciasUsu = codUsuHelper.generaCodDetalleUsu(header, pInIn.getCodNodoAsociado(), "ININ", errorBundle);
    pInIn.setCodIninIncidenciasUsu(codIninIncidenciasUsu);

    // Insert ININ_REL_EST_INC
    CenopeIninRelEstInc pEstInIn = new CenopeIninRelEstInc();
    loadEstadoTable(pEstInIn, pInIn, header);

    pInIn.insert(header.getConn());

    insertSitGroupsRela( header,  rqAnomalia,  pInIn) ;

    vecAnom.addElement(new Long(pInIn.getIdIncidencia()).toString());
    vecAnom.addElement(pInIn.getCodIninIncidenciasUsu());
    pEstInIn.insert(header.getConn());
  
    
    // Creamos el registro de Log.           
    CenOpeInInHelper.insertRegisterEventLog(pInIn, header, errorBundle);     
    
    return pInIn.getIdIncidencia();
  }
  
    
  private static void loadEstadoTable(CenopeIninRelEstInc et, CenopeIninIncidencias incidenciaTable, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
    // This takes its own system timestamp, so the state time can differ slightly from the creation
    // time of the incidence.
    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    
    et.setIdIncidencia(incidenciaTable.getIdIncidencia());
    et.setIdIninEstado(incidenciaTable.getIdIninEstado());
    et.setFecHorEstadoTs(fecHorActual);
    et.setCodUsuario(incidenciaTable.getCodUsuarioRespon());
    et.setCodUsuarioAct(incidenciaTable.getCodUsuarioAct());
    et.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
  }
  
  /**
   * Método que borra una incidencia (registro) cuando se solicita la baja o borrado de
   * una incidencia. Sólo se podrá borrar una incidencia cuyo estado sea 'abierta'.
   *
   * @param  header informacion sobre la sesion/usuario conectado
   * @param  data informacion necesaria para borrar la incidencia: identificador incidencia y bloqueo optimista
   * @param  con conexion
   * @param  errorBundle para obtencion de mensajes de error en ficheros de properties
   * @exception SQLException, BusinessRuleException,
   *            GcgcCorruptedRegisterException, GcqsQuerySystemException
   */
  public static boolean deleteIncidencia(CenOpeRqHeaderData header, CenOpeInInIncidenciaData data, Connection con, ResourceBundle errorBundle) 
  	throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException  {
    CenopeIninIncidencias incidenciaRecord = null;
    boolean isDeleted = false; 
    
    try {
      // This method never commits or rolls back; every change stays pending on con until the
      // caller ends the transaction.
      con.setAutoCommit(false);
      
      incidenciaRecord = CenopeIninIncidencias.read(con, data.getId());
      
      // A missing record is reported with code -100, while rule violations below use 100.
      if (incidenciaRecord == null) {
        Object[] errores = {new String("")};
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100);
      }
      
      // Only state 1 (open) may be deleted; any other state is rejected before anything is
      // written.
      if (incidenciaRecord.getIdIninEstado()!= 1){
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), 100);
      }

      // All blocking checks run before the first write, so a rejected request leaves the database
      // unchanged.
      String sWhere = new String ("ID_INC_RELACIONADA=" + data.getId());
      String sSort  = new String ("");
      Vector v = CenopeIninIncAntecedentes.search(con, sWhere, sSort);
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"), 100);
      }
      
      v = CenopeIninRelInge.search(con, "ID_INCIDENCIA_INT=" + data.getId(), "");
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"), 100);
      }
      
      v = CenopeIninRelIndInst.search(con, "ID_INCIDENCIA=" + data.getId(), "");
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"), 100);
      }
      
      v = CenopeVertiAnomalias.search(con, "ID_INCIDENCIA=" + data.getId(), "");
      if (v.size() > 0) {
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantDeleteIninWithSpill"), 100);        
      }
      
    
    	// A null maintenance-notice flag counts as not set; only an explicit true blocks the
    	// deletion.
    	if (!incidenciaRecord.isNullIndAvisoMtto() && incidenciaRecord.getIndAvisoMtto()){
    		throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceHasAdm"), 100);        		
    	}
    	          
      // The linked apuntes record is read here, before the link rows are removed by
      // deleteRelatedObjects below.
      v = CenopeIninRelRela.search(con, "ID_INCIDENCIA=" + incidenciaRecord.getIdIncidencia(), "");

      if (v.size()>0) {
      	// Only the first link row is followed; its apuntes record gets the incidence flag cleared.
      	long lIdRelaApuntes = ((CenopeIninRelRela)v.get(0)).getIdRelaApuntes();
        java.sql.Date fecHorActual    = CenOpeComunHelper.getSystemDate(header);  // Fecha actual

        v = CenopeRelaApuntes.search(con, "ID_RELA_APUNTES=" + lIdRelaApuntes, "");

        if (!v.isEmpty()) {
          CenopeRelaApuntes pCenopeRelaApuntes = (CenopeRelaApuntes)v.get(0);
          // Rellenamos campo del usuario que está modificando
          pCenopeRelaApuntes.setCodUsuarioAct(new String("") + header.getUser().getId()); 
          pCenopeRelaApuntes.setFecHorActExtended(fecHorActual);
        	pCenopeRelaApuntes.setIndIncidencia(false);
          pCenopeRelaApuntes.update(con);
        }        	
      } 
      
      // Related tables are passed by class name and deleted with the same ID_INCIDENCIA condition.
      Vector objectList = new Vector();
      objectList.addElement( (new CenopeIninAccCorr()).getClass().getName());
      objectList.addElement( (new CenopeIninRelRela()).getClass().getName());
      objectList.addElement( (new CenopeIninIncAntecedentes()).getClass().getName());
      objectList.addElement( (new CenopeIninRelOtInc()).getClass().getName());
      objectList.addElement( (new CenopeIninRelDocInc()).getClass().getName());
      objectList.addElement( (new CenopeIninComentario()).getClass().getName());
      
      CenOpePersistenceHelper.deleteRelatedObjects(con, objectList, "ID_INCIDENCIA="+data.getId());

      // Borramos sus estados
      Vector vecEst = getEstados(header,data.getId(),errorBundle);
      // This result is overwritten by the final delete, so the method returns the outcome of the
      // incidence delete only.
      isDeleted = deleteEstados (header,vecEst,errorBundle);
      
      //Se borran los registros de la tabla de conceptos de facturación
      if (incidenciaRecord.getInte()) {
        Vector vAux = null;
        String sCond = "ID_ININ_INCIDENCIA = " + incidenciaRecord.getIdIncidencia();
        vAux = CenopeInteConceptosValores.search(con, sCond, "");
        for (int i = 0 ; i < vAux.size();  i++) {
          ((CenopeInteConceptosValores)vAux.get(i)).delete(con);
        }
      }

      //Se borran los registros acerca de la reapertura de incidencias
      if(incidenciaRecord.getIdIncidencia() > 1){
        Vector vAux = null;
        vAux = CenopeIninHistReopen.search(con, "ID_INCIDENCIA = " + incidenciaRecord.getIdIncidencia(), "");
        for (int i = 0 ; i < vAux.size();  i++) {
          ((CenopeIninHistReopen)vAux.get(i)).delete(con);
        }
      }
      
      deleteSitGroups(header, incidenciaRecord.getIdIncidencia());
      // The lock value sent by the client is applied, so the delete is checked against the version
      // the client read.
      incidenciaRecord.setOptimistLock(data.getOptimistLock());        
      // The incidence row goes last, after every dependent row has been removed.
      isDeleted = incidenciaRecord.delete(con);
              
    } catch(CenOpeClassMethodBadUseException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"), -100);
    }

    return isDeleted;
  }  

}
