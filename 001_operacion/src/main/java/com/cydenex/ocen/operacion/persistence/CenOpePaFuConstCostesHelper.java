/*
 * Inserts one cost-constant row. insertConstCostes copies a CenOpePaFuConstCostesData into a new
 * CenopePafuConstCostes, draws the row's id from the sequence on the request connection, stamps
 * the acting user and the current system date, and inserts the row on that same connection.
 * Query-system errors are logged and rethrown as a BusinessRuleException whose message comes from
 * the error bundle.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

public class CenOpePaFuConstCostesHelper {
	/**
	 * Insertamos en la entidad
	 * @param header
	 * @param paFuConstCostesData
	 * @param catOcenOperacionServletsErrorBundle
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws CenOpeClassMethodBadUseException
	 * @throws SQLException
	 */
	public boolean insertConstCostes (final CenOpeRqHeaderData header, final CenOpePaFuConstCostesData paFuConstCostesData, final ResourceBundle catOcenOperacionServletsErrorBundle) throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException {
		// Returned unchanged, so the result is exactly what insert reported.
		boolean bInsert = false;
		CenopePafuConstCostes paFuConstCostesPersistence = null;
		
		try{			
			// Read once before the row is built; this same value becomes the update timestamp.
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
				
		// The newId call that follows assigns the row id from a sequence over header.getConn()
		// before any field is set; insert later uses that same connection.
		paFuConstCostesPersistence = new CenopePafuConstCostes();
		
		//Recuperamos la secuencia
		paFuConstCostesPersistence.newId(header.getConn());	
		
		paFuConstCostesPersistence.setIdPafuCostes(paFuConstCostesData.getIdPafuCostes());		
		// numOrden and the doubles below are copied by value only. The source's null flags are not
		// read here, so a column that was null arrives as 0.
		paFuConstCostesPersistence.setNumOrden(paFuConstCostesData.getNumOrden());
		
		// Only the four String columns map null to the persisted row's setNull methods.
		if (paFuConstCostesData.getNumPotDesde() == null)
			paFuConstCostesPersistence.setNullNumPotDesde();
		else
			paFuConstCostesPersistence.setNumPotDesde(paFuConstCostesData.getNumPotDesde());	
		
		if (paFuConstCostesData.getNumPotHasta() == null)
			paFuConstCostesPersistence.setNullNumPotHasta();
		else
			paFuConstCostesPersistence.setNumPotHasta(paFuConstCostesData.getNumPotHasta());	
		
		if (paFuConstCostesData.getNumCargaPrefer() == null)
			paFuConstCostesPersistence.setNullNumCargaPrefer();
		else
			paFuConstCostesPersistence.setNumCargaPrefer(paFuConstCostesData.getNumCargaPrefer());	
		
		if (paFuConstCostesData.getNumMolinos() == null)
			paFuConstCostesPersistence.setNullNumMolinos();
		else
			paFuConstCostesPersistence.setNumMolinos(paFuConstCostesData.getNumMolinos());		
		
		paFuConstCostesPersistence.setNumA1(paFuConstCostesData.getNumA1());
		paFuConstCostesPersistence.setNumA2(paFuConstCostesData.getNumA2());
		paFuConstCostesPersistence.setNumA3(paFuConstCostesData.getNumA3());
		
		paFuConstCostesPersistence.setNumF(paFuConstCostesData.getNumF());
		paFuConstCostesPersistence.setNumN1(paFuConstCostesData.getNumN1());
		paFuConstCostesPersistence.setNumT1(paFuConstCostesData.getNumT1());
		paFuConstCostesPersistence.setNumPc1(paFuConstCostesData.getNumPc1());
		paFuConstCostesPersistence.setNumN2(paFuConstCostesData.getNumN2());
		paFuConstCostesPersistence.setNumT2(paFuConstCostesData.getNumT2());
		paFuConstCostesPersistence.setNumPc2(paFuConstCostesData.getNumPc2());
		paFuConstCostesPersistence.setNumN3(paFuConstCostesData.getNumN3());
		paFuConstCostesPersistence.setNumT3(paFuConstCostesData.getNumT3());
		paFuConstCostesPersistence.setNumPc3(paFuConstCostesData.getNumPc3());
		paFuConstCostesPersistence.setNumS(paFuConstCostesData.getNumS());
		paFuConstCostesPersistence.setNumTf(paFuConstCostesData.getNumTf());
		
		
		// The user id is stored as decimal text; for example, id 42 becomes "42".
		paFuConstCostesPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
		
		paFuConstCostesPersistence.setFecHorActExtended(fecHorActual);
		
		bInsert = paFuConstCostesPersistence.insert(header.getConn());
		}
		catch (GcqsQuerySystemException omException) {			
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + omException.toString() + "]");
			// The bundle passed in must be a CenOpeResourceBundle, or this cast throws
			// ClassCastException. -100 is the code given to the exception. SQLException and the
			// other declared exceptions are not caught here and reach the caller directly.
			throw new BusinessRuleException(((CenOpeResourceBundle)catOcenOperacionServletsErrorBundle).getString("ErrorWhileOperatingDatabase"), 
						-100L);		 	
		}	
		return bInsert;
	}
}
