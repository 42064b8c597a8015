/*
 * Writes a cost-sheet record and its child cost entries to the database from a
 * CenOpePaFuCostesData. Insert creates a new row with a fresh id. Update first deletes every
 * existing child row, rewrites the parent, and recomputes its revision number from the previous
 * edition date. Both then insert the children one by one through CenOpePaFuConstCostesHelper,
 * stamping each with the parent id. Query-system failures become a BusinessRuleException carrying
 * a bundle message.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

public class CenOpePaFuCostesHelper {
	
	
	public boolean insertPaFuCostes(CenOpeRqHeaderData header, CenOpePaFuCostesData paFuCostesData, java.util.ResourceBundle rb)
	throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, java.sql.SQLException
	{
		boolean bInsert = false;
		CenOpePaFuConstCostesHelper constCostesHelper = new CenOpePaFuConstCostesHelper();
		CenopePafuCostes paFuCostesPersistence = null;
		
		try
		{

			java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			
			paFuCostesPersistence = new CenopePafuCostes();
			// The id generated here is the one given to every child below; any id held in the data
			// object is ignored on insert.
			paFuCostesPersistence.newId(header.getConn());

			paFuCostesPersistence.setIdPafuTiposInforme(paFuCostesData.getIdPafuTiposInforme());
			paFuCostesPersistence.setCodGrupo(paFuCostesData.getCodGrupo());
			paFuCostesPersistence.setNullFecHorAplicacionTs();
			// A new record starts at revision 0, with the edition date set to now, no responsible
			// user, and the outdated indicator set to true.
			paFuCostesPersistence.setNumRevision(0);
			paFuCostesPersistence.setFecEdicion(fecHorActual);
			paFuCostesPersistence.setNullCodUsuResponsable();
			paFuCostesPersistence.setIndDesactualizado(true);
			paFuCostesPersistence.setDesObservaciones(paFuCostesData.getDesObservaciones());
			
			// The user id is stored as its decimal text, for example 42 becomes "42".
			paFuCostesPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
			paFuCostesPersistence.setFecHorActExtended(fecHorActual);

			bInsert = paFuCostesPersistence.insert(header.getConn());


			// Children are inserted after the parent row whatever value insert returned.
			for (int i=0; i<paFuCostesData.numConstCostes(); i++){
			  CenOpePaFuConstCostesData constCostesData = paFuCostesData.getConstCostes(i);

		      constCostesData.setIdPafuCostes(paFuCostesPersistence.getIdPafuCostes());

			  constCostesHelper.insertConstCostes(header, constCostesData, rb);

			}

		}

		catch (GcqsQuerySystemException e)
		{
			// Only GcqsQuerySystemException is translated, to code -100; other exceptions
			// propagate unchanged. rb must be a CenOpeResourceBundle, or the cast throws
			// ClassCastException.
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) rb).getString("ErrorWhileOperatingDatabase"), -100);
		}
		
		return bInsert;
	}
	
	public boolean updatePaFuCostes(CenOpeRqHeaderData header, CenOpePaFuCostesData paFuCostesData, java.util.ResourceBundle rb)
	throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, java.sql.SQLException
	{
		boolean bUpdate = false;
		String sWhere = "";
		String sPersistenceClassName = "";
		CenOpePaFuConstCostesHelper constCostesHelper = new CenOpePaFuConstCostesHelper();
		CenopePafuCostes paFuCostesPersistence = null;
		
		try
		{

			java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

			long idPaFuCostes = paFuCostesData.getIdPafuCostes();
			
			// Every child row of this parent is deleted before the reinsert loop below, so an
			// update replaces the whole child list rather than merging it.
			sWhere = "ID_PAFU_COSTES = " + idPaFuCostes;
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuConstCostes";
			
			//Borrar los PaFu_ConstCostes
			CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
			
			paFuCostesPersistence = CenopePafuCostes.read(header.getConn(), idPaFuCostes);
			paFuCostesPersistence.setIdPafuTiposInforme(paFuCostesData.getIdPafuTiposInforme());
			paFuCostesPersistence.setCodGrupo(paFuCostesData.getCodGrupo());
			paFuCostesPersistence.setNullFecHorAplicacionTs();

						
	        java.util.Calendar cal1 = java.util.Calendar.getInstance();
	        java.util.Calendar cal2 = java.util.Calendar.getInstance();
	        
	        cal1.setTime(paFuCostesPersistence.getFecEdicion());
			cal2.setTime(new java.util.Date(fecHorActual.getTime()));
	        
	        // Same calendar day as the stored edition date increments the revision, and any other
	        // day resets it to 0. For example, revision 2 edited earlier today becomes 3, while
	        // revision 2 last edited yesterday becomes 0.
	        if(cal1.get(cal1.YEAR)==cal2.get(cal2.YEAR))
				if(cal1.get(cal1.MONTH)==cal2.get(cal2.MONTH))
					if(cal1.get(cal1.DAY_OF_MONTH)==cal2.get(cal2.DAY_OF_MONTH)){
						paFuCostesPersistence.setNumRevision(paFuCostesPersistence.getNumRevision()+1);
					}else paFuCostesPersistence.setNumRevision(0);
				else paFuCostesPersistence.setNumRevision(0);
	        else paFuCostesPersistence.setNumRevision(0);	        		
			
			
			// This has to follow the comparison above, because overwriting the date first would
			// make every update look like a same-day edit.
			paFuCostesPersistence.setFecEdicion(fecHorActual);
			paFuCostesPersistence.setNullCodUsuResponsable();
			paFuCostesPersistence.setIndDesactualizado(true);
			paFuCostesPersistence.setDesObservaciones(paFuCostesData.getDesObservaciones());
			// The lock value comes from the request, not from the row just read, so the update
			// carries the client's view of the record.
			paFuCostesPersistence.setOptimistLock(paFuCostesData.getOptimistLock()); 

			paFuCostesPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
			paFuCostesPersistence.setFecHorActExtended(fecHorActual);

			bUpdate = paFuCostesPersistence.update(header.getConn());


			for (int i=0; i<paFuCostesData.numConstCostes(); i++){
			  CenOpePaFuConstCostesData constCostesData = paFuCostesData.getConstCostes(i);

		      constCostesData.setIdPafuCostes(paFuCostesPersistence.getIdPafuCostes());

			  constCostesHelper.insertConstCostes(header, constCostesData, rb);

			}

		}

		catch (GcqsQuerySystemException e)
		{
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) rb).getString("ErrorWhileOperatingDatabase"), -100);
		}
		
		return bUpdate;
	}


}
