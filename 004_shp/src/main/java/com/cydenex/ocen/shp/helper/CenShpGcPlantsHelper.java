/*
 * Writes plant and plant-contract assignment changes through CenshpGcPlanta and
 * CenshpGcPlantaContrato, using the connection from the request header. plantManagement inserts or
 * updates each plant in the map, then passes that plant's assignment list to manageAssignments.
 * manageAssignments inserts or updates each listed assignment and deletes every stored assignment
 * of that plant the list did not write. deletePlant removes a plant and all of its assignments.
 * Existing rows are checked against the caller's optimistic-lock value before any write, and
 * persistence errors are logged and rethrown as BusinessRuleException with messages from the
 * bundle.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpGcPlanta;
import com.cydenex.ocen.shp.persistence.CenshpGcPlantaContrato;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGcPlantsHelper{

	/**
	 * Message keys looked up in the bundle. Each method casts the bundle to CenShpResourceBundle,
	 * so a bundle of another type fails with ClassCastException when a message is needed.
	 */
	private static final String _CEN_ERR_REG_EXI 			= "RegisterNotFound";
	private static final String _CEN_ERR_OPERATING_DB 		= "ErrorWhileOperatingDatabase";
	private static final String _CEN_ERR_CORRUPTED_DATA 	= "CorruptedData";
	private static final String _CEN_ERR_REG_MOD 			= "RegisterWasModified";
	/**
	 * Written as the acting program on inserted plants and on every assignment insert or update.
	 */
	private static final String _NAME_CLASS					= "com.cydenex.ocen.shp.helper.CenShpGcPlantsHelper";
		
	/**
	 * Map keys serve only to fetch each CenShpGcPlantObj; the id actually used is the object's own
	 * plant_id. Plants are handled in the map's iteration order, and each plant is written
	 * together with its assignments before the next one is read.
	 */
	public static ArrayList plantManagement (CenRqHeaderData header, ResourceBundle bundle, HashMap hmPlants) 
							throws BusinessRuleException{
		
		CenshpGcPlanta plantaData		= null;
		ArrayList aResults				= null;
		Log logInstance					= null;
		long lPlantId					= 0;
		boolean bPlantModified			= false;
				
		aResults = new ArrayList();
		logInstance = Log.getInstance();

		// One date taken at entry stamps every plant written in this call.
		Date dtDate = new Date(System.currentTimeMillis());
		
		try{
			if (hmPlants.isEmpty() || hmPlants.size() < 1){
				/* no hay plantas para administrar, retorna un arreglo vacio */
				return aResults;
			}
			else{
				Iterator it = hmPlants.keySet().iterator();
				while (it.hasNext()) 
				{
					Long loPlantId = (Long)it.next();
					CenShpGcPlantObj  plantObj= (CenShpGcPlantObj) hmPlants.get(loPlantId);
		
					lPlantId = plantObj.plant_id;
					// A plant_id of 0 or below marks a new plant. A positive id must exist and
					// carry the optimistic-lock value the caller read, or the request is rejected
					// before anything for that plant is written.
					if (lPlantId <= 0){
						/* es un registro nuevo */
						plantaData = new CenshpGcPlanta();
					}
					else{
						plantaData = CenshpGcPlanta.read (header.getConn(), lPlantId);
						if (plantaData == null){
							Object registerNotFoundArg[] = {"PLANTA: "+lPlantId};
							throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100));
						}
						else
						if( plantaData.getOptimistLock() != plantObj.optimist_lock){
							throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_MOD),100));
						}
						// Reset for each existing plant so the flag does not carry over from the
						// previous iteration.
						bPlantModified = false;
					}
					
					// An existing plant is updated only when its code or description differs; if
					// both match, no plant update runs but its assignments are still processed.
					// equals is called on the stored values, so those must be non-null.
					if(lPlantId > 0 && (!plantaData.getCodPlanta().equals(plantObj.plant_code) ||
					   !plantaData.getDesPlanta().equals(plantObj.plant_desc))){
						bPlantModified = true;
					}						
					/* asignar valores al bean */
					plantaData.setCodPlanta(plantObj.plant_code);
					plantaData.setDesPlanta(plantObj.plant_desc);
					plantaData.setFecHorActExtended(dtDate);
					plantaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					
					// After insert, the generated id is read back so the assignments below attach
					// to the new row.
					if (lPlantId <=0){
						plantaData.newId(header.getConn());
						plantaData.setFecHorCreacionExtended(dtDate);
						plantaData.setProgramaAct(_NAME_CLASS);
						plantaData.insert(header.getConn());		
						lPlantId = plantaData.getIdPlanta();
					}
					else
					if(bPlantModified){
						plantaData.update(header.getConn());		
					}
					
					// Runs for new and existing plants alike, even when the plant row itself was
					// not updated.
					CenShpGcPlantsHelper.manageAssignments(header, bundle, lPlantId, plantObj.assignmentList);
				}
			}
		}
		catch (GcgcCorruptedRegisterException e){
			// Corrupted-row failures become BusinessRuleException with code -100; the SQL branch
			// below does the same but also carries the exception text.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100));
		}
		catch (SQLException e){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw (new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), e.toString()));
		}
		return aResults;
	}
	
	/**
	 * Treats aListAssign as the complete set of assignments for plant lPlant. Example: stored ids
	 * 5, 7 and 9 with a list holding id 5 plus one new entry that receives id 12 leave 5 and 12 in
	 * htUpdatedAssigns, so 7 and 9 are deleted. An empty list deletes all of the plant's
	 * assignments.
	 */
	public static void manageAssignments(CenRqHeaderData header, ResourceBundle bundle, long lPlant, ArrayList aListAssign) 
							throws BusinessRuleException{

		CenshpGcPlantaContrato contratoData					= null;
		CenshpGcPlantaContrato contratosPlantaData			= null;
		Vector				vContractInPlant				= null;
		CenShpGcPlantObj.CenShpGcAssignmentObj assignmentObj = null;
		Log logInstance										= null;
		String szQuery										= "";
		
		logInstance = Log.getInstance();
		// Keyed by the id of each assignment written in this call; only key presence matters.
		Hashtable htUpdatedAssigns = new Hashtable();
		
		Date dtDate = new Date(System.currentTimeMillis());
		
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: manageAssignments");
		try{
			for(int i=0; i<aListAssign.size(); i++){
				assignmentObj = (CenShpGcPlantObj.CenShpGcAssignmentObj)aListAssign.get(i);
				// Only an id of exactly 0 means new; any other value is read and lock-checked as
				// an existing row.
				if(assignmentObj.assignment_id==0){
					contratoData = new CenshpGcPlantaContrato();
				}
				else{
					contratoData = CenshpGcPlantaContrato.read(header.getConn(), assignmentObj.assignment_id);
					if (contratoData == null){
						Object registerNotFoundArg[] = {"Assign: "+assignmentObj.assignment_id};
						throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100));
					}
					else
					if( contratoData.getOptimistLock() != assignmentObj.optimist_lock){
						throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_MOD),100));
					}
				}
			
				// The plant id is always set, so an existing assignment passed under another plant
				// is moved to lPlant.
				contratoData.setIdPlanta(lPlant);
				// A null contract code or date, or a client_id of -1, leaves the bean's current
				// value in place.
				if(assignmentObj.contract_code != null)
				contratoData.setCodContrato(assignmentObj.contract_code);
				if(assignmentObj.initial_date != null)
				contratoData.setFechaInicioExtended(new Date(assignmentObj.initial_date.getTime()));
				if(assignmentObj.final_date != null)
				contratoData.setFechaFinExtended(new Date(assignmentObj.final_date.getTime()));
				if(assignmentObj.client_id!=-1)
				contratoData.setIdCliente(assignmentObj.client_id);			
				contratoData.setFecHorActExtended(dtDate);
				contratoData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				contratoData.setProgramaAct(_NAME_CLASS);
				
				// Unlike plants, existing assignments are updated even when nothing changed.
				if(assignmentObj.assignment_id==0){
					contratoData.setFecHorCreacionExtended(dtDate);
					contratoData.newId(header.getConn());
					contratoData.insert(header.getConn());
				}
				else
					contratoData.update(header.getConn());
				// Recorded after insert so the id generated by newId shields the new row from the
				// deletion pass below.
				htUpdatedAssigns.put(new Long(contratoData.getIdAsignacion()), new Long(contratoData.getIdAsignacion()));
				
			}
			/* eliminar las que hayan quedado en la lista actual */
			if(aListAssign.size() >= 0){
				szQuery ="ID_PLANTA = " +lPlant;
				// The search also returns rows just written in this call; the lookup in
				// htUpdatedAssigns skips them.
				vContractInPlant = CenshpGcPlantaContrato.search(header.getConn(), szQuery, null);
				if(vContractInPlant.isEmpty() == false){
					for(int j=0; j<vContractInPlant.size(); j++){
						contratosPlantaData = (CenshpGcPlantaContrato)vContractInPlant.elementAt(j);
						if(htUpdatedAssigns.get(new Long(contratosPlantaData.getIdAsignacion()))==null){						
							contratosPlantaData.delete(header.getConn());
						}
					}
				}
			}
		}
		catch (GcgcCorruptedRegisterException e){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100));
		}
		catch (SQLException e){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw (new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), e.toString()));
		}
	}
	
	/**
	 * Removes one plant after checking that it exists and that lOptimistLock matches the stored
	 * value. A missing plant gives RegisterNotFound and a mismatch gives RegisterWasModified, both
	 * with code 100, before anything is deleted.
	 */
	public static void deletePlant(CenRqHeaderData header, ResourceBundle bundle, long lPlantId, long lOptimistLock) 
								throws BusinessRuleException{
		CenshpGcPlanta plantaData				= null;
		CenshpGcPlantaContrato asignacionData	= null;
		Vector vAssignmentList					= null;
		int iNAssigns							= 0;
		Log logInstance							= null;
		
		logInstance = Log.getInstance();
		
		try {
			plantaData = CenshpGcPlanta.read(header.getConn(), lPlantId);	
			if (plantaData == null){
				Object registerNotFoundArg[] = {"PLANT_ID: '"+lPlantId+"'"};
				throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100));
			}
			else
			if( plantaData.getOptimistLock() != lOptimistLock){
				throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_REG_MOD),100));
			}
			
			/* elimina todas las asignaciones de la planta */
			vAssignmentList = CenshpGcPlantaContrato.search(header.getConn(),"ID_PLANTA = '"+plantaData.getIdPlanta()+"'",null);
			// Every assignment found for the plant is deleted before the plant row, so none is
			// left referring to a removed plant.
			iNAssigns = vAssignmentList.size();
			for (int i=0; i<iNAssigns;i++){
				asignacionData = (CenshpGcPlantaContrato)vAssignmentList.elementAt(i);
				asignacionData.delete(header.getConn());
			}
			
			plantaData.delete(header.getConn());
		}
		catch (GcgcCorruptedRegisterException e){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw (new BusinessRuleException(((CenShpResourceBundle)bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100));
		}
		catch (SQLException e){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw (new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString(_CEN_ERR_OPERATING_DB), e.toString()));
		}		
	}
}
