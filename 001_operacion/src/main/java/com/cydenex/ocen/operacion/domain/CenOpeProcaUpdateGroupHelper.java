/*
 * Saves a plan of generating groups and all the rows that hang from it: the plan row, one
 * conjunto-de-grupos row per agrupación, one grupos row per group with its fuel-mix rows and its
 * power tramos, and the tramos-esim and tramos-up rows of each conjunto. updateGroup is the only
 * public entry. It sends the request to insertPlan when a new plan is present and to updatePlan
 * otherwise, then turns checked database exceptions into CenBusinessRuleException. Every write
 * goes through the single connection held by the ExecuteObject, and each child row takes the id of
 * a parent row inserted or read just before it, so parents must always be written first. Before
 * any group tramos are stored, one of the two validate methods rejects a tramo whose available
 * power minus twice its semibanda falls below its minimum power.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeProcaCjtoGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaMixCmbGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosEsim;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosUp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Keeps no state of its own. All working methods are static and act only on their arguments and on
 * the connection, request and bundle reached through the ExecuteObject.
 */
public class CenOpeProcaUpdateGroupHelper {
	//ERRORS
	private static final String _ERROR_QS="ErrorWhileExecutingMethod";
	/**
	 * Business error code given to every CenBusinessRuleException this class builds, whether
	 * converted from a caught exception or raised by validation.
	 */
	private static final int _ERROR_BUSSINES_CODE=-100;
	private static final String _CORRUPTED_REGISTER="CorruptedRegister";
	/**
	 * Value written to cod_estado on every plan that insertPlan creates. Plans that updatePlan
	 * rewrites keep the state they already had.
	 */
	private static final String _EN_ELABORACION="1";
	private static final String _CANT_MAKE_ACTION_IN_TABLE="CantMakeTheActionInTable";
	/**
	 * Passed as the operation argument when formatting CantMakeTheActionInTable messages, and as
	 * the third argument of the searches in deleteTramosEsimUp.
	 */
	private static final String _OPERATION = "";
	/**
	 * Table name put into the CantMakeTheActionInTable message. deleteTramosEsimUp uses it for
	 * both of its deletes.
	 */
	private static final String _TABLE_NAME_TRAMOS_ESIM = "CenOpeProcaTramosEsim";
	/**
	 * Starting capacity of the two vectors in deleteTramosEsimUp. Both are replaced by the search
	 * results before they are read.
	 */
	private static final int _INITIAL_SIZE=100;
	/**
	 * Joined with _IGUAL and the conjunto id to form the where clause in deleteTramosEsimUp; for
	 * example, id 42 gives ID_PROCA_CJTO_GRUPOS=42.
	 */
	private static final String _FIELD_ID_PROCA_CJTO_GRUPOS = "ID_PROCA_CJTO_GRUPOS";
	private static final String _IGUAL="=";
	/**
	 * Value of the incoming disponibilidad that insertTramoUp stores as true. Any other number is
	 * stored as false.
	 */
	private static final long _UNO=1;
	private static final String _TABLE_NAME_TRAMOS_UP = "CenOpeProcaTramosUp";
	/**
	 * Written as update_program on every row inserted or updated here, so stored rows show which
	 * class wrote them.
	 */
	private static final String _CLASS_NAME="com.cydenex.ocen.operacion.domain.CenOpeProcaUpdateGroupHelper";
	private static final String _BUN_ERR_CJTO_GRUPOS = "NotProcaCjtoGruposFound";

	public CenOpeProcaUpdateGroupHelper() {
	}
	
	/**
	 * Returns the id of the plan written. The choice depends only on whether getNewPlan() is
	 * non-null: present means insert, absent means update of the plan named by getUpdatePlan().
	 * SQLException, GcgcCorruptedRegisterException and GcqsQuerySystemException become
	 * CenBusinessRuleException with code -100 and a bundle message. CenBusinessRuleException from
	 * validation and InvalidRequest pass through unchanged. The method neither commits nor rolls
	 * back, so rows already written before a failure stay on the connection for the caller to
	 * handle.
	 */
	public static long updateGroup(CenOpeProcaUpdateGroupData plan, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException {
		boolean booInsert=false;
		long lIdPlan=-1;
		CenOpeProcaUpdateGroupNewPlanData newPlan=null;
		try {
		    newPlan=plan.getNewPlan();
		    // A non-null new plan wins even if an update plan is also set. The update path runs
		    // only when getNewPlan() returns null.
		    if(newPlan!=null)
		        booInsert=true;
			if(booInsert) {
				Log.getInstance().trace("CHA: Llamamos al INSERT de grupos");
			    lIdPlan=insertPlan(plan,object);
			} else {
				Log.getInstance().trace("CHA: Llamamos al UPDATE de grupos");
				lIdPlan=updatePlan(plan,object);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// The log line carries the current time and the exception text, because the converted
			// exception carries only the bundle message.
			Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY="ErrorWhileOperatingDatabase";
            String MESSAGE=object.getBundleValue(KEY);
           
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			
			String KEY=_CORRUPTED_REGISTER;
		    String MESSAGE=object.getBundleValue(KEY);
		    
		    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			
			String KEY=_ERROR_QS;
            // The QS error message template is filled with the single argument 0 before
            // conversion.
            String MESSAGE=String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(0));
        	
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}
		return lIdPlan;
	}

    /**
     * Creates a new plan and its whole tree in one pass: plan, then for each agrupación a conjunto
     * row, its groups, each group's mix rows and tramos, and finally one tramos-esim row. Returns
     * the new plan id. No tramos-up rows are written on this path, unlike updatePlan.
     */
    private static long insertPlan(CenOpeProcaUpdateGroupData plan, ExecuteObject object) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest {
		CenOpeProcaPlanTramoGrupoData pg = null;
		CenOpeProcaUpdateGroupFixedDateData fixedDate = null;
		CenOpeProcaPlanMixCombData mixComb = null;
		CenOpeProcaUpdateGroupNewPlanData newPlan=null;
		CenOpeProcaUpdateGroupGrupoData grupo = null;
		CenOpeProcaUpdateGroupAgrupacionData agrup = null;
		List lstAgrupaciones = null;
		List lstGrupos = null;
		List lstCjtoTramos = null;
		CenopeProcaPlanes pPlan = null;
		List lstTramosGrupos = null;
		
		newPlan = plan.getNewPlan();
		pPlan=new CenopeProcaPlanes();
	    // The id is taken before the fields are set, so pPlan.getIdPlan() is ready for the
	    // conjunto rows. Each later entity follows the same newId-then-insert order.
	    pPlan.newId(object.getConnection());
	    
	    pPlan.setIdSecuencialElementos(newPlan.getIdSecElemCentral());
	    // A new plan always starts in the state held by _EN_ELABORACION.
	    pPlan.setCodEstado(_EN_ELABORACION);
	    pPlan.setFecPlan(new Date(newPlan.getFecPlan().getTime()));
	    pPlan.setUpdateUser(""+object.getRequest().getUser().getId());
	    pPlan.setUpdateProgram(_CLASS_NAME);
	    pPlan.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	    pPlan.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	    // Both send states start at the shared "not sent" value from CenOpeShared.
	    pPlan.setIppState(CenOpeShared.getOpeProcaNoSend());
	    pPlan.setRupState(CenOpeShared.getOpeProcaNoSend());
        // The plan must exist before the loop, because each conjunto row stores pPlan.getIdPlan()
        // as its parent.
        pPlan.insert(object.getConnection());
        
        lstAgrupaciones = plan.getListAgrupaciones();
        int intNAGrups = lstAgrupaciones.size();
        // One conjunto row per agrupación, tied to the plan and carrying that agrupación's
        // valorCaractUp. The groups of the agrupación then point at pCjto's id.
        for(int k=0;k<intNAGrups;k++) {
	        agrup = (CenOpeProcaUpdateGroupAgrupacionData)lstAgrupaciones.get(k);
            CenopeProcaCjtoGrupos pCjto = new CenopeProcaCjtoGrupos();
            pCjto.newId(object.getConnection());
            pCjto.setIdPlan(pPlan.getIdPlan());
            pCjto.setValorCaractUp(agrup.getValorCaractUp());
            pCjto.setUpdateUser(""+object.getRequest().getUser().getId());
            pCjto.setUpdateProgram(_CLASS_NAME);
            pCjto.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
            pCjto.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
            pCjto.insert(object.getConnection());
	            
            
            lstGrupos = agrup.getListGrupos();
            
            int intNGroups = lstGrupos.size();
            CenopeProcaGrupos pGrupos = null;
            for(int i=0;i<intNGroups;i++) {
            
                grupo = 	(CenOpeProcaUpdateGroupGrupoData) lstGrupos.get(i);
                // getFixedDate() must be non-null here. Only the first entry of its parameter list
                // is kept in pg, as the tramo to merge in the non-flag path; an empty list leaves
                // pg null.
                lstTramosGrupos = grupo.getFixedDate().getListParamGrupos();
                if (lstTramosGrupos.size() > 0)
                	pg = (CenOpeProcaPlanTramoGrupoData)lstTramosGrupos.get(0);
                else
                	pg = null;
                fixedDate = grupo.getFixedDate();
                pGrupos = new CenopeProcaGrupos();
                pGrupos.newId(object.getConnection());
                pGrupos.setIdProcaCjtoGrupos(pCjto.getIdProcaCjtoGrupos());
                pGrupos.setIdSecuencialElementos(grupo.getIdSecElemGrupo());
                pGrupos.setDesNota(fixedDate.getNota());
                pGrupos.setDesNotaMixCmb(grupo.getDesNotaMix());
                pGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
                pGrupos.setUpdateProgram(_CLASS_NAME);
                pGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                pGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                // The group row is inserted before its mix and tramo rows, which all store
                // pGrupos.getIdProcaGrupos().
                pGrupos.insert(object.getConnection());
                
                // Mix rows are written only for a non-empty list, one row per element. Each copies
                // the fuel and subtype codes and descriptions and the four percentages; note that
                // getPorcPiano feeds setPorcPlan.
                if (grupo.getListMixComb().size() > 0) {
	                //Añadimos los registros particulares del Mix de Combustible
		                // cjto. Tramos Mix de Combustible
	                CenopeProcaMixCmbGrupos pMixCmbGrupos =null;
		                int j = 0;
		                for (j=0 ; j< grupo.getListMixComb().size() ; j++){
		                	pMixCmbGrupos = new CenopeProcaMixCmbGrupos();
			                mixComb= (CenOpeProcaPlanMixCombData)grupo.getListMixComb().get(j);
			                pMixCmbGrupos.newId(object.getConnection());
			                pMixCmbGrupos.setIdProcaGrupos(pGrupos.getIdProcaGrupos());
			                pMixCmbGrupos.setNCombustible(mixComb.getCodCombustible());
			                pMixCmbGrupos.setNSubtipoCombustible(mixComb.getCodSubTipoComb());
			                // Empezamos a rellenar los nuevos campos de CENTBDE_SUBTIPO_COMBUSTIBLE
			                pMixCmbGrupos.setDesSubtipoCombustible(mixComb.getDesSubTipoComb());
			                pMixCmbGrupos.setDesCortSubtipo(mixComb.getDesCortSubtipo());
			                pMixCmbGrupos.setDesCombustible(mixComb.getDescCombustible());
			                // * Fin del relleno
			                pMixCmbGrupos.setPorcLimEmision(mixComb.getPorcLimEmision());
			                pMixCmbGrupos.setPorcUtilizOpr(mixComb.getPorcUtilizOpr());
			                pMixCmbGrupos.setPorcDispCentral(mixComb.getPorcDispCentral());
			                pMixCmbGrupos.setPorcPlan(mixComb.getPorcPiano());
			                pMixCmbGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
			                pMixCmbGrupos.setUpdateProgram(_CLASS_NAME);
			                pMixCmbGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			                pMixCmbGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			                pMixCmbGrupos.insert(object.getConnection());
		                }
		            }
		            Calendar calFirstHour=Calendar.getInstance();
		            Calendar calLastHour=Calendar.getInstance();
		            Timestamp tsFecIni=null;
		            Timestamp tsFecFin=null;
		            // The plan date is passed as both start and end, so calFirstHour and
		            // calLastHour receive the bounds of that single plan day as
		            // CenOpeProcaHelper.calculateDates defines them. The window is recomputed for
		            // every group.
		            CenOpeProcaHelper.calculateDates(new java.util.Date(newPlan.getFecPlan().getTime()),
				        					  			new java.util.Date(newPlan.getFecPlan().getTime()),calFirstHour,calLastHour);
		            tsFecIni= new Timestamp(calFirstHour.getTime().getTime());
		            tsFecFin= new Timestamp(calLastHour.getTime().getTime());
		            // Nanoseconds are cleared so the window bounds are whole seconds when compared
		            // with stored tramo times.
		            tsFecIni.setNanos(0);
		            tsFecFin.setNanos(0);
		            
	                ArrayList arrlstTramos=null;
		            // The flag chooses the source of the tramos. If true, the client's list is
		            // stored as sent, after validation. If false, the stored tramos of the element
		            // in the window are read, the first client tramo pg is merged into them, and
		            // the merged list is stored.
		            if(fixedDate.getFlagChangeData()){
		            	// Utilizamos la nueva estructura. No usamos el helper
		            	arrlstTramos = new ArrayList(lstTramosGrupos);
		            	CenOpeProcaPlanTramoGrupoData tramosData= new CenOpeProcaPlanTramoGrupoData();
		            	tramosData = null;
		                // Validation runs before any tramo of this group is inserted, so a failing
		                // tramo stops the loop before it starts. The plan, conjunto, group and mix
		                // rows already inserted remain on the connection.
		                validateTramosGrupos2(arrlstTramos, grupo.getIdSecElemGrupo() , object.getBundle(), object.getConnection());
		            	for(int j=0;j<arrlstTramos.size();j++){
		            		tramosData=(CenOpeProcaPlanTramoGrupoData)arrlstTramos.get(j);
			                
			            	CenopeProcaTramosGrupos pTramosGrupos= new CenopeProcaTramosGrupos();
			            	pTramosGrupos = new CenopeProcaTramosGrupos();
			                pTramosGrupos.setIdProcaGrupos(pGrupos.getIdProcaGrupos());
			                pTramosGrupos.setFecIniTramoTs(tramosData.getFecIniTramo());
				            pTramosGrupos.setFecFinTramoTs(tramosData.getFecFinTramo());
				            // potMax is always copied. The other measures are copied only when
				            // non-null, and potImp is set to null explicitly when absent, so the
				            // row never takes a value for it from elsewhere.
				            pTramosGrupos.setPotMax(tramosData.getPotMaxima());
				            if ( tramosData.getPotMinima() != null )
				            	pTramosGrupos.setPotMin(tramosData.getPotMinima());
				            if ( tramosData.getPotDisponible() != null)
				            	pTramosGrupos.setPotDisp(tramosData.getPotDisponible());
				            if ( tramosData.getPotImpuesta() != null)
				            	pTramosGrupos.setPotImp(tramosData.getPotImpuesta());
				            else
				                pTramosGrupos.setNullPotImp();
				            if ( tramosData.getSemiBanda() != null)
				            	pTramosGrupos.setSemibanda(tramosData.getSemiBanda());
				            if ( tramosData.getGradDis() != null)
				            	pTramosGrupos.setGradDis(tramosData.getGradDis());
				            if ( tramosData.getGradSal() != null)
				            	pTramosGrupos.setGradSal(tramosData.getGradSal());
				            if ( tramosData.getTiempoArr() != null)
				            	pTramosGrupos.setTiempoArr(tramosData.getTiempoArr());
				            if ( tramosData.getTiempoAvv() != null)
				            	pTramosGrupos.setTiempoAvv(tramosData.getTiempoAvv());
			                pTramosGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
				            pTramosGrupos.setUpdateProgram(_CLASS_NAME);
				            pTramosGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				            pTramosGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			        		// Each tramo row gets a fresh id just before its insert. The rows have
			        		// no link to the client objects beyond the copied values.
			        		pTramosGrupos.newId(object.getConnection());
				            pTramosGrupos.insert(object.getConnection());
		            	}
		            	
		            }else{
		            	// Reads the tramos already stored for this element inside the window. The
		            	// Timestamp copies keep the helper from changing tsFecIni and tsFecFin.
		            	arrlstTramos=CenOpeProcaTramosGruposHelper.getTramosGrupos(object.getRequest(),object.getConnection(),object.getBundle(),grupo.getIdSecElemGrupo(),
				        											  new Timestamp(tsFecIni.getTime()),new Timestamp(tsFecFin.getTime()));
		            	// With no client tramo (pg null), this branch writes no tramos at all for
		            	// the group. Nothing is merged or inserted.
		            	if(pg!=null){
		            		//Tenemos que insertar un nuevo tramo
		            		CenOpeProcaTramosData tramosData= new CenOpeProcaTramosData();

		            		// pg is copied into a CenOpeProcaTramosData, the element type that
		            		// updateTramo and validateTramosGrupos work on. The two tiempo values
		            		// are rewrapped as Long.
		            		tramosData.setFecIniTramo(new Timestamp(pg.getFecIniTramo().getTime()));
		            		tramosData.setFecFinTramo(new Timestamp(pg.getFecFinTramo().getTime()));
		            		if (pg.getPotImpuesta() != null)
		            			tramosData.setPotImpuesta(pg.getPotImpuesta());
		            		if (pg.getPotMaxima() != null)
		            			tramosData.setPotMaxima(pg.getPotMaxima());
		            		if (pg.getPotMinima() != null)
		            			tramosData.setPotMinima(pg.getPotMinima());
		            		if (pg.getPotDisponible() != null)
		            			tramosData.setPotDisponible(pg.getPotDisponible());
		            		if (pg.getSemiBanda() != null)
		            			tramosData.setSemiBanda(pg.getSemiBanda());
		            		if (pg.getGradDis() != null)
		            			tramosData.setGradDis(pg.getGradDis());
		            		if (pg.getGradSal() != null)
		            			tramosData.setGradSal(pg.getGradSal());
		            		if (pg.getTiempoArr() != null)
		            			tramosData.setTiempoArr(new Long(pg.getTiempoArr().longValue()));
		            		if (pg.getTiempoAvv() != null)
		            			tramosData.setTiempoAvv(new Long(pg.getTiempoAvv().longValue()));
		            		// Merges the client tramo into the stored list over the window. The
		            		// list is then validated and written exactly as it stands after this
		            		// call, so the merge decides every row inserted below.
		            		CenOpeProcaTramosGruposHelper.updateTramo(arrlstTramos, tramosData, tsFecIni, tsFecFin);
			        		// Fin de la insercion de un nuevo tramo
		            		
		            		tramosData= null;
				            
				            validateTramosGrupos(arrlstTramos, grupo.getIdSecElemGrupo() , object.getBundle(), object.getConnection());
			            	for(int j=0;j<arrlstTramos.size();j++){
			                
					            tramosData=(CenOpeProcaTramosData)arrlstTramos.get(j);
				                
					            CenopeProcaTramosGrupos pTramosGrupos= new CenopeProcaTramosGrupos();
					            pTramosGrupos = new CenopeProcaTramosGrupos();
				                pTramosGrupos.setIdProcaGrupos(pGrupos.getIdProcaGrupos());
				                pTramosGrupos.setFecIniTramoTs(tramosData.getFecIniTramo());
					            pTramosGrupos.setFecFinTramoTs(tramosData.getFecFinTramo());
					            pTramosGrupos.setPotMax(tramosData.getPotMaxima());
						            if ( tramosData.getPotMinima() != null )
						            	pTramosGrupos.setPotMin(tramosData.getPotMinima());
						            if ( tramosData.getPotDisponible() != null)
						            	pTramosGrupos.setPotDisp(tramosData.getPotDisponible());
						            if ( tramosData.getPotImpuesta() != null)
						            	pTramosGrupos.setPotImp(tramosData.getPotImpuesta());
						            else
						                pTramosGrupos.setNullPotImp();
						            if ( tramosData.getSemiBanda() != null)
						            	pTramosGrupos.setSemibanda(tramosData.getSemiBanda());
						            if ( tramosData.getGradDis() != null)
						            	pTramosGrupos.setGradDis(tramosData.getGradDis());
						            if ( tramosData.getGradSal() != null)
						            	pTramosGrupos.setGradSal(tramosData.getGradSal());
						            if ( tramosData.getTiempoArr() != null)
						            	pTramosGrupos.setTiempoArr(tramosData.getTiempoArr());
						            if ( tramosData.getTiempoAvv() != null)
						            	pTramosGrupos.setTiempoAvv(tramosData.getTiempoAvv());
					                pTramosGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
						            pTramosGrupos.setUpdateProgram(_CLASS_NAME);
						            pTramosGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						            pTramosGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					        		pTramosGrupos.newId(object.getConnection());
						            pTramosGrupos.insert(object.getConnection());
			            	}
		            	}
		            }
	            }
            
            
	        // Only the first tramos module of the agrupación becomes a tramos-esim row, and only
	        // if the list is non-empty. Its tramos-up children are not written on insert.
	        lstCjtoTramos = agrup.getListTramosCjtos();
	        if (lstCjtoTramos.size() > 0) {
		        insertTramosEsim((CenOpeProcaTramosModuleData)lstCjtoTramos.get(0), pCjto.getIdProcaCjtoGrupos(), object);
	        }
        }
        
        // The plan id from the newId call, which updateGroup returns to the caller.
        return pPlan.getIdPlan();
    	
    }
    //INSERT TRAMOS ESIM
    private static long insertTramosEsim(CenOpeProcaTramosModuleData tramo, long ll_id_proca_cjto_grupo, ExecuteObject object) throws CenBusinessRuleException,InvalidRequest {
        CenopeProcaTramosEsim pTramo = new CenopeProcaTramosEsim();
        Long id_tramo_esim=null;
        
        try{
	        pTramo.newId(object.getConnection());
	        
	        if(pTramo!=null){
	            pTramo.setIdProcaCjtoGrupos(ll_id_proca_cjto_grupo);
	            // New Timestamps are built from the module's millisecond values, so later changes
	            // to the module's objects do not reach the row.
	            pTramo.setFecIniTramoTs(new Timestamp(tramo.getFecIniTramo().getTime()));
	            pTramo.setFecFinTramoTs(new Timestamp(tramo.getFecFinTramo().getTime()));
				if (tramo.getNota() == null)
					pTramo.setNullNota();
				else
	            	pTramo.setNota(tramo.getNota());
				// idSecDisposition is copied without a null check, unlike the optional fields
				// around it.
				pTramo.setIdSecDisposition(tramo.getIdSecDisposition());
				if (tramo.getNumGVR1()==null)
		           	pTramo.setNullNumGvr1();
				else
	           	 	pTramo.setNumGvr1(tramo.getNumGVR1());
				if (tramo.getNumGVR2()==null)
					pTramo.setNullNumGvr2();
				else
					pTramo.setNumGvr2(tramo.getNumGVR2());
	            
	            pTramo.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	            pTramo.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	            pTramo.setUpdateUser(""+object.getRequest().getUser().getId());
	            pTramo.setUpdateProgram(_CLASS_NAME);
	        	pTramo.insert(object.getConnection());
	            // getIdTramosEsim is read after insert and boxed, and the boxed value is returned
	            // as long.
	            id_tramo_esim=new Long(pTramo.getIdTramosEsim());
	        }
        } catch (SQLException e) {
		    String KEY=_CANT_MAKE_ACTION_IN_TABLE;
		    String MESSAGE=String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_TRAMOS_ESIM);
		    
		    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} 
		
		return id_tramo_esim;
	
	}

    /**
     * Rewrites an existing plan. The plan row is restamped and updated. For each agrupación and
     * group, the conjunto and group rows are read or created, the group's tramos in the plan day
     * are replaced, and its mix rows are replaced. Then all tramos-esim and tramos-up rows of the
     * conjunto are deleted and written again from the request. Returns the plan id read from the
     * database.
     */
    private static long updatePlan(CenOpeProcaUpdateGroupData plan, ExecuteObject object) throws CenBusinessRuleException, SQLException, 
    																							GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest {
		long idPlan=-1;
		Hashtable htProcaTramosGruposOld = new Hashtable();
		CenopeProcaTramosGrupos pTramosGrupos = null;
		CenopeProcaCjtoGrupos pCjtoGrupos = null;
		CenOpeProcaUpdateGroupUpdatePlanData updatePlan = null;
		CenOpeProcaUpdateGroupFixedDateData fixedDate = null;
		CenOpeProcaPlanTramoGrupoData pg = null;
		CenOpeProcaTramosModuleData tramoModule = null;
		CenOpeProcaTramosUpData tramoUp = null;
		CenOpeProcaPlanMixCombData mixComb = null;
		CenOpeProcaUpdateGroupAgrupacionData agrup = null;
		Calendar calFirstHour = Calendar.getInstance();
        Calendar calLastHour = Calendar.getInstance();
        Timestamp tsFecIni=null;
        Timestamp tsFecFin=null;
        CenopeProcaGrupos pCenopeProcaGrupos  = null;
		String lsSearch=null;
		List lstAgrupaciones = null;
		List lstGrupos = null;
		List lstCjtoTramos = null;
		List lstTramosGrupos = null;
        
        updatePlan = plan.getUpdatePlan();
        // The plan is read by the id the client sent. Its stored fecPlan, not a client value,
        // later sets the tramo window for every group.
        CenopeProcaPlanes planes = CenopeProcaPlanes.read(object.getConnection(),updatePlan.getIdPlan());
        planes.setUpdateUser(""+object.getRequest().getUser().getId());
	    planes.setUpdateProgram(_CLASS_NAME);
	    planes.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	    // The client's optimistic-lock value is applied only when sent. Otherwise the value read
	    // with the row stays in place for the update.
	    if(updatePlan.getOlPlan()!=null)
		    planes.setOptimistLock(updatePlan.getOlPlan());
	    // The plan is updated before any child is touched. idPlan then comes from the stored row
	    // and is used to find or create conjunto rows.
	    planes.update(object.getConnection());
	    
	    idPlan=planes.getIdPlan();

        lstAgrupaciones = plan.getListAgrupaciones();
        int intNAGrups = lstAgrupaciones.size();
        for(int k=0;k<intNAGrups;k++) {
        	// 2. Agrupaciones: 
        	agrup = (CenOpeProcaUpdateGroupAgrupacionData)lstAgrupaciones.get(k);
        	// 2.1 Bucle de grupos: Update a la entidad PROCA GRUPOS
        	lstGrupos = agrup.getListGrupos();
        	CenOpeProcaUpdateGroupGrupoData grupo = null;
        	int intNGroups = lstGrupos.size();
            for(int i=0;i<intNGroups;i++) {
	            grupo = (CenOpeProcaUpdateGroupGrupoData)lstGrupos.get(i);
	            fixedDate = grupo.getFixedDate();
	            // A group with an id is read as an existing row. A group without one is created
	            // below under a conjunto found or made for its agrupación.
	            if (grupo.getIdProcaGrupos() != null)
	            	pCenopeProcaGrupos = CenopeProcaGrupos.read(object.getConnection(), grupo.getIdProcaGrupos());
	            else
	            	pCenopeProcaGrupos = null;
	            // Si no existe hay que crearlo
		        if (pCenopeProcaGrupos == null) {
		        	// Obtenemos el CjtoGrupos marcado por el planId y la ValorCaractUp
	        		String strWhere =" ID_PLAN = " + idPlan + " AND VALOR_CARACT_UP = '" + String.valueOf(agrup.getValorCaractUp()).replace("'", "''") + "'";
                	Vector vCjtoGrupos = CenopeProcaCjtoGrupos.search(object.getConnection(), strWhere,null);
                    // The first matching conjunto is reused. If none is found, a new one is
                    // inserted and its id is stored back on agrup, where deleteTramosEsimUp and
                    // insertTramosEsim later read it. When an existing conjunto is reused, agrup
                    // keeps the id it came with.
                    if(vCjtoGrupos!=null && vCjtoGrupos.size()>0){
                    	pCjtoGrupos = (CenopeProcaCjtoGrupos)vCjtoGrupos.get(0);
                    }else{
                        pCjtoGrupos = new CenopeProcaCjtoGrupos();
                        pCjtoGrupos.newId(object.getConnection());
                        pCjtoGrupos.setIdPlan(idPlan);
                        pCjtoGrupos.setValorCaractUp(agrup.getValorCaractUp());
                        pCjtoGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
                        pCjtoGrupos.setUpdateProgram(_CLASS_NAME);
                        pCjtoGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                        pCjtoGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                        pCjtoGrupos.insert(object.getConnection());
                        agrup.setIdCjtoGrupos(new Long(pCjtoGrupos.getIdProcaCjtoGrupos()));
                    }
                    if (pCjtoGrupos != null) {
		                // *·1.1 ins PROCA GRUPOS
		                pCenopeProcaGrupos= new CenopeProcaGrupos();
		                pCenopeProcaGrupos.newId(object.getConnection());
		                pCenopeProcaGrupos.setIdProcaCjtoGrupos(pCjtoGrupos.getIdProcaCjtoGrupos());
		                pCenopeProcaGrupos.setIdSecuencialElementos(grupo.getIdSecElemGrupo());
		                pCenopeProcaGrupos.setDesNota(fixedDate.getNota());
		                pCenopeProcaGrupos.setDesNotaMixCmb(grupo.getDesNotaMix());
                        pCenopeProcaGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
                        pCenopeProcaGrupos.setUpdateProgram(_CLASS_NAME);
                        pCenopeProcaGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                        pCenopeProcaGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
		                pCenopeProcaGrupos.insert(object.getConnection());
                    }

	                
		        }
		        // **·2 sel CENOPE_PROCA_TRAMOS_GRUPOS
		        CenOpeProcaHelper.calculateDates(planes.getFecPlan(), planes.getFecPlan(),
		        		calFirstHour, calLastHour); 
	            tsFecIni= new Timestamp(calFirstHour.getTime().getTime());
	            tsFecFin= new Timestamp(calLastHour.getTime().getTime());
	            tsFecIni.setNanos(0);
	            tsFecFin.setNanos(0);
	            lsSearch = "ID_PROCA_GRUPOS = "+grupo.getIdProcaGrupos();
		        
		        // The filter uses the id of the row actually in hand, whether it was read or just
		        // created.
		        lsSearch = "ID_PROCA_GRUPOS = "+pCenopeProcaGrupos.getIdProcaGrupos();
		        Calendar calendar=Calendar.getInstance();
		        calendar.setTime(calFirstHour.getTime());
		        // The text is built as day/month/year hour:minute:second with no zero padding, for
		        // example 0:0:0 for midnight. Calendar.MONTH counts from zero, hence the +1.
		        // Oracle's to_date with the mask below accepts the unpadded fields.
		        String lsFecIni=""+calendar.get(Calendar.DATE)+"/"+
		        				(calendar.get(Calendar.MONTH)+1)+"/"+
		        				calendar.get(Calendar.YEAR);
		        lsFecIni=lsFecIni+" "+calendar.get(Calendar.HOUR_OF_DAY)+":"+
		        				calendar.get(Calendar.MINUTE)+":"+
		        				calendar.get(Calendar.SECOND);
		        calendar.setTime(calLastHour.getTime());
		        String lsFecFin=""+calendar.get(Calendar.DATE)+"/"+
		        				(calendar.get(Calendar.MONTH)+1)+"/"+
		        				calendar.get(Calendar.YEAR);
		        lsFecFin=lsFecFin+" "+calendar.get(Calendar.HOUR_OF_DAY)+":"+
		        				calendar.get(Calendar.MINUTE)+":"+
		        				calendar.get(Calendar.SECOND);

		        // Both strings come from concatenation and are never null, so the time filter is
		        // always added.
		        if((lsFecIni!=null)&&(lsFecFin!=null)){
		        	// Selects the stored tramos that lie wholly inside the window: start at or
		        	// after its start and end at or before its end. A tramo that crosses either
		        	// bound is not selected, so it is never deleted.
		        	lsSearch=lsSearch + " AND (fec_ini_tramo_ts >= to_date('" + lsFecIni + "','dd/mm/yyyy hh24:mi:ss')) " + " AND (fec_fin_tramo_ts <= " + "to_date('" + lsFecFin + "','" + "dd/mm/yyyy hh24:mi:ss'))";
		        }
		        Log.getInstance().trace("Search:"+lsSearch);
		        // The search runs before any new tramo is inserted, so vTramosGrupos holds only
		        // the previous rows. Running it after the inserts would put the new rows in the
		        // delete list too.
		        Vector vTramosGrupos = CenopeProcaTramosGrupos.search(object.getConnection(), lsSearch, null);
		        
		        ArrayList arrlstTramos=null;
		        lstTramosGrupos = grupo.getFixedDate().getListParamGrupos();
		        if (lstTramosGrupos.size() > 0)
		        	pg = (CenOpeProcaPlanTramoGrupoData)lstTramosGrupos.get(0);
		        else
		        	pg = null;
		        // Same two paths as in insertPlan. The flag path stores the client list after
		        // validation, with no need for pg. Here potMax is also copied only when non-null.
		        if(fixedDate.getFlagChangeData()){
		            // Utilizamos la nueva estructura. No usamos el helper
		        	arrlstTramos = new ArrayList(lstTramosGrupos);
                    CenOpeProcaPlanTramoGrupoData tramosData= new CenOpeProcaPlanTramoGrupoData();
                    validateTramosGrupos2(arrlstTramos, grupo.getIdSecElemGrupo() , object.getBundle(), object.getConnection());
                	for(int j=0;j<arrlstTramos.size();j++){
                		tramosData = (CenOpeProcaPlanTramoGrupoData)arrlstTramos.get(j);
		                Log.getInstance().trace("INI:"+tramosData.getFecIniTramo() +" FIN:"+tramosData.getFecFinTramo());
		                pTramosGrupos = new CenopeProcaTramosGrupos();
		                pTramosGrupos.setIdProcaGrupos(pCenopeProcaGrupos.getIdProcaGrupos());
		                pTramosGrupos.setFecIniTramoTs(tramosData.getFecIniTramo());
			            pTramosGrupos.setFecFinTramoTs(tramosData.getFecFinTramo());
			            if ( tramosData.getPotMaxima() != null ){
			            	pTramosGrupos.setPotMax(tramosData.getPotMaxima());
	                	}
			            if ( tramosData.getPotMinima() != null ){
			            	pTramosGrupos.setPotMin(tramosData.getPotMinima());
	                	}
			            if ( tramosData.getPotDisponible() != null ){
			            	pTramosGrupos.setPotDisp(tramosData.getPotDisponible());
	                	}
			            if ( tramosData.getPotImpuesta() != null)
			            	pTramosGrupos.setPotImp(tramosData.getPotImpuesta());
			            else{
			                pTramosGrupos.setNullPotImp();
			            }
			            if ( tramosData.getSemiBanda() != null)
			            	pTramosGrupos.setSemibanda(tramosData.getSemiBanda());
			            if ( tramosData.getGradDis() != null)
			            	pTramosGrupos.setGradDis(tramosData.getGradDis());
			            if ( tramosData.getGradSal() != null)
			            	pTramosGrupos.setGradSal(tramosData.getGradSal());
			            if ( tramosData.getTiempoArr() != null)
			            	pTramosGrupos.setTiempoArr(tramosData.getTiempoArr());
			            if ( tramosData.getTiempoAvv() != null)
			            	pTramosGrupos.setTiempoAvv(tramosData.getTiempoAvv());
                        pTramosGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
                        pTramosGrupos.setUpdateProgram(_CLASS_NAME);
                        pTramosGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                        pTramosGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
		        		pTramosGrupos.newId(object.getConnection());
			            pTramosGrupos.insert(object.getConnection());
                	}
		        }else{
                	// The stored tramos are read for the element id held on the group row, not for
                	// the id in the request.
                	if(pCenopeProcaGrupos!=null){
		                arrlstTramos = CenOpeProcaTramosGruposHelper.getTramosGrupos(object.getRequest(),object.getConnection(),object.getBundle(),new Long(pCenopeProcaGrupos.getIdSecuencialElementos()),
								  							tsFecIni,tsFecFin);
		            }
        	    	// Merge and rewrite happen only with a client tramo and a stored list. If
        	    	// either is missing, no tramos are written, and the delete loop below leaves
        	    	// the old rows alone.
        	    	if(pg!=null && arrlstTramos!=null){
                	    
            	    	CenOpeProcaTramosData tramosData= new CenOpeProcaTramosData();
		        			
	            		tramosData.setFecIniTramo(new Timestamp(pg.getFecIniTramo().getTime()));
	            		tramosData.setFecFinTramo(new Timestamp(pg.getFecFinTramo().getTime()));
	            		if (pg.getPotImpuesta() != null)
	            			tramosData.setPotImpuesta(pg.getPotImpuesta());
	            		if (pg.getPotMaxima() != null)
	            			tramosData.setPotMaxima(pg.getPotMaxima());
	            		if (pg.getPotMinima() != null)
	            			tramosData.setPotMinima(pg.getPotMinima());
	            		if (pg.getPotDisponible() != null)
	            			tramosData.setPotDisponible(pg.getPotDisponible());
	            		if (pg.getSemiBanda() != null)
	            			tramosData.setSemiBanda(pg.getSemiBanda());
	            		if (pg.getGradDis() != null)
	            			tramosData.setGradDis(pg.getGradDis());
	            		if (pg.getGradSal() != null)
	            			tramosData.setGradSal(pg.getGradSal());
	            		if (pg.getTiempoArr() != null)
	            			tramosData.setTiempoArr(new Long(pg.getTiempoArr().longValue()));
	            		if (pg.getTiempoAvv() != null)
	            			tramosData.setTiempoAvv(new Long(pg.getTiempoAvv().longValue()));
		        		
			        	// updateTramo shapes arrlstTramos around the client tramo, and the list is
			        	// validated and inserted as it stands afterwards.
			        	CenOpeProcaTramosGruposHelper.updateTramo( arrlstTramos, tramosData, tsFecIni, tsFecFin);
		        		tramosData= null;
		                validateTramosGrupos(arrlstTramos, grupo.getIdSecElemGrupo() , object.getBundle(), object.getConnection());
		            	for(int j=0; j<arrlstTramos.size(); j++){
		                
				            tramosData=(CenOpeProcaTramosData)arrlstTramos.get(j);
			                Log.getInstance().trace("INI:"+tramosData.getFecIniTramo() +" FIN:"+tramosData.getFecFinTramo());
			                pTramosGrupos = new CenopeProcaTramosGrupos();
			                pTramosGrupos.setIdProcaGrupos(pCenopeProcaGrupos.getIdProcaGrupos());
				            pTramosGrupos.setFecIniTramoTs(tramosData.getFecIniTramo());
				            pTramosGrupos.setFecFinTramoTs(tramosData.getFecFinTramo());
				            if ( tramosData.getPotMaxima() != null ){
				            	pTramosGrupos.setPotMax(tramosData.getPotMaxima());
		                	}
				            if ( tramosData.getPotMinima() != null ){
				            	pTramosGrupos.setPotMin(tramosData.getPotMinima());
		                	}
				            if ( tramosData.getPotDisponible() != null ){
				            	pTramosGrupos.setPotDisp(tramosData.getPotDisponible());
		                	}
				            if ( tramosData.getPotImpuesta() != null)
				            	pTramosGrupos.setPotImp(tramosData.getPotImpuesta());
				            else{
				                pTramosGrupos.setNullPotImp();
				            }
				            if ( tramosData.getSemiBanda() != null)
				            	pTramosGrupos.setSemibanda(tramosData.getSemiBanda());
				            if ( tramosData.getGradDis() != null)
				            	pTramosGrupos.setGradDis(tramosData.getGradDis());
				            if ( tramosData.getGradSal() != null)
				            	pTramosGrupos.setGradSal(tramosData.getGradSal());
				            if ( tramosData.getTiempoArr() != null)
				            	pTramosGrupos.setTiempoArr(tramosData.getTiempoArr());
				            if ( tramosData.getTiempoAvv() != null)
				            	pTramosGrupos.setTiempoAvv(tramosData.getTiempoAvv());
		                    pTramosGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
		                    pTramosGrupos.setUpdateProgram(_CLASS_NAME);
		                    pTramosGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
		                    pTramosGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			        	    pTramosGrupos.newId(object.getConnection());
				            pTramosGrupos.insert(object.getConnection());
		            	}
        			}
		        }
		        // **·4: Borramos los tramos anteriores del grupo en el intervalo
                for(int j=0;(fixedDate.getFlagChangeData() || (pg!=null && arrlstTramos!=null)) && j<vTramosGrupos.size();j++){
		        	// Each deleted row is also kept in the table under its index as text ("0",
		        	// "1", …). The table is shared by every group of the plan, so a later group
		        	// overwrites the entries at the same indexes.
		        	htProcaTramosGruposOld.put(String.valueOf(j),(CenopeProcaTramosGrupos)vTramosGrupos.get(j));
                    pTramosGrupos = (CenopeProcaTramosGrupos)vTramosGrupos.get(j);
                    pTramosGrupos.delete(object.getConnection());
		        }
                // **·5: Introduccion de los datos de los Mix Combustible
                // Borramos los datos de Mix Combustible particulares para este grupo.
                if(pCenopeProcaGrupos!=null){
	                CenopeProcaMixCmbGrupos pMixCmbGrupos =null;
	            	lsSearch = "ID_PROCA_GRUPOS = "+pCenopeProcaGrupos.getIdProcaGrupos();
	            	Log.getInstance().trace("Search MixComb:"+lsSearch);
	            	Vector vMixComb = CenopeProcaMixCmbGrupos.search(object.getConnection(), lsSearch, null);
                    for(int j=0;j<vMixComb.size();j++){
		        		pMixCmbGrupos = (CenopeProcaMixCmbGrupos)vMixComb.get(j);
		        		pMixCmbGrupos.delete(object.getConnection());
	        		}
	        		// The group's mix note is rewritten only when the request carries one. A null
	        		// note keeps the stored value.
	        		if(grupo.getDesNotaMix()!=null){	            
		            	pCenopeProcaGrupos.setDesNotaMixCmb(grupo.getDesNotaMix());
		            	pCenopeProcaGrupos.update(object.getConnection());
	        		}
		            if (grupo.getListMixComb().size() > 0) {
			            // cjto. Tramos Mix de Combustible
		            	int j = 0;
		                for (j=0 ; j< grupo.getListMixComb().size() ; j++){
		                	pMixCmbGrupos = new CenopeProcaMixCmbGrupos();
		                	mixComb= (CenOpeProcaPlanMixCombData)grupo.getListMixComb().get(j);
		                	
		                	pMixCmbGrupos.newId(object.getConnection());
			                pMixCmbGrupos.setIdProcaGrupos(pCenopeProcaGrupos.getIdProcaGrupos());
			                pMixCmbGrupos.setNCombustible(mixComb.getCodCombustible());
			                pMixCmbGrupos.setNSubtipoCombustible(mixComb .getCodSubTipoComb());
			                // Empezamos a rellenar los nuevos campos de CENTBDE_SUBTIPO_COMBUSTIBLE
			                pMixCmbGrupos.setDesSubtipoCombustible(mixComb.getDesSubTipoComb());
			                pMixCmbGrupos.setDesCortSubtipo(mixComb.getDesCortSubtipo());
			                pMixCmbGrupos.setDesCombustible(mixComb.getDescCombustible());
			                // * Fin del relleno
			                pMixCmbGrupos.setPorcLimEmision(mixComb.getPorcLimEmision());
			                pMixCmbGrupos.setPorcUtilizOpr(mixComb.getPorcUtilizOpr());
			                pMixCmbGrupos.setPorcDispCentral(mixComb.getPorcDispCentral());
			                pMixCmbGrupos.setPorcPlan(mixComb.getPorcPiano());
			                pMixCmbGrupos.setUpdateUser(""+object.getRequest().getUser().getId());
			                pMixCmbGrupos.setUpdateProgram(_CLASS_NAME);
			                pMixCmbGrupos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			                pMixCmbGrupos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			                pMixCmbGrupos.insert(object.getConnection());
	                    }
                	}
                }
            }
            // Clears every tramos-esim and tramos-up row of the conjunto before reinserting, so
            // the request's module list fully replaces the stored one. Unlike insertPlan, every
            // module is written, each with its tramos-up children.
            deleteTramosEsimUp(agrup.getIdCjtoGrupos(), object);
	        lstCjtoTramos = agrup.getListTramosCjtos();
	        for (int iTramo = 0; iTramo<lstCjtoTramos.size(); iTramo++) {
		        tramoModule = (CenOpeProcaTramosModuleData)lstCjtoTramos.get(iTramo);
		        insertTramosEsim(tramoModule, agrup.getIdCjtoGrupos(), object);
		        // insert de los tramos de UP
		        for (int m = 0; m<tramoModule.getListTramosUp().size(); m++) {
			        tramoUp = (CenOpeProcaTramosUpData)tramoModule.getListTramosUp().get(m);
			        // Each up row takes its start and end times from the parent module passed with
			        // it, not from tramoUp.
			        insertTramoUp( tramoUp, tramoModule, agrup.getIdCjtoGrupos(), object);
		        }
	        }
        }
	    
	    return idPlan;
	}
    // DELETE TRAMOS ESIM ASOCIADOS A UN CJTO GRUPOS
    private static void deleteTramosEsimUp(long id_proca_cjto_grupos, ExecuteObject object) throws CenBusinessRuleException,InvalidRequest {
		CenopeProcaTramosEsim pTramoEsim = null;
		CenopeProcaTramosUp pTramoUp = null;
		String strWhere = null;
		List listTramosEsim = new Vector(_INITIAL_SIZE);
		List listTramosUp = new Vector(_INITIAL_SIZE);
		int size_tramos_up = 0;
		int size_tramos_esim = 0;

		try{
		    if (id_proca_cjto_grupos > 0) {
				// For id 42 the clause reads ID_PROCA_CJTO_GRUPOS=42, and the same clause serves
				// both searches.
				strWhere = _FIELD_ID_PROCA_CJTO_GRUPOS + _IGUAL;
				  strWhere += id_proca_cjto_grupos;
				
				  listTramosEsim = CenopeProcaTramosEsim.search(object.getConnection(), strWhere,_OPERATION);
			      size_tramos_esim=listTramosEsim.size();
				  
		          for (int i =0;i < size_tramos_esim; i++) {
		              pTramoEsim = (CenopeProcaTramosEsim)listTramosEsim.get(i);
		              pTramoEsim.delete(object.getConnection());
		          }
		          listTramosUp = CenopeProcaTramosUp.search(object.getConnection(), strWhere,_OPERATION);
		          size_tramos_up=listTramosUp.size();
		          for (int i =0;i < size_tramos_up; i++) {
		              pTramoUp = (CenopeProcaTramosUp)listTramosUp.get(i);
		              pTramoUp.delete(object.getConnection());
		          }
		    }
		} catch (GcgcCorruptedRegisterException e) {
		    String KEY=_CORRUPTED_REGISTER;
		    String MESSAGE=object.getBundleValue(_CORRUPTED_REGISTER);
		    
		    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} catch (SQLException e) {
		    String KEY=_CANT_MAKE_ACTION_IN_TABLE;
		    String MESSAGE=String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_TRAMOS_ESIM);
		    
		    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		} 
	}
    // INSERT TRAMO UP
    private static long insertTramoUp(CenOpeProcaTramosUpData tramoUp, CenOpeProcaTramosModuleData tramo, long ll_id_proca_cjto_grupo, ExecuteObject object) throws CenBusinessRuleException,InvalidRequest {
        CenopeProcaTramosUp pTramoUp = new CenopeProcaTramosUp();
        Long id_tramo_up=null;
        try {
	        pTramoUp.newId(object.getConnection());
	        
	
	        if(pTramoUp!=null){
	            
	            pTramoUp.setIdProcaCjtoGrupos(ll_id_proca_cjto_grupo);
	            pTramoUp.setFecIniTramoTs(new Timestamp(tramo.getFecIniTramo().getTime()));
	            pTramoUp.setFecFinTramoTs(new Timestamp(tramo.getFecFinTramo().getTime()));
				pTramoUp.setNomAseto(tramoUp.getNomAssetto());

				//Relleno el campo disponibilidad
	            if(new Long(tramoUp.getDisponibilidad().toString()).longValue()== new Long(_UNO).longValue())
	            	pTramoUp.setDisponibilidad(true);
	            else
	                pTramoUp.setDisponibilidad(false);
				// potMax is always copied. The other measures are copied only when present, and
				// unlike the group tramos, a missing potImp is not set to null explicitly.
				pTramoUp.setPotMax(tramoUp.getPotMaxima());
	            if( tramoUp.getPotMinima() != null)
	            	pTramoUp.setPotMin(tramoUp.getPotMinima());
	            if( tramoUp.getPotImpuesta() != null)
	            	pTramoUp.setPotImp(tramoUp.getPotImpuesta());
	            if( tramoUp.getSemiBanda() != null)
	            	pTramoUp.setSemibanda(tramoUp.getSemiBanda());
	            if( tramoUp.getGradSal() != null)
	            	pTramoUp.setGradSal(tramoUp.getGradSal());
	            if( tramoUp.getGradDis() != null)
	            	pTramoUp.setGradDis(tramoUp.getGradDis());
	            if( tramoUp.getTiempoAvv() != null)
	            	pTramoUp.setTiempoAvv(tramoUp.getTiempoAvv());
	            if( tramoUp.getTiempoArr() != null)
	            	pTramoUp.setTiempoArr(tramoUp.getTiempoArr());
	            // The request's tcaUp and tcaDw fill tiempoAvUp and tiempoAvDw.
	            if( tramoUp.getTcaUp() != null)
	            	pTramoUp.setTiempoAvUp(tramoUp.getTcaUp());
	            if( tramoUp.getTcaDw() != null)
	            	pTramoUp.setTiempoAvDw(tramoUp.getTcaDw());
	            if( tramoUp.getCodMotivacion() != null)
	            	pTramoUp.setCodMotivacion(tramoUp.getCodMotivacion());
	            
	        
	            pTramoUp.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	            pTramoUp.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	            pTramoUp.setUpdateUser(""+object.getRequest().getUser().getId());
	            pTramoUp.setUpdateProgram(_CLASS_NAME);
	        	pTramoUp.insert(object.getConnection());
	            id_tramo_up=new Long(pTramoUp.getIdTramosUp());
	        }
	    } catch (SQLException e) {
		    String KEY=_CANT_MAKE_ACTION_IN_TABLE;
		    String MESSAGE=String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),_OPERATION,_TABLE_NAME_TRAMOS_UP);
		    
		    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
		}

		return id_tramo_up;
	}
    // Funcion para validar los tramos del grupo que cubre el intervalo.
    private static void validateTramosGrupos( ArrayList arListTramos, long idSecEleCentral, ResourceBundle errorBundle, Connection conn ) throws CenBusinessRuleException, SQLException {
    	CenOpeProcaTramosData pTramo = null;
    	for ( int iTramo = 0; iTramo < arListTramos.size() ; iTramo++ ) {
	    	pTramo = (CenOpeProcaTramosData)arListTramos.get( iTramo );
	    	// Comprobamos de que la potencia no es inferior a la potencia m&iacute;nima en ningún tramo
	    	if ( pTramo.getPotDisponible() != null && pTramo.getSemiBanda() != null && pTramo.getPotMinima() != null
	    			&& pTramo.getPotDisponible() - ( 2 * pTramo.getSemiBanda() )  < pTramo.getPotMinima() ) {
		    	// ¡Cuidado! El grupo lleva por primary key el identificador del elemento de central. Toca hacer una l&iacute;a para pedir el nombre del elemento
	    		CenbdeElementos elem = CenbdeElementos.read(conn,idSecEleCentral);
	    		// The interval shown to the user is the failing tramo's start and end in Timestamp
	    		// text form.
	    		String intervalo = pTramo.getFecIniTramo().toString() + " - " + pTramo.getFecFinTramo().toString();
				Object errores[] = { elem.getNomFuncional(), intervalo };
	    		String message;
	    		// The bundle must be a CenOpeResourceBundle, whose getString fills the
	    		// ProcaValidatePotMinGroup template with the element name and interval. The same
	    		// text is used for both message arguments of the exception.
	    		message = ((CenOpeResourceBundle)errorBundle).getString("ProcaValidatePotMinGroup", errores);
	        	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, message, message);
	    	}
        }
    }
    /**
     * Applies the same minimum-power rule to CenOpeProcaPlanTramoGrupoData elements, the client
     * list stored as sent on the flag path. For example, disp 50 with semibanda 10 and minimum 35
     * gives 30, which is below 35, so it throws.
     */
    private static void validateTramosGrupos2( ArrayList arListTramos, long idSecEleCentral, ResourceBundle errorBundle, Connection conn ) throws CenBusinessRuleException, SQLException {
    	CenOpeProcaPlanTramoGrupoData pTramo = null;
    	for ( int iTramo = 0; iTramo < arListTramos.size() ; iTramo++ ) {
	    	pTramo = (CenOpeProcaPlanTramoGrupoData)arListTramos.get( iTramo );
	    	// Comprobamos de que la potencia no es inferior a la potencia m&iacute;nima en ningún tramo
	    	if ( pTramo.getPotDisponible() != null && pTramo.getSemiBanda() != null && pTramo.getPotMinima() != null
	    			&& pTramo.getPotDisponible() - ( 2 * pTramo.getSemiBanda() )  < pTramo.getPotMinima() ) {
		    	// ¡Cuidado! El grupo lleva por primary key el identificador del elemento de central. Toca hacer una l&iacute;a para pedir el nombre del elemento
	    		CenbdeElementos elem = CenbdeElementos.read(conn,idSecEleCentral);
	    		String intervalo = pTramo.getFecIniTramo().toString() + " - " + pTramo.getFecFinTramo().toString();
				Object errores[] = { elem.getNomFuncional(), intervalo };
	    		String message;
	    		message = ((CenOpeResourceBundle)errorBundle).getString("ProcaValidatePotMinGroup", errores);
	        	throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, message, message);
	    	}
        }
    }

}
