/*
 * Decides whether an operating plan covers a date range and creates or refreshes that range's
 * decadal record together with its daily plans. To create one, insertPlan writes a
 * CenopeProcaDecadale header in elaboration state, then steps one calendar day at a time from
 * start to end inclusive, calls the group or module helper for each day and links the returned
 * plan id with a CenopeProcaRelDiarioDecad row. To update one, updatePlan re-saves the header's
 * audit fields, walks every linked daily plan, loads that plan's stored ids and lock into the
 * request, and runs the same helper again. The public entry points turn SQL, corrupted-register
 * and request errors into CenBusinessRuleException with code -100. All reads and writes go through
 * the connection held by the ExecuteObject.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeProcaCjtoGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaDecadale;
import com.cydenex.ocen.operacion.persistence.CenopeProcaGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.persistence.CenopeProcaRelDiarioDecad;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateDecadaleHelper
{
	/**
	 * Business code given to every CenBusinessRuleException built by the two public
	 * updatePlanDecadale methods.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Written as the update program on every header and link row this class saves.
     */
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeProcaUpdateDecadaleHelper";

	/**
	 * Each key is used twice: to look up the message in the request bundle and as the error key of
	 * the converted exception.
	 */
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";

	/*Un plan es decadal si trae un ID_DECADALE positivo o, siendo nuevo,
	su fecha de inicio es anterior a la de fin.*/
	public static boolean isPlanDecadale(CenOpeProcaUpdateGroupData plan)
	{
		boolean lbDecadale = false;
		CenOpeProcaUpdateGroupUpdatePlanData updatePlan = null;
		CenOpeProcaUpdateGroupNewPlanData newPlan = null;
		
		updatePlan = plan.getUpdatePlan(); 
  	    newPlan = plan.getNewPlan(); 
		// Once the update payload carries a non-null id, only that id decides, and the new-plan
		// dates are never checked: id 0 with dates 1 Mar to 10 Mar gives false. Because before is
		// strict, a new plan whose start equals its end is not decadal.
		if (updatePlan != null && updatePlan.getIdDecadale() != null)
		{
		  if (updatePlan.getIdDecadale() != null && updatePlan.getIdDecadale().longValue() > 0)
		    lbDecadale = true;
		}
		else 
	      if (newPlan != null && newPlan.getFecIni().before(newPlan.getFecFin()))
		 	 lbDecadale = true;
	
		return lbDecadale; 
	}
	
	public static boolean isPlanDecadale(CenOpeProcaUpdateModuleData plan)
	{
		boolean lbDecadale = false;
		
	    // Unlike the group variant, either test is enough here: a positive id, or a start strictly
	    // before the end. With no id and start equal to end the result is false.
	    if ((plan.getIdDecadale() !=null && plan.getIdDecadale().longValue() > 0) ||
	    	plan.getFecIni().before(plan.getFecFin()))
		  lbDecadale = true;
		
		return lbDecadale; 
	}
	
	/**
	 * The update payload wins over the new payload when both are present. If neither is present,
	 * nothing is written and -1 is returned. On success the value is the decadal header id, not a
	 * daily plan id.
	 */
	public static long updatePlanDecadale(CenOpeProcaUpdateGroupData planGroup, ExecuteObject object)
	throws CenBusinessRuleException
	{
		long lIdPlan = -1;
		
		CenOpeProcaUpdateGroupUpdatePlanData updatePlan = null;
		CenOpeProcaUpdateGroupNewPlanData newPlan = null;
		
		updatePlan = planGroup.getUpdatePlan(); 
	    newPlan = planGroup.getNewPlan(); 
		try
		{
		  if (updatePlan != null)
				lIdPlan = updatePlan(planGroup, object);
		  else if (newPlan != null)
		       lIdPlan = insertPlan(planGroup, object);
		}
		catch (SQLException e) 
	    { e.printStackTrace(); 
		  String MESSAGE = object.getBundleValue(_ERROR_BBDD); 
		  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_BBDD, MESSAGE); 
	    } 
	    catch (GcgcCorruptedRegisterException e) 
	    { e.printStackTrace(); 
		  String KEY = _CORRUPTED_REGISTER; 
		  String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER); 
		  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE); 
	    } 
	    catch (InvalidRequest e) 
	    { e.printStackTrace(); 
		  String KEY = _ERROR_XML; 
		  // The request-format message is a bundle pattern filled with the argument 0.
		  String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(0)); 
		  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_XML, MESSAGE); 
	    }
		return lIdPlan;
	}
	
	/**
	 * Chooses by the id alone: a null, zero or negative id always takes the insert path, whatever
	 * the dates are.
	 */
	public static long updatePlanDecadale(CenOpeProcaUpdateModuleData planModule, ExecuteObject object)
	throws CenBusinessRuleException
	{
		long lIdPlan = -1;
		
		try
		{
		  if (planModule.getIdDecadale() != null && planModule.getIdDecadale().longValue() > 0)
				lIdPlan = updatePlan(planModule, object);
		  else 
		        lIdPlan = insertPlan(planModule, object);
		}
		catch (SQLException e) 
	    { e.printStackTrace(); 
		  String MESSAGE = object.getBundleValue(_ERROR_BBDD); 
		  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_BBDD, MESSAGE); 
	    } 
	    catch (GcgcCorruptedRegisterException e) 
	    { e.printStackTrace(); 
		  String KEY = _CORRUPTED_REGISTER; 
		  String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER); 
		  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE); 
	    } 
	    catch (InvalidRequest e) 
	    { e.printStackTrace(); 
		  String KEY = _ERROR_XML; 
		  String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(0)); 
		  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_XML, MESSAGE); 
	    }
		return lIdPlan;
	}
	
	private static long insertPlan(CenOpeProcaUpdateModuleData planModule, ExecuteObject object)
	throws SQLException, CenBusinessRuleException, InvalidRequest
	{
	  long lIdPlanDecadale = -1;	
	  long lIdPlan = -1;
	  // Calendar in the default time zone, used only to step the loop date forward one day at a
	  // time.
	  Calendar cal = Calendar.getInstance();
	  Date dtFecIni = null;
	  Date dtFecFin = null;
	  
	  CenopeProcaDecadale pPlanDecadale = new CenopeProcaDecadale();
	  
	  // The key is obtained before the insert so it can be read back afterwards as the parent id
	  // for the link rows.
	  pPlanDecadale.newId(object.getConnection());
	  // A new header starts in elaboration state, with no validating user and no validation date.
	  pPlanDecadale.setCodEstado(CenOpeShared.getProcaEstElaboracion());
	  pPlanDecadale.setNullCodUsuarioConv();
	  pPlanDecadale.setFecPlan(new java.sql.Date(planModule.getFecPlan().getTime()));
	  pPlanDecadale.setFecIniPeriodo(new java.sql.Date(planModule.getFecIni().getTime()));
	  pPlanDecadale.setFecFinPeriodo(new java.sql.Date(planModule.getFecFin().getTime()));
	  pPlanDecadale.setNullFecConvalida();
	  pPlanDecadale.setUpdateUser("" + object.getRequest().getUser().getId());
	  pPlanDecadale.setUpdateProgram(_CLASS_NAME);
	  pPlanDecadale.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	  pPlanDecadale.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	  pPlanDecadale.insert(object.getConnection());
	  // Parent id for every link row written in the loop below; it is also the method's result.
	  lIdPlanDecadale = pPlanDecadale.getIdProcaDecadale();
	  dtFecIni = planModule.getFecIni();
	  dtFecFin = planModule.getFecFin();

	  // Inclusive day walk: start 1 Mar and end 3 Mar give three passes, for 1, 2 and 3 Mar. If
	  // the start is after the end there are no passes, but the header above has already been
	  // inserted. The comparison uses full instants, so the time of day on the two dates counts.
	  while (dtFecIni.after(dtFecFin) == false)
	  {
		  // Overwrites the caller's planModule date; after the loop it holds the last day
		  // processed. The header's plan date was copied before this point, so it keeps the
		  // original value.
		  planModule.setFecPlan(dtFecIni);
		  lIdPlan = CenOpeProcaUpdateModuleHelper.updateModule(planModule,object);
		  // The daily plan is linked only when both ids are positive, so a -1 from the helper
		  // leaves no link row.
		  addRelationDecadale(lIdPlanDecadale,lIdPlan,object);
		  cal.setTime(dtFecIni);
		  // Setting DATE one past the current day relies on the lenient Calendar to roll over: 31
		  // Jan becomes 1 Feb.
		  cal.set(Calendar.DATE,cal.get(Calendar.DATE) + 1);
		  dtFecIni = cal.getTime(); 
	  }
	  return lIdPlanDecadale;
	}
	
	private static long insertPlan(CenOpeProcaUpdateGroupData planGroup, ExecuteObject object)
	throws SQLException, CenBusinessRuleException, InvalidRequest
	{
	  long lIdPlanDecadale = -1;	
	  long lIdPlan = -1;
	  Calendar cal = Calendar.getInstance();
	  Date dtFecIni = null;
	  Date dtFecFin = null;
	  
	  CenOpeProcaUpdateGroupNewPlanData newPlan = null;
	  CenopeProcaDecadale pPlanDecadale = new CenopeProcaDecadale();
	  
	  newPlan = planGroup.getNewPlan();
	  pPlanDecadale.newId(object.getConnection());
	  pPlanDecadale.setCodEstado(CenOpeShared.getProcaEstElaboracion());
	  pPlanDecadale.setNullCodUsuarioConv();
	  // Copied before the loop changes newPlan's date, so the header keeps the plan date that was
	  // requested.
	  pPlanDecadale.setFecPlan(new java.sql.Date(newPlan.getFecPlan().getTime()));
	  pPlanDecadale.setFecIniPeriodo(new java.sql.Date(newPlan.getFecIni().getTime()));
	  pPlanDecadale.setFecFinPeriodo(new java.sql.Date(newPlan.getFecFin().getTime()));
	  pPlanDecadale.setNullFecConvalida();
	  pPlanDecadale.setUpdateUser("" + object.getRequest().getUser().getId());
	  pPlanDecadale.setUpdateProgram(_CLASS_NAME);
	  pPlanDecadale.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	  pPlanDecadale.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	  pPlanDecadale.insert(object.getConnection());
	  lIdPlanDecadale = pPlanDecadale.getIdProcaDecadale();
	  dtFecIni = newPlan.getFecIni();
	  dtFecFin = newPlan.getFecFin();
	  
	  
	  while (dtFecIni.after(dtFecFin) == false)
	  {
		  newPlan = planGroup.getNewPlan();
		  // Each pass stamps the same newPlan object with that day's date as a Timestamp before
		  // handing the whole group to the helper.
		  newPlan.setFecPlan(new java.sql.Timestamp(dtFecIni.getTime()));
		  planGroup.setNewPlan(newPlan);
		  lIdPlan = CenOpeProcaUpdateGroupHelper.updateGroup(planGroup,object);
		  addRelationDecadale(lIdPlanDecadale,lIdPlan,object);
		  cal.setTime(dtFecIni);
		  cal.set(Calendar.DATE,cal.get(Calendar.DATE) + 1);
		  dtFecIni = cal.getTime(); 
	  }
		  
	  return lIdPlanDecadale;
	}
	
	private static void addRelationDecadale(long lIdPlanDecadale,
		                                    long lIdPlan,
		                                    ExecuteObject object) 
	throws SQLException, CenBusinessRuleException, InvalidRequest
	{
		CenopeProcaRelDiarioDecad pRelDiarioDecad = new CenopeProcaRelDiarioDecad();
		
		// Ids of zero or below, such as the -1 default, are skipped silently and no link is
		// written.
		if (lIdPlanDecadale > 0 && lIdPlan > 0)
		{
			pRelDiarioDecad.newId(object.getConnection());
		    pRelDiarioDecad.setIdProcaDecadale(lIdPlanDecadale);
		    pRelDiarioDecad.setIdPlan(lIdPlan);
		    pRelDiarioDecad.setUpdateUser("" + object.getRequest().getUser().getId());
		    pRelDiarioDecad.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
		    pRelDiarioDecad.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
		    pRelDiarioDecad.setUpdateProgram(_CLASS_NAME); 
	        pRelDiarioDecad.insert(object.getConnection());
		}
	}
	
	// Doubles single quotes so the value can be placed inside a SQL string literal
	private static String quoteLiteral(Object value)
	{
		// Example: a'b becomes a''b. String.valueOf turns a null value into the text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	private static long updatePlan(CenOpeProcaUpdateGroupData planGroup, ExecuteObject object)
	throws SQLException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException
	{
		CenOpeProcaUpdateGroupUpdatePlanData updatePlan = null;
		CenOpeProcaUpdateGroupAgrupacionData agrup = null;
		CenopeProcaDecadale pPlanDecadale = null;
		long lIdPlanDecadale = -1;
		long lIdPlan = -1;
		List lstPlanes = new Vector();
		List lstCjtos = new Vector();
		long SIZE_CJTOS;
		String strWhere = null;
		CenopeProcaRelDiarioDecad pRelDiarioDecad = null;
		CenopeProcaPlanes pProcaPlanes = null;
		CenopeProcaCjtoGrupos pProcaCjtoGrupos = null;
		List lstAgrupaciones = new Vector();
		
		updatePlan = planGroup.getUpdatePlan();
		// Only a positive decadal id leads to any change; otherwise -1 comes back untouched.
		if (updatePlan != null && updatePlan.getIdDecadale() > 0)						
		{
		  lIdPlanDecadale = updatePlan.getIdDecadale();
		  // If no header row exists for the id, nothing is written and the id from the request is
		  // still returned.
		  pPlanDecadale = CenopeProcaDecadale.read(object.getConnection(),lIdPlanDecadale);
		  
		  if (pPlanDecadale != null)
		  {
		    // Only audit fields change on the header, so its period and plan dates stay as stored.
		    // This variant does not copy an optimistic lock from the request.
		    pPlanDecadale.setUpdateUser("" + object.getRequest().getUser().getId());
		    pPlanDecadale.setUpdateProgram(_CLASS_NAME); 
		    pPlanDecadale.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));   
	        pPlanDecadale.update(object.getConnection());
		  
		    strWhere = "ID_PROCA_DECADALE = " + pPlanDecadale.getIdProcaDecadale();
		    // Every daily plan linked to this header; each link row is re-saved below just to
		    // refresh its audit user and date.
		    lstPlanes = CenopeProcaRelDiarioDecad.search(object.getConnection(), strWhere, "");
		    long SIZE_PLANS = lstPlanes.size();
		    for (int i=0; i < SIZE_PLANS; i++)
		    {
			  pRelDiarioDecad = (CenopeProcaRelDiarioDecad)lstPlanes.get(i);
		      pRelDiarioDecad.setUpdateUser("" + object.getRequest().getUser().getId());
		      pRelDiarioDecad.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
		      pRelDiarioDecad.update(object.getConnection());
		      lIdPlan = pRelDiarioDecad.getIdPlan();
		      pProcaPlanes = CenopeProcaPlanes.read(object.getConnection(),lIdPlan);
		      if (pProcaPlanes != null)
		      {
		        // Puts the stored plan's id and optimistic lock into the shared update payload, so
		        // the helper call at the end of this pass works on that daily plan.
		        updatePlan.setIdPlan(new Long(pProcaPlanes.getIdPlan()));
		        updatePlan.setOlPlan(new Long(pProcaPlanes.getOptimistLock()));
		        planGroup.setUpdatePlan(updatePlan);
		        // The sets are read from planGroup, which is replaced at the end of each pass.
		        // Each later daily plan therefore starts from the group lists left by the previous
		        // one, so a group that is missing on one day is also left out on the days after
		        // it.
		        SIZE_CJTOS = planGroup.getListAgrupaciones().size();
		        lstAgrupaciones = new Vector();
		        for (int j=0; j < SIZE_CJTOS; j++){
   		          agrup = (CenOpeProcaUpdateGroupAgrupacionData)planGroup.getListAgrupaciones().get(j);
			      strWhere = "ID_PLAN = " + lIdPlan + " AND VALOR_CARACT_UP = '" + quoteLiteral(agrup.getValorCaractUp()) + "'";
			      lstCjtos = CenopeProcaCjtoGrupos.search(object.getConnection(), strWhere, "");
			      // When the plan has no matching set, the set keeps its previous ids and group
			      // list and is still added to the list at 319.
			      if (lstCjtos.size() > 0)
			      { 
		            pProcaCjtoGrupos = (CenopeProcaCjtoGrupos)lstCjtos.get(0);
		            agrup.setIdCjtoGrupos(new Long(pProcaCjtoGrupos.getIdProcaCjtoGrupos()));
		            agrup.setOlCjtoGrupos(new Long(pProcaCjtoGrupos.getOptimistLock()));

		            List listaGrupos = agrup.getListGrupos();
		            List	listaGruposModificada = new Vector();
		            for(int iGrupo = 0; iGrupo < listaGrupos.size(); iGrupo++){
					  CenOpeProcaUpdateGroupGrupoData grupo = (CenOpeProcaUpdateGroupGrupoData)listaGrupos.get(iGrupo);
					  												   
					  // A group is matched to a stored row by its set id and sequence element id;
					  // groups with no stored row are dropped from the list.
					  strWhere = " ID_PROCA_CJTO_GRUPOS = " + pProcaCjtoGrupos.getIdProcaCjtoGrupos() + " AND  ID_SECUENCIAL_ELEMENTOS = " + grupo.getIdSecElemGrupo();
					  List list = CenopeProcaGrupos.search(object.getConnection(), strWhere, null);
					  if(list.size() > 0) {
					    // Hay un grupo a modificar
					    CenopeProcaGrupos pCenopeProcaGrupos = (CenopeProcaGrupos)list.get(0);
					    grupo.setIdProcaGrupos(new Long(pCenopeProcaGrupos.getIdProcaGrupos()));
					    listaGruposModificada.add(grupo);
					  } 
		            }
		            agrup.setListGrupos(listaGruposModificada);
		          } 
		          lstAgrupaciones.add(agrup);
		        }
		        planGroup.setListAgrupaciones(lstAgrupaciones);
			    // The returned daily plan id is not used; the method returns the header id.
			    lIdPlan = CenOpeProcaUpdateGroupHelper.updateGroup(planGroup,object);
		      }
		    }
		  }
		}
		
		return lIdPlanDecadale;
	}

	private static long updatePlan(CenOpeProcaUpdateModuleData planModule, ExecuteObject object)
	throws SQLException, CenBusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException
	{
	  CenopeProcaDecadale pPlanDecadale = null;
	  long lIdPlanDecadale = -1;
	  long lIdPlan = -1;
	  List lstPlanes = new Vector();
	  List lstCjtos = new Vector();
	  String strWhere = null;
	  CenopeProcaRelDiarioDecad pRelDiarioDecad = null;
	  CenopeProcaPlanes pProcaPlanes = null;
	  CenOpeProcaUpdateModuleCjtoData cjto = null;
	  CenopeProcaCjtoGrupos cjtoTemp = null;
	  Vector vProcaCjtoGrupos = null;
	  List vNewListCjtos = null;
	  int iNumCjto;
	    
	  if (planModule.getIdDecadale() != null && planModule.getIdDecadale().longValue() > 0)
	  {
		lIdPlanDecadale = planModule.getIdDecadale().longValue();
		pPlanDecadale = CenopeProcaDecadale.read(object.getConnection(),lIdPlanDecadale);
	      
		if (pPlanDecadale != null)
		{
		  // The lock sent by the client replaces the one just read, so the header update is made
		  // against the version the client saw.
		  if (planModule.getOlDecadale() != null)
	        pPlanDecadale.setOptimistLock(planModule.getOlDecadale().longValue()); 		        	
	      pPlanDecadale.setUpdateUser("" + object.getRequest().getUser().getId());
		  pPlanDecadale.setUpdateProgram(_CLASS_NAME); 
	      pPlanDecadale.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));   
		  pPlanDecadale.update(object.getConnection());
	      	
	      strWhere = "ID_PROCA_DECADALE = " + pPlanDecadale.getIdProcaDecadale();
		  lstPlanes = CenopeProcaRelDiarioDecad.search(object.getConnection(), strWhere, "");
		  long SIZE_PLANS = lstPlanes.size();
		  for (int i=0; i < SIZE_PLANS; i++)
		  {
			pRelDiarioDecad = (CenopeProcaRelDiarioDecad)lstPlanes.get(i);
			pRelDiarioDecad.setUpdateUser("" + object.getRequest().getUser().getId());
			pRelDiarioDecad.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			pRelDiarioDecad.update(object.getConnection());
		    lIdPlan = pRelDiarioDecad.getIdPlan();
		    pProcaPlanes = CenopeProcaPlanes.read(object.getConnection(),lIdPlan);
		    if (pProcaPlanes != null)
		    {
			  // Copies id, lock, central element and plan date from the stored daily plan, so the
			  // helper updates that day's record rather than using the values from the request.
			  planModule.setIdPlan(new Long(pProcaPlanes.getIdPlan()));
			  planModule.setOptimistLock(new Long(pProcaPlanes.getOptimistLock()));
			  planModule.setIdSecCentral(new Long(pProcaPlanes.getIdSecuencialElementos()));
			  planModule.setFecPlan(pProcaPlanes.getFecPlan());
			  
			  lstCjtos = planModule.getListCjtos();
			  vNewListCjtos = new Vector();
		    
			  for(iNumCjto=0; iNumCjto< lstCjtos.size(); iNumCjto++)
			  {
				cjto = (CenOpeProcaUpdateModuleCjtoData)lstCjtos.get(iNumCjto);
		                // Uses the plan id that was just copied above, so sets are looked up in
		                // the current daily plan.
		                strWhere = "ID_PLAN = " + planModule.getIdPlan() + " AND VALOR_CARACT_UP = '" + quoteLiteral(cjto.getValorCaractUp()) + "'";
		                vProcaCjtoGrupos = CenopeProcaCjtoGrupos.search(object.getConnection(), strWhere, "");
		                
		                // Sets with no stored row in this plan are dropped, unlike in the group
		                // variant. Because the filtered list replaces the request's list, a set
		                // dropped for one day is also missing for every later day.
		                if (vProcaCjtoGrupos.size() > 0) {
		        	  // Podemos meter el conjunto en la lista
		        	  cjtoTemp = (CenopeProcaCjtoGrupos) vProcaCjtoGrupos.get(0);
		        	  cjto.setIdProcaCjtoGrupos(new Long(cjtoTemp.getIdProcaCjtoGrupos()));
		        	  vNewListCjtos.add(cjto);
		                }
			  }
			  planModule.setListCjtos(vNewListCjtos);  	
			  lIdPlan = CenOpeProcaUpdateModuleHelper.updateModule(planModule,object);
			}
		  }
		}
	  }
	  
	  // The header id is returned even when no daily plan was found or updated.
	  return lIdPlanDecadale;
	}
	
}
