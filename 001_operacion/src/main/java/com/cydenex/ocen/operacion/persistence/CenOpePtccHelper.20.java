package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccLockRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class CenOpePtccHelper {

    /**
     * Metodo que cuando se produce una insercion de un permiso de trabajo
     * registra los riesgos especiales en la tabla historica con el id correspondiente
     * @param CenOpeRqHeaderData header - Estructura con las configuraciones basicas.
     * @param lIdPermTrabajo - Id del permiso de trabajo
     * @param lIdHcoPT - Id para la tabla historica
    **/
    public static void insertHcoSpecialRisks(CenOpeRqHeaderData header, 
                                            long lIdPermTrabajo,
                                            long lIdHcoPT) throws SQLException, InvalidRequest {

      Date                              datToday;
      Vector                            vlist;
      CenopePtccRiesgosEspeciales       pCenopePtccRiesgosEspeciales;
      CenopePtccHcoRiesgosEsp           riesgosDB;
      CenopePtccRelRiesgos              pCenopePtccRelRiesgos;
      CenopePtccHcoRelRiesgos           relRiesgosDB;
      Vector                            vlist2;
      
      // One date is taken before the loop, so every history row written in this call shares the
      // same update date.
      datToday = new Date(new java.util.Date().getTime());
      vlist = CenopePtccRiesgosEspeciales.search(header.getConn(),
                                                 "ID_PERM_TRABAJO = " + lIdPermTrabajo,
                                                 null);
      
      for (int i=0; i < vlist.size(); i++){
         pCenopePtccRiesgosEspeciales = (CenopePtccRiesgosEspeciales)vlist.get(i);
         
         riesgosDB = new CenopePtccHcoRiesgosEsp();
         // The id is assigned from the connection before any field is set, and before the insert
         // that needs it.
         riesgosDB.newId(header.getConn());
         riesgosDB.setIdHcoPermTrabajo(lIdHcoPT);
         
         // When a preventive resource is required, exactly one of code or description is kept. A
         // code other than -1 is stored with an empty description. A code of -1 means no code, so
         // the free-text description is stored and the code stays -1. When no resource is
         // required, neither field is set.
         if (pCenopePtccRiesgosEspeciales.getRequiereRp()){
            riesgosDB.setRequiereRp(true);            
            if (pCenopePtccRiesgosEspeciales.getCodRecPreventivo() != -1) {
                riesgosDB.setCodRecPreventivo(new Long(pCenopePtccRiesgosEspeciales.getCodRecPreventivo()));
                riesgosDB.setDesRecPreventivo("");
            } else{
                riesgosDB.setDesRecPreventivo(pCenopePtccRiesgosEspeciales.getDesRecPreventivo());
                riesgosDB.setCodRecPreventivo(-1L);
            }
         }else
            riesgosDB.setRequiereRp(false);

         riesgosDB.setSpm(pCenopePtccRiesgosEspeciales.getSpm());

         // Null area code and area description are carried over as explicit nulls instead of being
         // left unset.
         if (!pCenopePtccRiesgosEspeciales.isNullCodAreaRp())
            riesgosDB.setCodAreaRp(pCenopePtccRiesgosEspeciales.getCodAreaRp());
         else
            riesgosDB.setNullCodAreaRp();
         if (!pCenopePtccRiesgosEspeciales.isNullDesAreaRp())
            riesgosDB.setDesAreaRp(pCenopePtccRiesgosEspeciales.getDesAreaRp());
         else
            riesgosDB.setNullDesAreaRp();
         riesgosDB.setObservaciones(pCenopePtccRiesgosEspeciales.getObservaciones());
         riesgosDB.setCondiParalizacion(pCenopePtccRiesgosEspeciales.getCondiParalizacion());
         riesgosDB.setProcRescEvac(pCenopePtccRiesgosEspeciales.getProcRescEvac());

         riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
         riesgosDB.setFecHorAct(datToday);
         // New history rows start their optimistic lock at 1.
         riesgosDB.setOptimistLock(1L);
         riesgosDB.insert(header.getConn());

         // ==============================================================================
         // Se recorren las relaciones de tabla ptcc con riesgos si estas
         // dependen de la tabla de riesgos


         vlist2 = CenopePtccRelRiesgos.search(header.getConn(), 
                                              "ID_PERM_TRABAJO = " + lIdPermTrabajo, 
                                              null);

         for (int j=0; j < vlist2.size(); j++){
            pCenopePtccRelRiesgos = (CenopePtccRelRiesgos)vlist2.get(j);

            relRiesgosDB = new CenopePtccHcoRelRiesgos();
            relRiesgosDB.newId(header.getConn());
            
            relRiesgosDB.setIdHcoPermTrabajo(lIdHcoPT);
            relRiesgosDB.setIdRiesgo(pCenopePtccRelRiesgos.getIdRiesgo());
            relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            relRiesgosDB.setFecHorAct(datToday);
            relRiesgosDB.setOptimistLock(1L);
            relRiesgosDB.insert(header.getConn());
         }
       }// End for
    }// end insertHcoSpecialRisks
    
     /**
     * Metodo que cuando se produce una insercion de un permiso de trabajo
     * registra los documentos en la tabla historica con el id correspondiente
     * @param CenOpeRqHeaderData header - Estructura con las configuraciones basicas.
     * @param lIdPermTrabajo - Id del permiso de trabajo
     * @param lIdHcoPT - Id para la tabla historica
    **/
    public static void insertHcoInstrSeg(CenOpeRqHeaderData header, 
                                            long lIdPermTrabajo,
                                            long lIdHcoPT) throws SQLException, InvalidRequest {

      Date                              datToday;
      Vector                            vlist;
      CenopePtccInstrSeg       pCenopePtccInstrSeg;
      CenopePtccHcoInstrSeg    instrDB;
      
      datToday = new Date(new java.util.Date().getTime());
      // Every safety instruction of the permit is copied under the same history id. A permit with
      // none writes nothing.
      vlist = CenopePtccInstrSeg.search(header.getConn(),
                                                 "ID_PERM_TRABAJO = " + lIdPermTrabajo,
                                                 null);
      
      for (int i=0; i < vlist.size(); i++){
         pCenopePtccInstrSeg = (CenopePtccInstrSeg)vlist.get(i);
         
         instrDB = new CenopePtccHcoInstrSeg();
         instrDB.newId(header.getConn());
         instrDB.setIdHcoPermTrabajo(lIdHcoPT);
         // The instruction value is stored as the document id of the history row.
         instrDB.setIdDocum(pCenopePtccInstrSeg.getInstrSeg());
         instrDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
         instrDB.setFecHorAct(datToday);
         instrDB.setOptimistLock(1L);
         instrDB.insert(header.getConn());

       }// End for
    }// end insertHcoInstrSeg

    public void insertCoordinacion(ICenOpePtccInsertRequest.PtccInsertReg.Coordinacion rqCoordinacion, long lIdHcoPT, long lIdPermTrabajo, CenOpeRqHeaderData header) 
        throws SQLException,GcqsQuerySystemException,BusinessRuleException, InvalidRequest
    // ================================================================================================
    { 
        // The system date comes from the common helper and is shared by the creation and update
        // timestamps.
        Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
        CenopePtccCoordinacion pCoord = new CenopePtccCoordinacion();
        pCoord.newId(header.getConn());
        pCoord.setCreateDateTs(ldtFecha);
        pCoord.setUpdateDateTs(ldtFecha);
        pCoord.setOptimistLock(1L);
        pCoord.setUpdateProgram(this.getClass().getName());
        pCoord.setUpdateUser(Long.toString(header.getUser().getId()));
        pCoord.setIdPermTrabajo(lIdPermTrabajo);
        
        // Fields missing from the request are not set at all. The new row keeps whatever the bean
        // holds by default.
        if(rqCoordinacion.existsCoordCcat()){
            pCoord.setCoordCcat(rqCoordinacion.getCoordCcat());}
        if(rqCoordinacion.existsJefeCcat()){
            pCoord.setJefeTurnoCcat(rqCoordinacion.getJefeCcat());}
        if(rqCoordinacion.existsFecComunic()){
            pCoord.setFechaComunicCcatExtended(new Date(rqCoordinacion.getFecComunic().getTime()));}
        if(rqCoordinacion.existsCoordCcr()){
            pCoord.setCoordCcr(rqCoordinacion.getCoordCcr());}
        if(rqCoordinacion.existsJefeCcr()){
            pCoord.setJefeTurnoCcr(rqCoordinacion.getJefeCcr());}
        if(rqCoordinacion.existsFecCoordinCcat()){
            pCoord.setFechaCoordExtended(new Date(rqCoordinacion.getFecCoordinCcat().getTime()));}
        if(rqCoordinacion.existsInstalacion()){
            pCoord.setInstalacion(rqCoordinacion.getInstalacion());}
        if(rqCoordinacion.existsOpeSubest()){
            pCoord.setOperSubest(rqCoordinacion.getOpeSubest());}
        if(rqCoordinacion.existsOtraUnidad()){
            pCoord.setOtraUnidad(rqCoordinacion.getOtraUnidad());}
        if(rqCoordinacion.existsOtraEmpr()){
            pCoord.setOtraEmpresa(rqCoordinacion.getOtraEmpr());}
        if(rqCoordinacion.existsModifEsq()){
            pCoord.setModEsquema(rqCoordinacion.getModifEsq());}
        if(rqCoordinacion.existsAnulaReenganc()){
            pCoord.setAnulaReenganc(rqCoordinacion.getAnulaReenganc());}
        if(rqCoordinacion.existsCoordCge()){
            pCoord.setCoordCge(rqCoordinacion.getCoordCge());}
        if(rqCoordinacion.existsFecCoordinCge()){
            pCoord.setFechaComunCgeExtended(new Date(rqCoordinacion.getFecCoordinCge().getTime()));}
            
        // The live row is inserted first. The history copy is then built from this same bean, so
        // it reflects exactly what was saved.
        pCoord.insert(header.getConn());
        
        //Realiza las inserciones en la tabla historica.
        insertHcoCoord(lIdHcoPT,pCoord,lIdPermTrabajo,header);        
    }//Fin insertCoordinacion
    
    /**
     * Metodo que se ejecuta para insertar en la tabla historica de
     * coordinacion los campos respectivos del formulario.
     *
     * @param lIdHcoPT       - id del registro del historico
     * @param pCoord         - bean de coordinacion del permiso de trabajo
     * @param lIdPT          - id del permiso de trabajo
     * @param header         - configuracion del sistema
     */
    public static void insertHcoCoord(long                        lIdHcoPT, 
                                      CenopePtccCoordinacion      pCoord, 
                                      long                        lIdPT, 
                                      CenOpeRqHeaderData          header) 
        throws SQLException, GcqsQuerySystemException, BusinessRuleException 
    // ================================================================================================
    {
        Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
        
        CenopePtccHcoCoordinacion pHCOCoord = new CenopePtccHcoCoordinacion();
        pHCOCoord.newId(header.getConn());
        
        pHCOCoord.setCreateDateTs(ldtFecha);
        pHCOCoord.setUpdateDateTs(ldtFecha);
        pHCOCoord.setOptimistLock(1L);
        // The update program is this fixed name, not the class name used by the other writers.
        pHCOCoord.setUpdateProgram("insertHcoCoord");
        pHCOCoord.setUpdateUser(Long.toString(header.getUser().getId()));
        pHCOCoord.setIdPermTrabajo(lIdPT);
        pHCOCoord.setIdHcoPermTrabajo(lIdHcoPT);
        
        // Only the CCAT flag is written in both cases. The other flags below are copied only when
        // true, so a false source leaves the history field unset.
        if(pCoord.getCoordCcat()){
            pHCOCoord.setCoordCcat(true);
        }else{
            pHCOCoord.setCoordCcat(false);
        }
        
        if(pCoord.getJefeTurnoCcat() != null){
            pHCOCoord.setJefeTurnoCcat(pCoord.getJefeTurnoCcat());
        }
        if(pCoord.getFechaComunicCcat() != null){
            pHCOCoord.setFechaComunicCcatExtended(pCoord.getFechaComunicCcat());
        }
        if(pCoord.getCoordCcr()){
            pHCOCoord.setCoordCcr(pCoord.getCoordCcr());
        }
        if(pCoord.getJefeTurnoCcr() != null){
          pHCOCoord.setJefeTurnoCcr(pCoord.getJefeTurnoCcr());
        }
        if(pCoord.getFechaCoord() != null){
          pHCOCoord.setFechaCoordExtended(pCoord.getFechaCoord());
        }
        if(pCoord.getInstalacion() != null){
          pHCOCoord.setInstalacion(pCoord.getInstalacion());
        }
        if(pCoord.getOperSubest()){
          pHCOCoord.setOperSubest(pCoord.getOperSubest());
        }
        if(pCoord.getOtraUnidad()){
          pHCOCoord.setOtraUnidad(pCoord.getOtraUnidad());
        }
        if(pCoord.getOtraEmpresa()){
          pHCOCoord.setOtraEmpresa(pCoord.getOtraEmpresa());
        }
        if(pCoord.getModEsquema()){
          pHCOCoord.setModEsquema(pCoord.getModEsquema());
        }
        if(pCoord.getAnulaReenganc()){
          pHCOCoord.setAnulaReenganc(pCoord.getAnulaReenganc());
        }
        if(pCoord.getCoordCge()){
          pHCOCoord.setCoordCge(pCoord.getCoordCge());
        }
        if(pCoord.getFechaComunCge() != null){
          pHCOCoord.setFechaComunCgeExtended(pCoord.getFechaComunCge());
        }
        
        pHCOCoord.insert(header.getConn());
    }// Fin insertHcoCoord
    
    /**
     * Metodo que se ejecuta a la hora de insertar en Historial PTCC/Inge, se van buscando los ultimos estados del Permiso
     * asociados en Relacion PTCC/Inge y estos son insertados en la tabla Historial PTCC/Inge.
     * @param header
     * @param lIdPermTrabajo
     * @param lIdHcoPT
     */
    public static void insertHcoPtccIngeRel(CenOpeRqHeaderData header,long lIdPermTrabajo, long lIdHcoPT) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest{
        //  ======================================================================
        List                          vList = null;
        List                          vList2 = null;
        CenopePtccIngeRel             ptccIngeRel = null;
        CenopeIngeIncidencias         pInge = null;
        CenopeIngeCambiosDet          pDet = null;
        CenopePtccHcoIngeRel          ptccHcoIngeRel = null;
        Timestamp                     dtFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
        
        vList = CenopePtccIngeRel.search(header.getConn(), "ID_PTCC = "+ lIdPermTrabajo, null);
        for (int i = 0; i < vList.size(); i++) {
            ptccIngeRel = (CenopePtccIngeRel) vList.get(i);
            // Changes are sorted by ID_INGE_CAMBIOS_DET in descending order, so the first element
            // is the change with the highest id for this detail.
            vList2 = CenopeIngeCambiosDet.search(header.getConn(), "ID_INGE_DETALLE = " + ptccIngeRel.getIdIngeDetalle(), "ID_INGE_CAMBIOS_DET DESC");
            // A relation whose detail has no changes adds nothing to the history.
            if(!vList2.isEmpty()){
              pDet = (CenopeIngeCambiosDet) vList2.get(0); //me posiciono en su ultimo estado
              //comprueba que ese cambio no este ya registrado en el historial
              vList2 = CenopePtccHcoIngeRel.search(header.getConn(), "ID_HCO_PERM_TRABAJO=" + lIdHcoPT + " AND ID_INGE_CAMBIOS_INC=" + pDet.getIdIngeCambiosInc(),"");
              // A history row is added only if none exists yet for this history id and this
              // change. Calling the method again for the same permit and history id therefore adds
              // no duplicates.
              if(vList2.isEmpty()){
                ptccHcoIngeRel = new CenopePtccHcoIngeRel();
                ptccHcoIngeRel.newId(header.getConn());
                
                //Buscando el id del estado
                pInge = CenopeIngeIncidencias.read(header.getConn(), pDet.getIdIngeIncidencia());
                
                // The state is taken from the incidence that owns the latest change, read at that
                // moment. It is not taken from the change row itself.
                ptccHcoIngeRel.setIdIngeEstado(pInge.getIdIngeEstado());
                ptccHcoIngeRel.setIdHcoPermTrabajo(lIdHcoPT);
                ptccHcoIngeRel.setIdIngeCambiosInc(pDet.getIdIngeCambiosInc());
                ptccHcoIngeRel.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                ptccHcoIngeRel.setCreateDateTs(dtFechaActual);
                ptccHcoIngeRel.setOptimistLock(1L);
                ptccHcoIngeRel.insert(header.getConn());
              }
            }//FIN IF
        }//Fin for
    }//FIN METODO INSERTHCOPTCCINGEREL
    
    public void insertUpdateCoord(ICenOpePtccModRequest.PtccModReg.Coordinacion rqCoordinacion, long lIdPermTrabajo, CenOpeRqHeaderData header) 
        throws SQLException,GcqsQuerySystemException,BusinessRuleException, InvalidRequest,GcgcCorruptedRegisterException
    // ================================================================================================
    { 
        boolean boInsert = true;
        String where = "ID_PERM_TRABAJO ="+lIdPermTrabajo;
        Vector vCoordinacion = null;
        CenopePtccCoordinacion pCoord = new CenopePtccCoordinacion();
        Timestamp ldtFecha = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
                
        vCoordinacion = CenopePtccCoordinacion.search(header.getConn(), where, "");
        
        // When the permit has no coordination row, a new one is created and inserted. Otherwise
        // the first row found is updated in place.
        if (vCoordinacion.isEmpty()){
            boInsert = true;
            pCoord = new CenopePtccCoordinacion();
            pCoord.newId(header.getConn());
        }
        else{
            pCoord = (CenopePtccCoordinacion)vCoordinacion.get(0);
            boInsert = false;
        }
        
        // Both creation and update timestamps are set on every call, including updates of an
        // existing row.
        pCoord.setCreateDateTs(ldtFecha);
        pCoord.setUpdateDateTs(ldtFecha);
        pCoord.setUpdateProgram(this.getClass().getName());
        pCoord.setUpdateUser(Long.toString(header.getUser().getId()));
        pCoord.setIdPermTrabajo(lIdPermTrabajo);

        // Unlike the insert path, each field missing from the request is set to null. A
        // modification therefore clears any earlier value the request leaves out.
        if(rqCoordinacion.existsCoordCcat()){
            pCoord.setCoordCcat(rqCoordinacion.getCoordCcat());
            }
        else{pCoord.setNullCoordCcat();}
        
        if(rqCoordinacion.existsJefeCcat()){
            pCoord.setJefeTurnoCcat(rqCoordinacion.getJefeCcat());
            }
        else{pCoord.setNullJefeTurnoCcat();}
        
        if(rqCoordinacion.existsFecComunic()){
            pCoord.setFechaComunicCcatExtended(new Date(rqCoordinacion.getFecComunic().getTime()));
        }
        else{pCoord.setNullFechaComunicCcat();}
        
        if(rqCoordinacion.existsCoordCcr()){
            pCoord.setCoordCcr(rqCoordinacion.getCoordCcr());
        }
        else{pCoord.setNullCoordCcr();}
        
        if(rqCoordinacion.existsJefeCcr()){
            pCoord.setJefeTurnoCcr(rqCoordinacion.getJefeCcr());
        }
        else{pCoord.setNullJefeTurnoCcr();}
        
        if(rqCoordinacion.existsFecCoordinCcat()){
            pCoord.setFechaCoordExtended(new Date(rqCoordinacion.getFecCoordinCcat().getTime()));
        }
        else{pCoord.setNullFechaCoord();}
        
        if(rqCoordinacion.existsInstalacion()){
            pCoord.setInstalacion(rqCoordinacion.getInstalacion());
        }
        else{pCoord.setNullInstalacion();}        
        
        if(rqCoordinacion.existsOpeSubest()){
            pCoord.setOperSubest(rqCoordinacion.getOpeSubest());
        }
        else{pCoord.setNullOperSubest();}
        
        if(rqCoordinacion.existsOtraUnidad()){
            pCoord.setOtraUnidad(rqCoordinacion.getOtraUnidad());
            }
        else{pCoord.setNullOtraUnidad();}
       
        if(rqCoordinacion.existsOtraEmpr()){
            pCoord.setOtraEmpresa(rqCoordinacion.getOtraEmpr());
            }
        else{pCoord.setNullOtraEmpresa();}
        
        if(rqCoordinacion.existsModifEsq()){
            pCoord.setModEsquema(rqCoordinacion.getModifEsq());
            }
        else{pCoord.setNullModEsquema();}
        
        if(rqCoordinacion.existsAnulaReenganc()){
            pCoord.setAnulaReenganc(rqCoordinacion.getAnulaReenganc());}
        else{pCoord.setNullAnulaReenganc();}
        
        if(rqCoordinacion.existsCoordCge()){
            pCoord.setCoordCge(rqCoordinacion.getCoordCge());}
        else{pCoord.setNullCoordCge();}

        if(rqCoordinacion.existsFecCoordinCge()){
            pCoord.setFechaComunCgeExtended(new Date(rqCoordinacion.getFecCoordinCge().getTime()));
        }
        else{pCoord.setNullFechaComunCge();}
            
        // The flag decided after the search selects insert or update. No other step changes it.
        if (boInsert){
            pCoord.insert(header.getConn());
        } else {
            pCoord.update(header.getConn());
        }
    }//Fin insertUpdateCoord
    
    public void assignPtccLock(CenOpeRqHeaderData header, CenopePtccLock pCenopePtccLock, ICenOpePtccLockRequest.Add assignLock)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException{
	
	// One timestamp is taken up front and used as the update date of the lock row.
	Timestamp dtFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

        pCenopePtccLock.setIdNodoAsociado(assignLock.getIdNodoAsociado());
        pCenopePtccLock.setUserId(assignLock.getUserId());
        // The assigned date is converted to a SQL timestamp from its milliseconds.
        pCenopePtccLock.setAsignedDateTs(new java.sql.Timestamp(assignLock.getAsignedDate().getTime()));
        pCenopePtccLock.setLockPosition(assignLock.getLockPosition());
        pCenopePtccLock.setTagLocation(assignLock.getTagLocation());
        // Only 1 and 0 are mapped, to true and false. Any other value, or an absent field, leaves
        // the stored start-up flag as it was.
        if (assignLock.existsStartUp()){
		if (assignLock.getStartUp()==1)
		    pCenopePtccLock.setStartUp(true);
		  if (assignLock.getStartUp()==0)
		    pCenopePtccLock.setStartUp(false);
	}
	// Same mapping as start-up: 1 is true, 0 is false, and any other value changes nothing.
	if (assignLock.existsHighRiskArea()){
		if (assignLock.getHighRiskArea()==1)
		    pCenopePtccLock.setHighRiskArea(true);
		  if (assignLock.getHighRiskArea()==0)
		    pCenopePtccLock.setHighRiskArea(false);
	}
	if (assignLock.existsReason()){
		pCenopePtccLock.setReason(assignLock.getReason());
	}
	pCenopePtccLock.setUpdateProgram(this.getClass().getName());
	pCenopePtccLock.setUpdateUser(Long.toString(header.getUser().getId()));
	pCenopePtccLock.setUpdateDateTs(dtFechaActual);
	// The optimistic lock value comes from the request, not from the stored row. The update is
	// therefore made against the version the caller read.
	pCenopePtccLock.setOptimistLock(assignLock.getOptimistLock());
	pCenopePtccLock.update(header.getConn());
	
	//Insercion a la tabla LOCK_LR.
	insertLockLR(header,pCenopePtccLock,true);
	
    }//Fin assignPtccLock
    
    public void unassignPtccLock(CenOpeRqHeaderData header, CenopePtccLock pCenopePtccLock, long lOptimistLock)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException{
		
	// Only a lock that is currently assigned to a node is released. An unassigned lock leaves this
	// method without any write and without a log entry.
	if(!pCenopePtccLock.isNullIdNodoAsociado()){
	
	    Timestamp dtFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
	    
	    // The log entry is written before the fields below are cleared, so it still sees the node,
	    // user, position and tag being released. Moving this call after the clearing would log
	    // empty values.
	    insertLockLR(header,pCenopePtccLock,false);
	    
	    pCenopePtccLock.setNullIdNodoAsociado();
	    pCenopePtccLock.setNullUserId();
	    pCenopePtccLock.setNullAsignedDateTs();
	    pCenopePtccLock.setNullLockPosition();
	    pCenopePtccLock.setNullTagLocation();
	    pCenopePtccLock.setNullStartUp();
	    pCenopePtccLock.setNullHighRiskArea();
	    pCenopePtccLock.setNullReason();
	    pCenopePtccLock.setUpdateProgram(this.getClass().getName());
	    pCenopePtccLock.setUpdateUser(Long.toString(header.getUser().getId()));
	    pCenopePtccLock.setUpdateDateTs(dtFechaActual);
	    pCenopePtccLock.setOptimistLock(lOptimistLock);
	    pCenopePtccLock.update(header.getConn());
	}
    }//Fin unassignPtccLock
}
