/*
 * Creates, updates and deletes the detailed data of a loading or a discharge. That data is a
 * header row, a before ('A') and an after ('D') measurement row, one owner row, and a detail row
 * with its facts, observations and document distribution. manageDetailedLD picks the load or
 * discharge routine from the flag. That routine checks optimistic locks, copies request fields and
 * decides whether measured inputs changed enough to invalidate earlier calculation results. It
 * then writes its rows and calls manageDetail, which goes on to manageFact, manageComment and
 * manageDocDistrib. All reads and writes go through the connection held in the request header;
 * database and corrupted-record errors are logged and rethrown as BusinessRuleException with code
 * -100, business-rule violations with code 100.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpLdComentarios;
import com.cydenex.ocen.shp.persistence.CenshpLdDetalle;
import com.cydenex.ocen.shp.persistence.CenshpLdDocDistrib;
import com.cydenex.ocen.shp.persistence.CenshpLdHechos;
import com.cydenex.ocen.shp.persistence.CenshpLdObservaciones;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpLDDetailedHelper
{
	
    
    /**
     * Keys looked up in the CenShpResourceBundle for error texts; CEN_ERR_REG_EXI is formatted
     * with an argument naming the missing record, while the other keys are read without arguments.
     */
    private static final String	CEN_ERR_REG_EXI="RegisterNotFound";
    private static final String	CEN_ERR_OPERATING_DB="ErrorWhileOperatingDatabase";
    private static final String CEN_ERR_CORRUPTED_DATA =  "CorruptedData" ;
    private static final String	CEN_ERR_REG_MOD="RegisterWasModified";
    private static final String	CEN_ERR_CARGO_NO_EXIST="ErrorCargoNoExist";
    private static final String	CEN_ERR_CARGO_REPEATED="ErrorCargoRepeated";
	
	
   /**
    * Values kept in the header's Estado column. Every insert, and every save whose measured inputs
    * changed, leaves the record at COD_STATUS_NOT_CALCULATED. Only a record already at
    * COD_STATUS_CALCULATED has its results cleared and a history entry written.
    */
   private static final long COD_STATUS_NOT_CALCULATED = 11;
   private static final long COD_STATUS_CALCULATED     = 12;
   
   
	/**
	 * Stored in the ProgramaAct column of the rows this class inserts, and of the comment rows it
	 * updates in manageLDDetailedComments.
	 */
	private static final String NAME_CLASS = "com.cydenex.ocen.shp.helper.CenShpLDDetailedHelper";

	
	// Doubles single quotes so a value can be embedded in a SQL string literal
	private static String escapeSqlLiteral(String szValue)
	{
		// Example: a'b becomes a''b, which the database reads back as a'b when the result sits
		// between single quotes. A null input stays null, and Java string concatenation then
		// writes the text null into the query.
		return (szValue == null) ? null : szValue.replace("'", "''");
	}

	
	/**
	 * Any flag other than "L" goes to the discharge routine, so discharge is the default branch.
	 * The returned list comes unchanged from the chosen routine: process id, process lock, detail
	 * id and detail lock. The catch only rethrows, so every exception reaches the caller as it was
	 * raised.
	 */
	public static ArrayList manageDetailedLD(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData ldDetailedData) throws BusinessRuleException
	{
		Log logInstance=null;
		ArrayList aResults=null;
		
		logInstance=Log.getInstance();
		logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageDetailedLD");
		
	   try
	   {	   
		   
		   if (ldDetailedData.getFlagLD().equals("L"))
		   		aResults=manageDetailedLoad(header, bundle, ldDetailedData );
		   else
		   		aResults=manageDetailedDischarge(header, bundle, ldDetailedData);
		   
		   return aResults;
     			   	
	   }
	   catch(BusinessRuleException bre) 
	   { 
	   	 throw bre; 
	   }
      
	}


/**
 * Creates or updates one load: the CenshpCarga header, its before and after CenshpProcesoCarga
 * rows and a single owner row; the detail part is then handed to manageDetail. A non-zero process
 * id selects the update path, which checks three optimistic locks first. A missing or zero id
 * selects the insert path. The result list holds the load id and its lock (the constant 1 on
 * insert), followed by the detail id and detail lock.
 */
public static ArrayList manageDetailedLoad(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData ldDetailedData) throws BusinessRuleException
{
   CenshpCarga             cargaData             = null;
   CenshpProcesoCarga      procesoBeforeData     = null;
   CenshpProcesoCarga      procesoAfterData      = null;
   CenshpPropietarioCarga  propietarioCarga      = null;
   CenshpEstados           estadosData           = null;
   
   ArrayList   aResults       = null;
   ArrayList   aDetailResults = null;
   Vector      vListFound     = null;
   Vector      vCargo         = null;
   Vector      vListTollerDelete = null;
   Log         logInstance    = null;
   
   long    lIdProcess      = 0;
   long    lToller	 	   = 0;
   String  szCodCarga	   = "";
   String  szQuery   	   = "";
   String  szCargo         = "";
   String  szCargoMode     = "";
   
   // bInsert selects the insert path. bModifCalculation becomes true once any measured input
   // differs from the stored value, which later clears calculated results.
   boolean bInsert         = false;
   boolean bModifCalculation = false;
   
   aResults         = new ArrayList();
   aDetailResults   = new ArrayList();
   
   logInstance=Log.getInstance();

   // One date for every audit column written by this call, so the header, process rows and owner
   // row carry the same update time.
   Date dtDate=new Date(System.currentTimeMillis());
   logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageDetailedLoad");
   
   try 
   { 
      
	  // Update path: the header and both process rows are read before any check. The client's
	  // three lock values must then match the stored ones; a mismatch aborts with CEN_ERR_REG_MOD
	  // before anything is written.
	  if (!ldDetailedData.getIdProcessIsNull() && ldDetailedData.getIdProcess() != 0) {
           
          lIdProcess = ldDetailedData.getIdProcess();

	       cargaData = CenshpCarga.read(header.getConn(), lIdProcess);

	       // A load has one process row per phase, told apart by F_AD: 'A' for the before
	       // measurement and 'D' for the after one. Only the first match of each search is used.
	       szQuery = "ID_CARGA = " + lIdProcess+""; 
           szQuery += " AND F_AD = 'A'";
           vListFound  = CenshpProcesoCarga.search(header.getConn(), szQuery,"");
           if( !vListFound.isEmpty() )
             procesoBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);

           
           szQuery = "ID_CARGA = "+lIdProcess+"";
           szQuery += " AND F_AD = 'D'";
           vListFound  = CenshpProcesoCarga.search(header.getConn(), szQuery,"");
           if( !vListFound.isEmpty() )
             procesoAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);


           // A missing header aborts with CEN_ERR_REG_EXI formatted with "CARGA: " and the
           // requested id, e.g. "CARGA: 42".
           if (cargaData == null)
           {
               Object[] registerNotFoundArg = { "CARGA: "+ldDetailedData.getIdProcess()+""};
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_EXI,registerNotFoundArg),100);
           }
           
           if (cargaData.getOptimistLock()!=ldDetailedData.getOptimistLock())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);

           if (procesoBeforeData.getOptimistLock()!=ldDetailedData.getOptimistLockBefore())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);
           
           if (procesoAfterData.getOptimistLock()!=ldDetailedData.getOptimistLockAfter())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);
	   }
	   else 
	   {
           // Insert path: empty records that get their ids from newId once the header has been
           // inserted further down.
           cargaData    			 = new CenshpCarga();
           procesoBeforeData     = new CenshpProcesoCarga();
           procesoAfterData      = new CenshpProcesoCarga();
           propietarioCarga      = new CenshpPropietarioCarga();
           bInsert       = true;
	   }

    // Rounding helper for this request. Each roundMagnitude call passes a magnitude code, and
    // stored and new values are rounded with the same code before comparing, so differences that
    // vanish under rounding do not count as changes.
    CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);
    
    
    if (!ldDetailedData.getIdProcessIsNull())
    cargaData.setIdCarga(ldDetailedData.getIdProcess());
 
    cargaData.setFSc("S");
    
    if(!ldDetailedData.getIdVesselIsNull())
        cargaData.setIdBuque(ldDetailedData.getIdVessel()); 

    if(!ldDetailedData.getCountryIsNull())
        cargaData.setPais(ldDetailedData.getCountry());
    else
        cargaData.setNullPais();
    
    if(!ldDetailedData.getPortIsNull())
        cargaData.setPuerto(ldDetailedData.getPort()); 
    else
        cargaData.setNullPuerto();
    
    // Volume drives recalculation. On update, a rounded change sets the flag: if both values round
    // to the same number Double.compare returns 0 and nothing happens, while stored 500.0 against
    // new 510.0 (if rounding leaves them apart) gives a non-zero result. A null volume sets the
    // flag on insert and update alike. Double.compare treats 0.0 and -0.0 as different and NaN as
    // equal to NaN.
    if (!ldDetailedData.getVolumeIsNull())
    {
    	if (!bInsert)
    	{
    		if (Double.compare(ldAccuracy.roundMagnitude(39L, cargaData.getVolumen()),ldAccuracy.roundMagnitude(39L, ldDetailedData.getVolume())) != 0)
    			bModifCalculation = true;
    	}
        cargaData.setVolumen(ldAccuracy.roundMagnitude(39L, ldDetailedData.getVolume()));
    }
    else
    {
        cargaData.setNullVolumen();
        bModifCalculation = true;
    }

    // The scheduled volume is stored rounded but never touches bModifCalculation, so changing only
    // the plan keeps the calculated results.
    if (!ldDetailedData.getVolumeScheduledIsNull())
        cargaData.setVolumenProg(ldAccuracy.roundMagnitude(63L, ldDetailedData.getVolumeScheduled()));
    else
        cargaData.setNullVolumenProg();
    
    // In "AS" mode a missing cargo code is generated automatically
    estadosData  = CenshpEstados.read(header.getConn(), 2060L);
    // When the state row is missing or its code is null, szCargoMode keeps its initial value and
    // the non-AS branch runs, so a cargo code must then be supplied.
    if (estadosData != null)
    {
        if(!estadosData.isNullCodEstado())
            szCargoMode=estadosData.getCodEstado();
    }
    if( szCargoMode.equals("AS") )
    {
    	// In AS mode a supplied cargo code is taken as sent, without the uniqueness search of the
    	// other mode. Only a missing code is generated, with the kind "L".
    	if (ldDetailedData.getCargoIsNull())
	        cargaData.setCargo(CenShpLoadDischargeHelper.generateCargoCode(header, bundle, "L"));
       	else
	        cargaData.setCargo(ldDetailedData.getCargo());
    }
    else
    {
       	// Outside AS mode the code is required, and a missing one aborts with
       	// CEN_ERR_CARGO_NO_EXIST.
       	if (ldDetailedData.getCargoIsNull())
           throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CARGO_NO_EXIST),100);
       	else
       	{
       	   szCargo = ldDetailedData.getCargo(); 
           // The cargo code is quoted into the query text, hence the escaping. Any other load
           // already holding this code rejects the request.
           vCargo = CenshpCarga.search(header.getConn(), "CARGO = '"+escapeSqlLiteral(szCargo)+"'"+(bInsert ? "" : " AND ID_CARGA <> "+lIdProcess),"");
           // The ID_CARGA <> clause added on update keeps the load's own row out of the search.
           // Resaving load 7 with the code it already holds finds nothing and passes, while on
           // insert any row holding the code fails with CEN_ERR_CARGO_REPEATED.
           if (!vCargo.isEmpty() || vCargo.size() > 0 )
              throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CARGO_REPEATED),100);
           
           cargaData.setCargo(ldDetailedData.getCargo());
       	}
    }
    // Reference conditions are fetched anew on every save and overwrite whatever the header held.
    long lRefs = 0;
    lRefs = CenShpLoadDischargeHelper.getRefConditions(header, bundle);
    cargaData.setCondicionesRef(lRefs);
    
    // On update, all owner rows of the load are deleted here, before the header is written. A
    // single new owner row is inserted further down, so the owner list ends as exactly that one
    // row.
    if(!bInsert)
    {
	   vListTollerDelete = CenshpPropietarioCarga.search(header.getConn(), "ID_CARGA = "+lIdProcess,null);
       for (int z=0; z<vListTollerDelete.size();z++)
       {
          propietarioCarga = (CenshpPropietarioCarga)vListTollerDelete.elementAt(z);
          propietarioCarga.delete(header.getConn());
       }
    }
    
    // The before row is keyed to the load id from the request. On insert it is set again to the
    // new header id after the header is inserted.
    if (!ldDetailedData.getIdProcessIsNull())
    procesoBeforeData.setIdCarga(ldDetailedData.getIdProcess());
    
    procesoBeforeData.setFAd("A");
 
    // Dates are copied only when present. A null date leaves the stored date unchanged on update,
    // unlike the measured fields below, which are nulled.
    if(!ldDetailedData.getDateBeforeIsNull())
        procesoBeforeData.setFechaMedicionesExtended(new Date(ldDetailedData.getDateBefore().getTime())); 

    if(!ldDetailedData.getLayTimeBeforeIsNull())
        procesoBeforeData.setFechaPlanchaExtended(new Date(ldDetailedData.getLayTimeBefore().getTime())); 

    // Each measured field follows one pattern. With a value, on update, the flag is set when the
    // rounded stored and rounded new values differ. Without a value, the column is nulled and the
    // flag is set only on update when the column held a value. Once the flag is true, the later
    // comparisons are skipped by short-circuit, since the outcome cannot change.
    if (!ldDetailedData.getTemperatureBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(61L, procesoBeforeData.getTemperatura()),ldAccuracy.roundMagnitude(61L, ldDetailedData.getTemperatureBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setTemperatura(ldAccuracy.roundMagnitude(61L, ldDetailedData.getTemperatureBefore()));
    }
    else
        {
    	// Only the flag assignment belongs to this if; the setNull call after it runs whenever the
    	// request value is null. Example: stored 12.5 and a null request on update set the flag
    	// and null the column. A stored null with a null request nulls the column and leaves the
    	// flag as it was.
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullTemperatura())
    		bModifCalculation = true;
    		procesoBeforeData.setNullTemperatura();
    	}
    
    if (!ldDetailedData.getSteamTempBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(9L, procesoBeforeData.getMediaTempVapor()),ldAccuracy.roundMagnitude(9L, ldDetailedData.getSteamTempBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setMediaTempVapor(ldAccuracy.roundMagnitude(9L,ldDetailedData.getSteamTempBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaTempVapor())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaTempVapor();
    	}

    if (!ldDetailedData.getLiquidTempBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(7L, procesoBeforeData.getMediaTempLiquido()),ldAccuracy.roundMagnitude(7L, ldDetailedData.getLiquidTempBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setMediaTempLiquido(ldAccuracy.roundMagnitude(7L, ldDetailedData.getLiquidTempBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaTempLiquido())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaTempLiquido();
    	}
    
    if (!ldDetailedData.getPressureBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(11L, procesoBeforeData.getMediaPresion()),ldAccuracy.roundMagnitude(11L, ldDetailedData.getPressureBefore())) != 0)
    	  	bModifCalculation = true;
    	}
    	procesoBeforeData.setMediaPresion(ldAccuracy.roundMagnitude(11L,ldDetailedData.getPressureBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaPresion())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaPresion();
    	}
 
    // Manual cooldown volume and energy, cooldown volume and mass are compared exactly with !=,
    // without rounding, and stored as sent.
    if (!ldDetailedData.getManualVolCoolDownIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (procesoBeforeData.getManualVolCooldown() != ldDetailedData.getManualVolCoolDown())
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setManualVolCooldown(ldDetailedData.getManualVolCoolDown());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullManualVolCooldown())
    		bModifCalculation = true;
    		procesoBeforeData.setNullManualVolCooldown();
    	}
    
    if (!ldDetailedData.getManualEneCoolDownIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (procesoBeforeData.getManualEneCooldown() != ldDetailedData.getManualEneCoolDown())
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setManualEneCooldown(ldDetailedData.getManualEneCoolDown());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullManualEneCooldown())
    		bModifCalculation = true;
    		procesoBeforeData.setNullManualEneCooldown();
    	}

    
    if (!ldDetailedData.getCooldownVolumeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (procesoBeforeData.getCooldownVolumen() != ldDetailedData.getCooldownVolume())
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setCooldownVolumen(ldDetailedData.getCooldownVolume());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullCooldownVolumen())
    		bModifCalculation = true;
    		procesoBeforeData.setNullCooldownVolumen();
    	}

    if (!ldDetailedData.getCooldownMassIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (procesoBeforeData.getCooldownMasa() != ldDetailedData.getCooldownMass())
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setCooldownMasa(ldDetailedData.getCooldownMass());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullCooldownMasa())
    		bModifCalculation = true;
    		procesoBeforeData.setNullCooldownMasa();
    	}

    if (!ldDetailedData.getCooldownEnergyIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (procesoBeforeData.getCooldown() != ldDetailedData.getCooldownEnergy())
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setCooldown(ldAccuracy.roundMagnitude(15L, ldDetailedData.getCooldownEnergy()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullCooldown())
    		bModifCalculation = true;
    		procesoBeforeData.setNullCooldown();
    	}
    
    // Like the scheduled load volume, the scheduled cooldown volume is stored rounded but does not
    // trigger recalculation.
    if (!ldDetailedData.getCooldownVolumeScheduledIsNull())
        procesoBeforeData.setCooldownVolProg(ldAccuracy.roundMagnitude(63L, ldDetailedData.getCooldownVolumeScheduled()));
    else
        procesoBeforeData.setNullCooldownVolProg();

    // The before row takes the lock value sent by the client; on update, the check at the top has
    // already matched it against the stored row.
    if(!ldDetailedData.getOptimistLockBeforeIsNull())
        procesoBeforeData.setOptimistLock(ldDetailedData.getOptimistLockBefore());
    
    // A null purge start or end nulls the stored column instead of keeping it, unlike the
    // measurement and lay dates.
    if(!ldDetailedData.getBeginPurgeIsNull() && 
	       !ldDetailedData.getBeginPurge().equals("")	)
        procesoBeforeData.setBeginPurgeExtended(new Date(ldDetailedData.getBeginPurge().getTime()));
    else
        procesoBeforeData.setNullBeginPurge();

    if(!ldDetailedData.getEndPurgeIsNull() &&
    	   !ldDetailedData.getEndPurge().equals("")	)
        procesoBeforeData.setEndPurgeExtended(new Date(ldDetailedData.getEndPurge().getTime()));
    else
        procesoBeforeData.setNullEndPurge();

    // Purge gas, final temperature and final pressure are compared with Double.compare on raw
    // values, without rounding, so any difference in the stored double triggers recalculation.
    if (!ldDetailedData.getNgPurgeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(procesoBeforeData.getNgPurge(), ldDetailedData.getNgPurge()) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setNgPurge(ldDetailedData.getNgPurge());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullNgPurge())
    		bModifCalculation = true;
    		procesoBeforeData.setNullNgPurge();
    	}

    if (!ldDetailedData.getFinalTempPurgeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(procesoBeforeData.getFinalTempPurge(), ldDetailedData.getFinalTempPurge()) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setFinalTempPurge(ldDetailedData.getFinalTempPurge());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullFinalTempPurge())
    		bModifCalculation = true;
    		procesoBeforeData.setNullFinalTempPurge();
    	}

    if (!ldDetailedData.getFinalPressurePurgeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(procesoBeforeData.getFinalPressurePurge(), ldDetailedData.getFinalPressure_purge()) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setFinalPressurePurge(ldDetailedData.getFinalPressure_purge());
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullFinalPressurePurge())
    		bModifCalculation = true;
    		procesoBeforeData.setNullFinalPressurePurge();
    	}

    // The after ('D') row follows the same rules as the before row. Dates are kept when absent,
    // and temperature, steam, liquid and pressure values are rounded and compared, with nulls
    // clearing the column.
    if (!ldDetailedData.getIdProcessIsNull())
    procesoAfterData.setIdCarga(ldDetailedData.getIdProcess());
    
    procesoAfterData.setFAd("D");

    if(!ldDetailedData.getDateAfterIsNull())
        procesoAfterData.setFechaMedicionesExtended(new Date(ldDetailedData.getDateAfter().getTime()));

    if(!ldDetailedData.getLayTimeAfterIsNull())
        procesoAfterData.setFechaPlanchaExtended(new Date(ldDetailedData.getLayTimeAfter().getTime()));

    if (!ldDetailedData.getTemperatureAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(61L, procesoAfterData.getTemperatura()),ldAccuracy.roundMagnitude(61L, ldDetailedData.getTemperatureAfter())) != 0)
    	  	bModifCalculation = true;
    	}
    	procesoAfterData.setTemperatura(ldAccuracy.roundMagnitude(61L,ldDetailedData.getTemperatureAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullTemperatura())
    		bModifCalculation = true;
    		procesoAfterData.setNullTemperatura();
    	}
    
    if (!ldDetailedData.getSteamTempAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(9L, procesoAfterData.getMediaTempVapor()),ldAccuracy.roundMagnitude(9L, ldDetailedData.getSteamTempAfter())) != 0)
    	  	bModifCalculation = true;
    	}
    	procesoAfterData.setMediaTempVapor(ldAccuracy.roundMagnitude(9L,ldDetailedData.getSteamTempAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaTempVapor())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaTempVapor();
    	}

    if (!ldDetailedData.getLiquidTempAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(7L, procesoAfterData.getMediaTempLiquido()),ldAccuracy.roundMagnitude(7L, ldDetailedData.getLiquidTempAfter())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoAfterData.setMediaTempLiquido(ldAccuracy.roundMagnitude(7L,ldDetailedData.getLiquidTempAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaTempLiquido())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaTempLiquido();
    	}
    
    if (!ldDetailedData.getPressureAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(11L, procesoAfterData.getMediaPresion()),ldAccuracy.roundMagnitude(11L, ldDetailedData.getPressureAfter())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoAfterData.setMediaPresion(ldAccuracy.roundMagnitude(11L,ldDetailedData.getPressureAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaPresion())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaPresion();
    	}
  
    // As for the before row, the client's after lock is copied into the record after the top check
    // has matched it on update.
    if(!ldDetailedData.getOptimistLockAfterIsNull())
        procesoAfterData.setOptimistLock(ldDetailedData.getOptimistLockAfter());

    // Audit columns of the three records get this call's date and the user id as text. Creation
    // date and ProgramaAct are set only in the insert branch below.
    cargaData.setFecHorActExtended(dtDate);
    cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
    
    procesoBeforeData.setFecHorActExtended(dtDate);
    procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
    
    procesoAfterData.setFecHorActExtended(dtDate);
    procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

    // Measured inputs changed: drop previously calculated results and mark the load as not calculated
    if (bModifCalculation)
    {
          
          // Results are cleared and a history entry with COD_STATUS_NOT_CALCULATED is written only
          // when the stored state is COD_STATUS_CALCULATED. A load already in another state only
          // gets its state set below, without a new history entry.
          if(!cargaData.isNullEstado() && 
             cargaData.getEstado() == COD_STATUS_CALCULATED)
          {	 

            cargaData.setNullMasa();
            cargaData.setNullEnergia();
            cargaData.setNullBoilOffRetornado();
            cargaData.setNullBoilOffConsumo();
            cargaData.setNullBoilOffDensidad();
            cargaData.setNullBoilOffVolumen();
            cargaData.setNullBoilOffEnergia();
            cargaData.setNullConsumoEnergia();
            cargaData.setNullLngConsumido();
            cargaData.setNullLngDensidad();
            cargaData.setNullLngHhv();
            cargaData.setNullLngHhvMjM3();
            cargaData.setNullWobbe();
            cargaData.setNullK1();
            cargaData.setNullK2();
            cargaData.setNullMasaFinal();
            cargaData.setNullEnergiaFinal();
            cargaData.setNullMasaPurge();
            cargaData.setNullVolumenPurge();
            cargaData.setNullEnergiaPurge();
            
            // historicLoad receives the load id and code, the new state, an empty text, five zeros
            // and the date.
            CenShpLoadDischargeHelper.historicLoad(header,
        	                                   bundle,
        	                                   cargaData.getIdCarga(),
                                               cargaData.getCodCarga(),
                                               COD_STATUS_NOT_CALCULATED,
                                               "",
                                               0,
                                               0,
                                               0,
                                               0,
                                               0,
                                               dtDate);
          }
          
          // Set after the clearing block, so the write below stores the not-calculated state
          // whether or not results were cleared.
          cargaData.setEstado(COD_STATUS_NOT_CALCULATED);
    }
	  
	  // Same test as at the start, so a request with id 0 takes the insert branch here too. The
	  // updates run header, before row, after row; a SQLException in a later one arrives after
	  // earlier rows were written, and no rollback is attempted in this method.
	  if (!ldDetailedData.getIdProcessIsNull() && ldDetailedData.getIdProcess() != 0) {
 		   cargaData.update(header.getConn());
       	   procesoBeforeData.update(header.getConn());
           procesoAfterData.update(header.getConn());            
          
           // The returned lock is read from the header after update(), not taken from the request.
           aResults.add(new Long(ldDetailedData.getIdProcess()));
           aResults.add(new Long(cargaData.getOptimistLock()));
      }
      else
      {
          // Order matters. The header gets its id and load code and is inserted first, because
          // both process rows, the owner row and the detail copy cargaData.getIdCarga().
          // generateCodeLoad uses the vessel and the before row's measurement date, which was set
          // above.
          cargaData.newId(header.getConn());
    	  szCodCarga = CenShpLoadDischargeHelper.generateCodeLoad(header, bundle, ldDetailedData.getIdVessel(), procesoBeforeData.getFechaMediciones());
    	  cargaData.setCodCarga(szCodCarga);

          // New loads start in the not-calculated state whatever bModifCalculation says.
          cargaData.setEstado(COD_STATUS_NOT_CALCULATED);

          cargaData.setFecHorCreacionExtended(dtDate);

          cargaData.setProgramaAct(NAME_CLASS);

          cargaData.insert(header.getConn());
          
          procesoBeforeData.newId(header.getConn());
                       
          procesoBeforeData.setIdCarga(cargaData.getIdCarga());

          procesoBeforeData.setFecHorCreacionExtended(dtDate);

          procesoBeforeData.setProgramaAct(NAME_CLASS);

          procesoBeforeData.insert(header.getConn());
          
          procesoAfterData.newId(header.getConn());
                    
          procesoAfterData.setIdCarga(cargaData.getIdCarga());

          procesoAfterData.setFecHorActExtended(dtDate);

          procesoAfterData.setProgramaAct(NAME_CLASS);

          procesoAfterData.insert(header.getConn());
          
          // lIdProcess changes from 0 to the new id, so manageDetail links the detail, facts,
          // observations and documents to this load; the returned lock is the constant 1.
          lIdProcess = cargaData.getIdCarga();
          aResults.add(new Long(cargaData.getIdCarga()));
          aResults.add(new Long(1));
          
          // Each new load gets a first history entry with the not-calculated state and the
          // generated code.
          CenShpLoadDischargeHelper.historicLoad(header,
       			                    bundle,
       			                    cargaData.getIdCarga(),
                                    szCodCarga,
                                    COD_STATUS_NOT_CALCULATED,
                                    "",
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    dtDate);
      		                        
      }


      // Without a client in the request, the owner row is stored with IdCliente -1.
      if(!ldDetailedData.getTollerIsNull())
          lToller=ldDetailedData.getToller();
      else
          lToller=-1L; 

      // Exactly one owner row at 100 percent is inserted on both paths, taking the place of the
      // rows deleted earlier on update.
      propietarioCarga = new CenshpPropietarioCarga();
      propietarioCarga.newId(header.getConn());
                       
      propietarioCarga.setIdCarga(cargaData.getIdCarga());
      propietarioCarga.setCodCarga(cargaData.getCodCarga());
      propietarioCarga.setIdCliente(lToller);
      propietarioCarga.setPorcentaje(100);
      propietarioCarga.setFecHorActExtended(dtDate);
      propietarioCarga.setCodUsuarioAct(Long.toString(header.getUser().getId()));
      propietarioCarga.setFecHorCreacionExtended(dtDate);
      propietarioCarga.setProgramaAct(NAME_CLASS);
      propietarioCarga.insert(header.getConn());

      
      // The detail step gets the same request and the final load id. Its detail id and detail lock
      // are appended, so the list reads load id, load lock, detail id, detail lock.
      aDetailResults = manageDetail(header, bundle, ldDetailedData, lIdProcess);

      if (aDetailResults != null && aResults.size() != 0)
      {
    	  aResults.add(aDetailResults.get(0));
    	  aResults.add(aDetailResults.get(1));
      }
     
      return aResults;
    }
    catch(GcgcCorruptedRegisterException grse)
    {
	 // A corrupted record maps to CEN_ERR_CORRUPTED_DATA with code -100, and SQL errors map to
	 // CEN_ERR_OPERATING_DB with -100 plus the exception text. Business-rule errors pass through
	 // unchanged; most methods below repeat this mapping.
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
	 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
    }
    catch (SQLException se)
    {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
	 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
    }
    catch(BusinessRuleException bre) 
    { 
       throw bre; 
    }
   
}


/**
 * Creates or updates the detail row of a load or discharge, then processes its facts, observations
 * and distributed documents under the same process id and flag. A non-zero detail id selects
 * update after an optimistic-lock check; otherwise a new row is inserted. Returns the detail id
 * and detail lock, where the lock is 1 for a new row.
 */
public static ArrayList manageDetail(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData ldDetailedData, long lIdProcess ) throws BusinessRuleException
{
	   CenshpLdDetalle                  detalleData     = null;
	   CenShpLDDetailedData.CenShpLDDetailedFactData     factData       = null;
	     
	   ArrayList                     aResults        = null;
	   
	   
	   Log logInstance=null;
	   
	   
	   long lIdDetail = 0;
	   int iListFacts = 0;
	   boolean bInsertDetailed = false;
	
	   aResults=new ArrayList();  
	   logInstance=Log.getInstance();
	
	   Date dtDate=new Date(System.currentTimeMillis());
	   logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageDetail");
	   
	   
	   try 
	   { 
	
	  	  if	(!ldDetailedData.getIdLdDetailIsNull() && ldDetailedData.getIdLdDetail() != 0)
	  	  {
	  		  lIdDetail = ldDetailedData.getIdLdDetail();
	           detalleData    = CenshpLdDetalle.read(header.getConn(), lIdDetail);
	            
	           if(detalleData == null )
	           {
	            // A missing detail aborts with CEN_ERR_REG_EXI formatted with "DETALLE LD: " and
	            // the requested id.
	            Object[] registerNotFoundArg = { "DETALLE LD: " +ldDetailedData.getIdLdDetail()+""};
	            throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_EXI,registerNotFoundArg),100);
	           }
	            
	           if(detalleData.getOptimistLock()!=ldDetailedData.getOptimistLockDetail())
	           {
	             throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);
	           }
	  	  }
	  	  else
	  	  {
	  		detalleData    = new CenshpLdDetalle();
	  		bInsertDetailed = true;
	  	  }  		

	  	  if(!ldDetailedData.getIdLdDetailIsNull())
	          detalleData.setIdLdDetalle(ldDetailedData.getIdLdDetail());
	          
	      // deleteDetailedLD finds detail rows by ID_PROCESO together with F_LD, so both must be
	      // set for this row to be found again.
	      detalleData.setIdProceso(lIdProcess);
	          
	      if(!ldDetailedData.getFlagLDIsNull())
	          detalleData.setFLd(ldDetailedData.getFlagLD());
	          
	      // Text and date fields follow one rule: a value overwrites, a null clears the column, so
	      // the request must carry every field it means to keep.
	      if(!ldDetailedData.getLandingNumberIsNull())
	          detalleData.setNEmbarque(ldDetailedData.getLandingNumber()); 
	      else
	          detalleData.setNullNEmbarque();
	          
	      if(!ldDetailedData.getLandingDateIsNull())
	          detalleData.setFechaEmbarqueExtended(new Date(ldDetailedData.getLandingDate().getTime())); 
	      else
	          detalleData.setNullFechaEmbarque();
	          
	      if(!ldDetailedData.getCharterDateIsNull())
	          detalleData.setFechaFletadoExtended(new Date(ldDetailedData.getCharterDate().getTime())); 
	      else
	        detalleData.setNullFechaFletado();
	          
	      if(!ldDetailedData.getConsigneeIsNull())
	          detalleData.setConsignatario(ldDetailedData.getConsignee()); 
	      else
	        detalleData.setNullConsignatario();
	        
	      if(!ldDetailedData.getConsignorIsNull())
	          detalleData.setConsignador(ldDetailedData.getConsignor()); 
	      else
	        detalleData.setNullConsignador();
	        
	      if(!ldDetailedData.getChartererIsNull())
	          detalleData.setCharterPartyData(ldDetailedData.getCharterer()); 
	      else
	        detalleData.setNullCharterPartyData();
	       
	      if(!ldDetailedData.getShipperIsNull())
	          detalleData.setExportador(ldDetailedData.getShipper()); 
	      else
	        detalleData.setNullExportador();
	       
	      if(!ldDetailedData.getFlagIsNull())
	          detalleData.setBandera(ldDetailedData.getFlag()); 
	      else
	        detalleData.setNullBandera();
	        
	      if(!ldDetailedData.getTerminalRepresentativeIsNull())
	          detalleData.setRepresentacionTerminal(ldDetailedData.getTerminalRepresentative()); 
	      else
	        detalleData.setNullRepresentacionTerminal();
	        
	      if(!ldDetailedData.getIndependentSurveyorIsNull())
	          detalleData.setInspectorIndependiente(ldDetailedData.getIndependentSurveyor()); 
	      else
	        detalleData.setNullInspectorIndependiente();
	        
	      if(!ldDetailedData.getMasterIsNull())
	          detalleData.setCapitan(ldDetailedData.getMaster()); 
	      else
	        detalleData.setNullCapitan();
	        
	      if(!ldDetailedData.getPrevCountryIsNull())
	          detalleData.setPaisPrevio(ldDetailedData.getPrevCountry()); 
	      else
	        detalleData.setNullPaisPrevio();
	        
	      if(!ldDetailedData.getNextCountryIsNull())
	          detalleData.setPaisSiguiente(ldDetailedData.getNextCountry()); 
	      else
	        detalleData.setNullPaisSiguiente();
	        
	      if(!ldDetailedData.getPrevPortIsNull())
	          detalleData.setPuertoPrevio(ldDetailedData.getPrevPort()); 
	      else
	        detalleData.setNullPuertoPrevio();
	        
	      if(!ldDetailedData.getNextPortIsNull())
	          detalleData.setPuertoSiguiente(ldDetailedData.getNextPort()); 
	      else
	        detalleData.setNullPuertoSiguiente();
	        
	      if(!ldDetailedData.getSCACIsNull())
	          detalleData.setCodigoScac(ldDetailedData.getSCAC()); 
	      else
	        detalleData.setNullCodigoScac();
	        
	      // A missing process number is generated from the highest purely numeric number already
	      // stored for this flag; a supplied one is stored as sent.
	      if(!ldDetailedData.getNProcessIsNull())
	          detalleData.setNProceso(ldDetailedData.getNProcess()); 
	      else
	        detalleData.setNProceso(generateProcessNumber(header, bundle, ldDetailedData.getFlagLD()));
	         
	      // Arrival state is stored as its decimal text, e.g. 3 becomes "3"; when absent, the
	      // column is left as it was.
	      if(!ldDetailedData.getArrivalStIsNull())
	          detalleData.setEstadoLlegada(new Long(ldDetailedData.getArrivalSt()).toString());
	          
	      if(!ldDetailedData.getProductionPlanIsNull())
	          detalleData.setPlanProduccion(ldDetailedData.getProductionPlan()); 
	      else
	        detalleData.setNullPlanProduccion();
	        
	      if(!ldDetailedData.getMobileIsNull())
	          detalleData.setMovil(ldDetailedData.getMobile()); 
	      else
	        detalleData.setNullMovil();
	        
	      if(!ldDetailedData.getExtensionIsNull())
	          detalleData.setExtension(ldDetailedData.getExtension()); 
	      else
	        detalleData.setNullExtension();
	        
	      if(!ldDetailedData.getPilotTimeIsNull())
	          detalleData.setTiempoPiloto(ldDetailedData.getPilotTime()); 
	      else
	        detalleData.setNullTiempoPiloto();
	        
	      if(!ldDetailedData.getConnectionTimeIsNull())
	          detalleData.setTiempoConexion(ldDetailedData.getConnectionTime()); 
	      else
	        detalleData.setNullTiempoConexion();
	        
	      if(!ldDetailedData.getSurveyorIsNull())
	          detalleData.setPerito(ldDetailedData.getSurveyor()); 
	      else
	        detalleData.setNullPerito();
	        
	      if(!ldDetailedData.getNotesIsNull())
	          detalleData.setNotas(ldDetailedData.getNotes()); 
	      else
	        detalleData.setNullNotas();
	        
	          
	      detalleData.setFecHorActExtended(dtDate);
	       
	      detalleData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

	      
	      // The update/insert choice repeats the test at the top. On insert, newId runs after the
	      // fields are set, and creation date and ProgramaAct are added before insert.
	      if(!ldDetailedData.getIdLdDetailIsNull() && ldDetailedData.getIdLdDetail() != 0)
	          detalleData.update(header.getConn());
	      else
	      {
	        detalleData.newId(header.getConn());
	    	detalleData.setFecHorCreacionExtended(dtDate);
	    	detalleData.setProgramaAct(NAME_CLASS);
	    	detalleData.insert(header.getConn());
	      }
	    
	      // The id is read after the write, so a new row returns the id that newId gave it.
	      aResults.add(new Long(detalleData.getIdLdDetalle()));
	      if (!ldDetailedData.getIdLdDetailIsNull() && ldDetailedData.getIdLdDetail() != 0)
	        	   aResults.add(new Long(detalleData.getOptimistLock()));       
	      else
	  		   aResults.add(new Long(1));
	       
	            
	      
	      // Facts are handled one at a time. bInsertDetailed tells manageFact the detail is new,
	      // so every fact is then inserted even if it carries an id. A null list leaves stored
	      // facts alone, and stored facts missing from the list are not deleted.
	      if (!ldDetailedData.getDetailedFactListIsNull())
	      {
	    		iListFacts  = ldDetailedData.getDetailedFactList().size();
	    		for (int i=0;i<iListFacts;i++)
	    		{
	    			factData = (CenShpLDDetailedData.CenShpLDDetailedFactData)ldDetailedData.getDetailedFactList().elementAt(i);
	    		    manageFact(header, bundle, factData, lIdProcess ,ldDetailedData.getFlagLD(), bInsertDetailed, dtDate);
	    		}
	      }
	      
	      // Called even when their lists are null; in that case each returns without touching the
	      // database.
	      manageComment(header, bundle, ldDetailedData, lIdProcess, dtDate);
	      manageDocDistrib(header, bundle, ldDetailedData, lIdProcess, dtDate);

		      
	    return aResults;
	  }
	  catch(GcgcCorruptedRegisterException grse)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
		 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
	  }
	  catch (SQLException se)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
		 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
	  }
	  catch(BusinessRuleException bre) 
	  { 
	     throw bre; 
	  }
	
}

/**
 * Updates one fact, after a lock check, when the detail already existed and the fact has a
 * non-zero id; otherwise inserts it. Process id, flag and fact type are written only on insert, so
 * an update keeps the fact's process and type.
 */
public static void manageFact(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData.CenShpLDDetailedFactData  factData , long lIdProcess, String szFlagLD, boolean bInsert, Date dtDate) throws BusinessRuleException
{
	   CenshpLdHechos        hechoData       = null;
	        
	   Log logInstance=null;
	       
	   logInstance=Log.getInstance();
	   
	   long lIdFact = 0;
	   
	   logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageFact");
	   
	   
	   try 
	   { 
		   if	(!bInsert && !factData.getIdFactIsNull() && factData.getIdFact() != 0)
		   {
		       lIdFact = factData.getIdFact();
		       hechoData    = CenshpLdHechos.read(header.getConn(), lIdFact);
		             
		       if(hechoData == null )
		       {
		         // A missing fact aborts with CEN_ERR_REG_EXI formatted with "Statement of Fact: "
		         // and the id.
		         Object[] registerNotFoundArg = { "Statement of Fact: " +lIdFact+""};
		         throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_EXI,registerNotFoundArg),100);
		       }
		             
		       if(hechoData.getOptimistLock()!=factData.getOptimistLock())
		       {
		          throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);
		       }
		   }
		   else
		   {
		       hechoData = new CenshpLdHechos();
		   }   
		   
		   if(!factData.getIdFactIsNull())
		     hechoData.setIdLdHechos(factData.getIdFact());
		   
		   // Schedule and actual dates, difference and remark are cleared when null, unlike the
		   // load's measurement dates, which are kept.
		   if(!factData.getScheduleDateIsNull())
		     hechoData.setFechaProgExtended(new Date(factData.getScheduleDate().getTime()));
		   else
		   	 hechoData.setNullFechaProg();
		   
		   if(!factData.getActualDateIsNull())
		     hechoData.setFechaRealExtended(new Date(factData.getActualDate().getTime()));
		   else
		   	 hechoData.setNullFechaReal();
		   
		   if(!factData.getDiffIsNull())
		     hechoData.setDiferencia(factData.getDiff());
		   else
		   	 hechoData.setNullDiferencia();
		   
		   if(!factData.getRemarkIsNull())
		     hechoData.setObservaciones(factData.getRemark());
		   else
		   	 hechoData.setNullObservaciones();
		   
		   hechoData.setFecHorActExtended(dtDate);
		   
		   hechoData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		   
		   if(!bInsert && !factData.getIdFactIsNull() && factData.getIdFact() != 0)
		      hechoData.update(header.getConn());
		   else
		   {
			   hechoData.newId(header.getConn());
			   
		       // A zero process id leaves IdProceso unset on the new row, and an empty flag falls
		       // back to "L".
		       if(lIdProcess != 0)
		         hechoData.setIdProceso(lIdProcess);
		          
		       if(!szFlagLD.equals(""))
		    	 hechoData.setFLd(szFlagLD);  
		       else
		    	 hechoData.setFLd("L");    
			   
		       if(!factData.getFactTypeIsNull())
		      	 hechoData.setIdTipoHecho(factData.getFactType());
			  
 		       hechoData.setFecHorCreacionExtended(dtDate);
 		   
 		       hechoData.setProgramaAct(NAME_CLASS);
			  
			   hechoData.insert(header.getConn());
		   }    

	 }
	catch(GcgcCorruptedRegisterException grse)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
		 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
	  }
	  catch (SQLException se)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
		 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
	  }
	  catch(BusinessRuleException bre) 
	  { 
	     throw bre; 
	  }
	
}	

/**
 * Replaces the observations of one entity for a process and flag. The entity code comes from the
 * first received comment; every stored observation of that entity is deleted, and each received
 * comment is inserted under it. A null list does nothing. An empty list uses entity "SCH" and so
 * deletes all SCH observations without inserting any.
 */
public static void manageComment(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData ldDetailedData, long lIdProcess, Date dtDate) throws BusinessRuleException
{
	   CenshpLdObservaciones     observacionesData = null;
	   CenShpLDDetailedData.CenShpLDDetailedCommentData commentData = null;
	   
	   Vector         vListComments = null;
	   
	   Log logInstance=null;
	   
	   String szFlagLD = null;
	   String szEntity = null;
	   String szQuery = null;
	   
	   int iCommentsToDelete = 0;
	   int iCommentsToInsert = 0;
	   
	   logInstance=Log.getInstance();
	   
	   
	   try 
	   { 
		    
		   if (!ldDetailedData.getDetailedCommentListIsNull())
		   {
			   szFlagLD = ldDetailedData.getFlagLD();
			   if (ldDetailedData.getDetailedCommentList().size() > 0)
			   {
				   commentData = (CenShpLDDetailedData.CenShpLDDetailedCommentData)ldDetailedData.getDetailedCommentList().elementAt(0);
		           szEntity = commentData.getEntityCode();
			   }
			   else
				   szEntity = "SCH";
		   	   
		       // Existing comments of the entity are replaced by the received list
		       szQuery = "ID_PROCESO = "+lIdProcess+" AND F_LD ='"+escapeSqlLiteral(szFlagLD)+"'"+" AND ENTIDAD='"+escapeSqlLiteral(szEntity)+"'";
		       
		       // The search is limited to the entity, so observations of other entities for the
		       // same process and flag survive.
		       vListComments = CenshpLdObservaciones.search(header.getConn(), szQuery, null);
		       
			   iCommentsToDelete = vListComments.size();
			   for (int y=0; y<iCommentsToDelete;y++)
			   {
			      observacionesData = (CenshpLdObservaciones) vListComments.elementAt(y);
			      observacionesData.delete(header.getConn());
			   }
		       
			   // Every comment is stored under the first comment's entity, even one carrying a
			   // different entity code.
			   iCommentsToInsert = ldDetailedData.getDetailedCommentList().size();
		       for (int i=0; i<iCommentsToInsert;i++)
		       {
		    	   observacionesData = new CenshpLdObservaciones();
		    	   commentData = (CenShpLDDetailedData.CenShpLDDetailedCommentData)ldDetailedData.getDetailedCommentList().elementAt(i);
		    	   
		    	   observacionesData.newId(header.getConn());
		    	   
		    	   observacionesData.setIdProceso(lIdProcess);
		    	   observacionesData.setFLd(szFlagLD);
		    	   observacionesData.setEntidad(szEntity);
		    	   // Order is set only when given; a null text is stored as null.
		    	   if (!commentData.getOrderIsNull())
		    		   observacionesData.setOrden(commentData.getOrder());
		    	   
		    	   if (!commentData.getObsTextIsNull())
		    		   observacionesData.setTexto(commentData.getObsText());
		    	   else
		    		   observacionesData.setNullTexto();
		    	   
		    	   observacionesData.setFecHorCreacionExtended(dtDate);
		    	   observacionesData.setFecHorActExtended(dtDate);
		    	   observacionesData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		    	   observacionesData.setProgramaAct(NAME_CLASS);
		    	   
		    	   observacionesData.insert(header.getConn());	   
		    	   
		       }			   
			   

		   }
		   
	 }
	catch(GcgcCorruptedRegisterException grse)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
		 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
	  }
	  catch (SQLException se)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
		 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
	  }
	
}	

/**
 * Replaces the whole document distribution of a process and flag: all stored rows are deleted,
 * then one row is inserted per received entry. A null list leaves the rows untouched, while an
 * empty list deletes them all. Document type is copied as sent; original and copy counts are
 * nulled when absent.
 */
public static void manageDocDistrib(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData ldDetailedData, long lIdProcess, Date dtDate) throws BusinessRuleException
{
	   CenshpLdDocDistrib        documentosData = null;
	   CenShpLDDetailedData.CenShpLDDetailedDocDistribData docDistribData = null;
	   
	   Vector         vListDocs     = null;
	   
	   Log logInstance=null;
	   
	   String szFlagLD = null;
	   String szQuery = null;
	   
	   int iDocsToDelete = 0;
	   int iDocsToInsert = 0;
	   
	   logInstance=Log.getInstance();
	   
	   
	   try 
	   { 
		    
		   if (!ldDetailedData.getDetailedDocDistribListIsNull())
		   {
			   szFlagLD = ldDetailedData.getFlagLD();
		   	   
		       szQuery = "ID_PROCESO = "+lIdProcess+" AND F_LD ='"+escapeSqlLiteral(szFlagLD)+"'";
		       
		       vListDocs = CenshpLdDocDistrib.search(header.getConn(), szQuery, null);
		       
			   iDocsToDelete = vListDocs.size();
			   for (int z=0; z<iDocsToDelete;z++)
			   {
				  documentosData = (CenshpLdDocDistrib)vListDocs.elementAt(z);
			      documentosData.delete(header.getConn());
			   }
		       
			   iDocsToInsert = ldDetailedData.getDetailedDocDistribList().size();
		       for (int j=0; j<iDocsToInsert;j++)
		       {
		    	   documentosData = new CenshpLdDocDistrib();
		    	   docDistribData = (CenShpLDDetailedData.CenShpLDDetailedDocDistribData)ldDetailedData.getDetailedDocDistribList().elementAt(j);
		    	   
		    	   documentosData.newId(header.getConn());
		    	   
		    	   documentosData.setIdProceso(lIdProcess);
		    	   documentosData.setFLd(szFlagLD);
		    	   documentosData.setTipoDoc(docDistribData.getDocType());
		    	   if (!docDistribData.getNOriginalIsNull())
		    		   documentosData.setNOriginal(docDistribData.getNOriginal());
		    	   else
		    		   documentosData.setNullNOriginal();
		    	   
		    	   if (!docDistribData.getNCopiesIsNull())    
		    	       documentosData.setNCopias(docDistribData.getNCopies());
		    	   else
		    		   documentosData.setNullNCopias();
		    	   documentosData.setFecHorCreacionExtended(dtDate);
		    	   documentosData.setFecHorActExtended(dtDate);
		    	   documentosData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		    	   documentosData.setProgramaAct(NAME_CLASS);
		    	   
		    	   documentosData.insert(header.getConn());	   
		    	   
		       }			   
			   

		   }
		   
	 }
	catch(GcgcCorruptedRegisterException grse)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
		 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
	  }
	  catch (SQLException se)
	  {
		 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
		 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
	  }
	
}	
	


/**
 * Deletes the detail data of one process and flag, children first. That means the free-text
 * comments tied to the detail id, then facts, document distribution and observations found by
 * process id and flag, then the detail row. Only the first detail found is handled. With no
 * detail, nothing is deleted, not even facts or observations stored for that process. The load or
 * discharge header and its process rows are not touched.
 */
public static void deleteDetailedLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szFlagLD) throws BusinessRuleException
{
   CenshpLdDetalle             detalleData              = null;
   CenshpLdHechos              hechoData                = null;
   CenshpLdDocDistrib          documentoData            = null;
   CenshpLdObservaciones       observacionesData        = null;
   CenshpLdComentarios	   pLdComentarios		 		= null;
   Vector               vListDetail              = null;
   Vector               vListFact                = null;
   Vector               vListDoc                 = null;
   Vector               vListObs                 = null;
   Vector               vLdComentarios	= null;
   int                  iNDetails                = 0;
   int                  iNFacts                  = 0;
   int                  iNDocs                   = 0;
   int                  iNObs                    = 0;
   long		lIdLdDetalle = 0;
   int	iNComments=0;	 
   Log             logInstance              = null;
                   
   logInstance=Log.getInstance();
   
   String szQuery         = null;
  
   try 
   { 
      
      szQuery = "ID_PROCESO = "+lIdProcess+" AND F_LD ='"+escapeSqlLiteral(szFlagLD)+"'";
      vListDetail  = CenshpLdDetalle.search(header.getConn(), szQuery, null);
      iNDetails = vListDetail.size();
                   
      if(iNDetails > 0)
      {
		 detalleData  = (CenshpLdDetalle)vListDetail.elementAt(0);
		 if(detalleData != null)
		 {
		 	 lIdLdDetalle =  detalleData.getIdLdDetalle();
    	 
			// Comments are keyed by detail id rather than process, so the detail must be read
			// before they can be found.
			szQuery = "ID_LD_DETALLE = "+lIdLdDetalle;
			vLdComentarios  = CenshpLdComentarios.search(header.getConn(), szQuery, null);
			iNComments = vLdComentarios.size();
			if(iNComments > 0)
			{
				for(int i=0; i<iNComments; i++)
				{
					pLdComentarios  = (CenshpLdComentarios)vLdComentarios.elementAt(i);
					
					if( pLdComentarios  != null )
					{
						pLdComentarios.delete(header.getConn());
					}
        	   
				}
   			}
			
    	szQuery = "ID_PROCESO = "+lIdProcess+" AND F_LD ='"+escapeSqlLiteral(szFlagLD)+"'";
    	vListFact  = CenshpLdHechos.search(header.getConn(), szQuery, null);
        iNFacts = vListFact.size();
    	
        if(iNFacts > 0)
        {
        	for(int x=0; x<iNFacts; x++)
        	{
        		hechoData  = (CenshpLdHechos)vListFact.elementAt(x);

        		hechoData.delete(header.getConn());
        	}
        }
        
    	szQuery = "ID_PROCESO = "+lIdProcess+" AND F_LD ='"+escapeSqlLiteral(szFlagLD)+"'";
    	vListDoc  = CenshpLdDocDistrib.search(header.getConn(), szQuery, null);
        iNDocs = vListDoc.size();
    	
        if(iNDocs > 0)
        {
        	for(int y=0; y<iNDocs; y++)
        	{
        		documentoData  = (CenshpLdDocDistrib)vListDoc.elementAt(y);

        		documentoData.delete(header.getConn());
        	}
        }
        
    	szQuery = "ID_PROCESO = "+lIdProcess+" AND F_LD ='"+escapeSqlLiteral(szFlagLD)+"'";
    	vListObs  = CenshpLdObservaciones.search(header.getConn(), szQuery, null);
        iNObs = vListObs.size();
    	
        if(iNObs > 0)
        {
        	for(int z=0; z<iNObs; z++)
        	{
        		observacionesData  = (CenshpLdObservaciones)vListObs.elementAt(z);

        		observacionesData.delete(header.getConn());
        	}
        }
    
       // The detail is deleted last, once all of its dependent rows are gone.
       detalleData.delete(header.getConn());
       
		    
		 }
      }
      
   }
   catch(GcgcCorruptedRegisterException grse)
   {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
	 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
   }
   catch (SQLException se)
   {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
	 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
   }
   
   
}



/**
 * Returns, as decimal text, the next process number for a flag: one more than the largest
 * N_PROCESO made only of digits, or "1" when there is none. Example: with "17", "23" and "A5"
 * stored for the flag, "A5" is skipped because it has a letter, and the result is "24".
 */
public static String generateProcessNumber(CenRqHeaderData header, ResourceBundle bundle, String szLDFlag) throws BusinessRuleException
{
  
  ArrayList   lstResult   = new ArrayList();
  RegOutBD reg = null;
  Log logInstance=null;
  String query = "";
  String szProcessNumber = "";
  long lProcessNumber = 0;
  
  logInstance=Log.getInstance();
  
  try
  {
	// Next number after the highest purely numeric process number of the given type
	query =  "SELECT * FROM ";
	query += "(SELECT TO_NUMBER(loading) + 1 AS SIGUIENTE FROM "; 
	query += "(SELECT N_PROCESO, ";
	// TRANSLATE maps A to a space and drops the other listed letters; after trim, loading holds
	// the digits that remain.
	query += "trim(translate(N_PROCESO, 'ABCDEFGHIJKLMN\u00d1OPQRSTUVWXYZ', ' ')) as loading , ";
	// letra drops the digits the same way. A value made only of digits leaves nothing, which
	// Oracle treats as NULL, so the outer filter keeps purely numeric numbers.
	query += "trim(translate(N_PROCESO, '12334567890',' ')) as letra ";
	query += "FROM CENSHP_LD_DETALLE WHERE F_LD = '"+escapeSqlLiteral(szLDFlag)+"') ";
	// The descending sort inside the subquery and ROWNUM < 2 outside it keep only the largest next
	// value.
	query += "WHERE letra IS NULL ORDER BY SIGUIENTE DESC) ";
	query += "WHERE ROWNUM < 2 "; 
      
    lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query,false);
   
    // Both an empty result and a null value give 1, so the first number for a flag is "1".
    if(lstResult != null && lstResult.size() != 0)
    {
    	reg = (RegOutBD)lstResult.get(0);
    	szProcessNumber = reg.getString();
    	
    	if (szProcessNumber == null)
    		lProcessNumber = 1;
    	else
    		lProcessNumber = new Long(szProcessNumber).longValue();
    }
    else
      lProcessNumber = 1;
      
  }
  
   catch (SQLException se)
   {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
	 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
   }
   
  return new Long(lProcessNumber).toString();            
}



/**
 * Updates only the cooldown fields and the initial and final temperatures of an existing load's
 * process rows, found through the before row's own id. It runs only for flag "L" with process id,
 * flag and lock all present; otherwise nothing is read or written and an empty list is returned.
 * On success it returns the before row's F_AD, id and lock, then the after row's id and lock.
 * Values are stored unrounded and the load's calculated state is not touched.
 */
public static ArrayList manageDetailedCooldown(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedCooldownData cooldownData) throws BusinessRuleException
{
   
   CenshpProcesoCarga      procesoBeforeData     = null;
   CenshpProcesoCarga      procesoAfterData      = null;   
   ArrayList   aResults       = null;
   
   Log         logInstance    = null;
   Vector 	   vListFound	  = null;
   
   long lIdProcLD = 0;
   
   long lIdProcess = 0;
   
   String  szQuery   	   = "";
   
   aResults         = new ArrayList();
   logInstance=Log.getInstance();

   Date dtDate=new Date(System.currentTimeMillis());
   logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageDetailedCooldown");
   
   try 
   { 
      
	  if ((!cooldownData.getIdProcLDIsNull()) && 
		  (!cooldownData.getFlagLDIsNull())   && 
		  (!cooldownData.getOptimistLockIsNull())   &&
		   cooldownData.getFlagLD().equals("L")) 
	  {
           
          lIdProcLD = cooldownData.getIdProcLD();
	      
          procesoBeforeData     = CenshpProcesoCarga.read(header.getConn() , lIdProcLD);
		  
           
           if (procesoBeforeData == null)
           {
               // A missing row aborts with CEN_ERR_REG_EXI formatted as "ID_PROC_LOAD: '5'" for id
               // 5.
               Object[] registerNotFoundArg = { "ID_PROC_LOAD: '"+cooldownData.getIdProcLD()+"'"};
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_EXI,registerNotFoundArg),100);
           }
           
           if (procesoBeforeData.getOptimistLock()!=cooldownData.getOptimistLock())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);

           // The after row is found through the load id held in the before row, not through the
           // request.
           lIdProcess = procesoBeforeData.getIdCarga();
           
           szQuery = "ID_CARGA = "+lIdProcess+"";
           szQuery += " AND F_AD = 'D'";
           vListFound  = CenshpProcesoCarga.search(header.getConn(), szQuery,"");
           if( !vListFound.isEmpty() )
             procesoAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);

           if (!cooldownData.getManualVolCoolDownIsNull())
               procesoBeforeData.setManualVolCooldown(cooldownData.getManualVolCoolDown());
           else
           	procesoBeforeData.setNullManualVolCooldown();

           if (!cooldownData.getManualEneCoolDownIsNull())
               procesoBeforeData.setManualEneCooldown(cooldownData.getManualEneCoolDown());
           else
           	procesoBeforeData.setNullManualEneCooldown();

           if (!cooldownData.getCooldownVolumeIsNull())
               procesoBeforeData.setCooldownVolumen(cooldownData.getCooldownVolume());
           else
           	procesoBeforeData.setNullCooldownVolumen();
           
           if (!cooldownData.getCooldownMassIsNull())
               procesoBeforeData.setCooldownMasa(cooldownData.getCooldownMass());
           else
           	procesoBeforeData.setNullCooldownMasa();
           
           if (!cooldownData.getCooldownEnergyIsNull())
               procesoBeforeData.setCooldown(cooldownData.getCooldownEnergy());
           else
           	procesoBeforeData.setNullCooldown();

           // The initial temperature goes to the before row and the final temperature to the after
           // row.
           if (!cooldownData.getInitialTempIsNull())
               procesoBeforeData.setTemperatura(cooldownData.getInitialTemp());
           else
           	procesoBeforeData.setNullTemperatura();

           if (!cooldownData.getFinalTempIsNull())
               procesoAfterData.setTemperatura(cooldownData.getFinalTemp());
           else
           	procesoAfterData.setNullTemperatura();
           
        
           procesoBeforeData.setFecHorActExtended(dtDate);
           procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
           
           procesoAfterData.setFecHorActExtended(dtDate);
           procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
           

           // Both rows are written with update, so this method never creates process rows.
           procesoBeforeData.update(header.getConn());
           procesoAfterData.update(header.getConn());

           aResults.add(procesoBeforeData.getFAd());    
           aResults.add(new Long(procesoBeforeData.getIdProcCarga()));
           aResults.add(new Long(procesoBeforeData.getOptimistLock()));
           aResults.add(new Long(procesoAfterData.getIdProcCarga()));
           aResults.add(new Long(procesoAfterData.getOptimistLock()));
	   }
    
    return aResults;
     
   }
   catch(GcgcCorruptedRegisterException grse)
   {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
	 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
   }
   catch (SQLException se)
   {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
	 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
   }
   catch(BusinessRuleException bre) 
   { 
      throw bre; 
   }
   
}


/**
 * Discharge counterpart of manageDetailedLoad over CenshpDescarga, CenshpProcesoDescarga and
 * CenshpPropietarioDescarga rows. It applies the same lock checks, cargo-code rules, owner
 * replacement and change detection, and returns the same list shape. Differences: no discharge
 * code is generated, measurement dates are also stored as timestamps, purge and cooldown fields
 * are not handled, and history goes through historicDischarge.
 */
public static ArrayList manageDetailedDischarge(CenRqHeaderData header, ResourceBundle bundle, CenShpLDDetailedData ldDetailedData ) throws BusinessRuleException
{
   CenshpDescarga             descargaData             = null;
   CenshpProcesoDescarga      procesoBeforeData     = null;
   CenshpProcesoDescarga      procesoAfterData      = null;
   CenshpPropietarioDescarga  propietarioDescarga      = null;
   CenshpEstados           estadosData           = null;
   
   ArrayList   aResults       = null;
   ArrayList   aDetailResults = null;
   Vector      vListFound     = null;
   Vector      vCargo         = null;
   Vector      vListTollerDelete = null;
   Log         logInstance    = null;
   
   long    lIdProcess      = 0;
   long    lToller	 	   = 0;
   String  szQuery   	   = "";
   String  szCargo         = "";
   String  szCargoMode     = "";
   
   boolean bInsert         = false;
   boolean bModifCalculation = false;
   
   aResults         = new ArrayList();
   aDetailResults   = new ArrayList();
   
   logInstance=Log.getInstance();

   Date dtDate=new Date(System.currentTimeMillis());
   logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageDetailedDischarge");
   
   try 
   { 
      
	  // Update when the id is non-zero. The header and both 'A' and 'D' process rows are read, and
	  // all three locks must match the request before anything is written.
	  if (!ldDetailedData.getIdProcessIsNull() && ldDetailedData.getIdProcess() != 0) {
           
          lIdProcess = ldDetailedData.getIdProcess();

	       descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);

	       szQuery = "ID_DESCARGA = " + lIdProcess+"";
           szQuery += " AND F_AD = 'A'";
           vListFound  = CenshpProcesoDescarga.search(header.getConn(), szQuery,"");
           if( !vListFound.isEmpty() )
             procesoBeforeData = (CenshpProcesoDescarga)vListFound.elementAt(0);

           
           szQuery = "ID_DESCARGA = "+lIdProcess+"";
           szQuery += " AND F_AD = 'D'";
           vListFound  = CenshpProcesoDescarga.search(header.getConn(), szQuery,"");
           if( !vListFound.isEmpty() )
             procesoAfterData = (CenshpProcesoDescarga)vListFound.elementAt(0);


           if (descargaData == null)
           {
               // A missing header aborts with CEN_ERR_REG_EXI formatted with "DESCARGA: " and the
               // id.
               Object[] registerNotFoundArg = {"DESCARGA: " +ldDetailedData.getIdProcess()+""};
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_EXI,registerNotFoundArg),100);
           }
           
           if (descargaData.getOptimistLock()!=ldDetailedData.getOptimistLock())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);

           if (procesoBeforeData.getOptimistLock()!=ldDetailedData.getOptimistLockBefore())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);
           
           if (procesoAfterData.getOptimistLock()!=ldDetailedData.getOptimistLockAfter())
               throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_REG_MOD),100);
	   }
	   else 
	   {
           descargaData    			 = new CenshpDescarga();
           procesoBeforeData     = new CenshpProcesoDescarga();
           procesoAfterData      = new CenshpProcesoDescarga();
           propietarioDescarga      = new CenshpPropietarioDescarga();
           bInsert       = true;
	   }

    CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);
    
    if (!ldDetailedData.getIdProcessIsNull())
    descargaData.setIdDescarga(ldDetailedData.getIdProcess());
    
    if(!ldDetailedData.getIdVesselIsNull())
    	descargaData.setIdBuque(ldDetailedData.getIdVessel()); 

    if(!ldDetailedData.getCountryIsNull())
    	descargaData.setPais(ldDetailedData.getCountry());
    else
    	descargaData.setNullPais();
    
    if(!ldDetailedData.getPortIsNull())
    	descargaData.setPuerto(ldDetailedData.getPort());
    else
    	descargaData.setNullPuerto();
    
    // Same volume rule as for loads: a rounded change on update, or a null volume, triggers
    // recalculation.
    if (!ldDetailedData.getVolumeIsNull())
    {
    	if (!bInsert)
    	{
    		if (Double.compare(ldAccuracy.roundMagnitude(39L, descargaData.getVolumen()),ldAccuracy.roundMagnitude(39L, ldDetailedData.getVolume())) != 0)
    			bModifCalculation = true;
    	}
    	descargaData.setVolumen(ldAccuracy.roundMagnitude(39L, ldDetailedData.getVolume()));    
    }
    else
    {
    	descargaData.setNullVolumen();
        bModifCalculation = true;
    }
    
    if (!ldDetailedData.getVolumeScheduledIsNull())
    	descargaData.setVolumenProg(ldAccuracy.roundMagnitude(63L, ldDetailedData.getVolumeScheduled()));
    else
    	descargaData.setNullVolumenProg();
    
    // In "AS" mode a missing cargo code is generated automatically
    estadosData  = CenshpEstados.read(header.getConn(), 2060L);
    if (estadosData != null)
    {
        if(!estadosData.isNullCodEstado())
            szCargoMode=estadosData.getCodEstado();
    }
    if( szCargoMode.equals("AS") )
    {
    	if (ldDetailedData.getCargoIsNull())
    		descargaData.setCargo(CenShpLoadDischargeHelper.generateCargoCode(header, bundle, "D"));
       	else    		
	        descargaData.setCargo(ldDetailedData.getCargo());
    }
    else
    {
       	if (ldDetailedData.getCargoIsNull())
           throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CARGO_NO_EXIST),100);
       	else
       	{
       	   szCargo = ldDetailedData.getCargo(); 
           // Any other discharge already holding this cargo code rejects the request.
           vCargo = CenshpDescarga.search(header.getConn(), "CARGO = '"+escapeSqlLiteral(szCargo)+"'"+(bInsert ? "" : " AND ID_DESCARGA <> "+lIdProcess),"");
           // On update the ID_DESCARGA <> clause excludes this discharge itself; on insert every
           // row holding the code counts.
           if (!vCargo.isEmpty() || vCargo.size() > 0 )
              throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CARGO_REPEATED),100);
           
           descargaData.setCargo(ldDetailedData.getCargo());
       	}
    }
    long lRefs = 0;
    lRefs = CenShpLoadDischargeHelper.getRefConditions(header, bundle);
    descargaData.setCondicionesRef(lRefs);
    
    // Owner rows are replaced as in the load path: all are deleted here and a single one is
    // inserted later.
    if(!bInsert)
    {
	   vListTollerDelete = CenshpPropietarioDescarga.search(header.getConn(), "ID_DESCARGA = "+lIdProcess,null);
       for (int z=0; z<vListTollerDelete.size();z++)
       {
          propietarioDescarga = (CenshpPropietarioDescarga)vListTollerDelete.elementAt(z);
          propietarioDescarga.delete(header.getConn());
       }
    }
    
    if (!ldDetailedData.getIdProcessIsNull())
    procesoBeforeData.setIdDescarga(ldDetailedData.getIdProcess());
    
    procesoBeforeData.setFAd("A");
 
    if(!ldDetailedData.getDateBeforeIsNull())
    {
        // The measurement date is written twice, as a date and as a timestamp, both built from the
        // same millisecond value.
        procesoBeforeData.setFechaMedicionesExtended(new Date(ldDetailedData.getDateBefore().getTime()));
        procesoBeforeData.setFechaMedicionesTs(new Timestamp(ldDetailedData.getDateBefore().getTime())); 
    }

    if(!ldDetailedData.getLayTimeBeforeIsNull())
        procesoBeforeData.setFechaPlanchaExtended(new Date(ldDetailedData.getLayTimeBefore().getTime())); 

    if (!ldDetailedData.getTemperatureBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(61L, procesoBeforeData.getMediaTempLiquido()),ldAccuracy.roundMagnitude(61L, ldDetailedData.getTemperatureBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setMediaTempLiquido(ldAccuracy.roundMagnitude(61L, ldDetailedData.getTemperatureBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaTempLiquido())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaTempLiquido();
    	}
    
    if (!ldDetailedData.getSteamTempBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(9L, procesoBeforeData.getMediaTempVapor()),ldAccuracy.roundMagnitude(9L, ldDetailedData.getSteamTempBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setMediaTempVapor(ldAccuracy.roundMagnitude(9L,ldDetailedData.getSteamTempBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaTempVapor())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaTempVapor();
    	}

    if (!ldDetailedData.getLiquidTempBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(7L, procesoBeforeData.getMediaTempLiquido()),ldAccuracy.roundMagnitude(7L, ldDetailedData.getLiquidTempBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setMediaTempLiquido(ldAccuracy.roundMagnitude(7L, ldDetailedData.getLiquidTempBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaTempLiquido())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaTempLiquido();
    	}
    
    if (!ldDetailedData.getPressureBeforeIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(11L, procesoBeforeData.getMediaPresion()),ldAccuracy.roundMagnitude(11L, ldDetailedData.getPressureBefore())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoBeforeData.setMediaPresion(ldAccuracy.roundMagnitude(11L,ldDetailedData.getPressureBefore()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoBeforeData.isNullMediaPresion())
    		bModifCalculation = true;
    		procesoBeforeData.setNullMediaPresion();
    	} 

    if (!ldDetailedData.getIdProcessIsNull())
    procesoAfterData.setIdDescarga(ldDetailedData.getIdProcess());
    
    procesoAfterData.setFAd("D");

    if(!ldDetailedData.getDateAfterIsNull())
    {    	
    	procesoAfterData.setFechaMedicionesExtended(new Date(ldDetailedData.getDateAfter().getTime()));
        procesoAfterData.setFechaMedicionesTs(new Timestamp(ldDetailedData.getDateAfter().getTime()));  
    }
    if(!ldDetailedData.getLayTimeAfterIsNull())
        procesoAfterData.setFechaPlanchaExtended(new Date(ldDetailedData.getLayTimeAfter().getTime()));

    if (!ldDetailedData.getTemperatureAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(61L, procesoAfterData.getMediaTempVapor()),ldAccuracy.roundMagnitude(61L, ldDetailedData.getTemperatureAfter())) != 0)
    	  	bModifCalculation = true;
    	}
    	
    	procesoAfterData.setMediaTempVapor(ldAccuracy.roundMagnitude(61L,ldDetailedData.getTemperatureAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaTempVapor())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaTempVapor();
    	}
    
    if (!ldDetailedData.getSteamTempAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(9L, procesoAfterData.getMediaTempVapor()),ldAccuracy.roundMagnitude(9L, ldDetailedData.getSteamTempAfter())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoAfterData.setMediaTempVapor(ldAccuracy.roundMagnitude(9L,ldDetailedData.getSteamTempAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaTempVapor())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaTempVapor();
    	}

    if (!ldDetailedData.getLiquidTempAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(7L, procesoAfterData.getMediaTempLiquido()),ldAccuracy.roundMagnitude(7L, ldDetailedData.getLiquidTempAfter())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoAfterData.setMediaTempLiquido(ldAccuracy.roundMagnitude(7L,ldDetailedData.getLiquidTempAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaTempLiquido())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaTempLiquido();
    	}
    
    if (!ldDetailedData.getPressureAfterIsNull())
    {
    	if (!bInsert && !bModifCalculation)
    	{
    	  if (Double.compare(ldAccuracy.roundMagnitude(11L, procesoAfterData.getMediaPresion()),ldAccuracy.roundMagnitude(11L, ldDetailedData.getPressureAfter())) != 0)
    	  	bModifCalculation = true;
    	}
        procesoAfterData.setMediaPresion(ldAccuracy.roundMagnitude(11L,ldDetailedData.getPressureAfter()));
    }
    else
        {
    	if (!bInsert && !bModifCalculation && !procesoAfterData.isNullMediaPresion())
    		bModifCalculation = true;
    		procesoAfterData.setNullMediaPresion();
    	}
 
    if(!ldDetailedData.getOptimistLockAfterIsNull())
        procesoAfterData.setOptimistLock(ldDetailedData.getOptimistLockAfter());

    descargaData.setFecHorActExtended(dtDate);
    descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
    
    procesoBeforeData.setFecHorActExtended(dtDate);
    procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
    
    procesoAfterData.setFecHorActExtended(dtDate);
    procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

    // Measured inputs changed: drop previously calculated results and mark the discharge as not calculated
    if (bModifCalculation)
    {
          
          // Clearing covers the discharge results and the before row's consumption. As for loads,
          // only a discharge already in COD_STATUS_CALCULATED is cleared and gets a history entry.
          if(!descargaData.isNullEstado() && 
        	 descargaData.getEstado() == COD_STATUS_CALCULATED)
          {
            descargaData.setNullMasa();
            descargaData.setNullEnergia();
            descargaData.setNullBoilOffRetornado();
            descargaData.setNullBoilOffDensidad();
            descargaData.setNullBoilOffVolumen();
            descargaData.setNullBoilOffEnergia();
            descargaData.setNullConsumoEnergia();
            descargaData.setNullConsumoVolumen();
            descargaData.setNullLngDensidad();
            descargaData.setNullLngHhv();
            descargaData.setNullLngHhvMjM3();
            descargaData.setNullWobbe();
            descargaData.setNullK1();
            descargaData.setNullK2();
            descargaData.setNullMasaFinal();
            descargaData.setNullEnergiaFinal();
            
            procesoBeforeData.setNullConsumo();
            
            // historicDischarge takes only the id, the new state and the date.
            CenShpLoadDischargeHelper.historicDischarge(header,
       			                            bundle,
       			                            descargaData.getIdDescarga(),
       			                            COD_STATUS_NOT_CALCULATED,
                                            dtDate); 
          }
          descargaData.setEstado(COD_STATUS_NOT_CALCULATED);
    }
	  
	  if (!ldDetailedData.getIdProcessIsNull() && ldDetailedData.getIdProcess() != 0) {
           descargaData.update(header.getConn());
       	   procesoBeforeData.update(header.getConn());
           procesoAfterData.update(header.getConn());            
          
     	   aResults.add(new Long(ldDetailedData.getIdProcess()));
     	   aResults.add(new Long(descargaData.getOptimistLock()));
       }
      else
      {
    	  // No discharge code is generated here, unlike a new load. The header is inserted first
    	  // so that both process rows and the owner row can copy its id.
    	  descargaData.newId(header.getConn());
          descargaData.setEstado(COD_STATUS_NOT_CALCULATED);
    	  descargaData.setFecHorCreacionExtended(dtDate);
    	  descargaData.setProgramaAct(NAME_CLASS);
          descargaData.insert(header.getConn());
          
          procesoBeforeData.newId(header.getConn());
                       
          procesoBeforeData.setIdDescarga(descargaData.getIdDescarga());

          procesoBeforeData.setFecHorCreacionExtended(dtDate);

          procesoBeforeData.setProgramaAct(NAME_CLASS);

          procesoBeforeData.insert(header.getConn());
          
          procesoAfterData.newId(header.getConn());
                    
          procesoAfterData.setIdDescarga(descargaData.getIdDescarga());

          procesoAfterData.setFecHorActExtended(dtDate);

          procesoAfterData.setProgramaAct(NAME_CLASS);

          procesoAfterData.insert(header.getConn());
          
          // lIdProcess takes the new id so the detail step links to this discharge; the returned
          // lock is the constant 1.
          lIdProcess = descargaData.getIdDescarga();
          aResults.add(new Long(descargaData.getIdDescarga()));
          aResults.add(new Long(1));
          
          CenShpLoadDischargeHelper.historicDischarge(header,
       			                                  bundle,
       			                                  descargaData.getIdDescarga(),
       			                                  COD_STATUS_NOT_CALCULATED,
       			                                  dtDate);
      		                        
      }


      // Without a client in the request, the owner row is stored with IdCliente -1.
      if(!ldDetailedData.getTollerIsNull())
          lToller=ldDetailedData.getToller();
      else
          lToller=-1L; 

      // The discharge owner row carries the discharge id, client and 100 percent, with no code.
      propietarioDescarga = new CenshpPropietarioDescarga();
      propietarioDescarga.newId(header.getConn());
                       
      propietarioDescarga.setIdDescarga(descargaData.getIdDescarga());
      propietarioDescarga.setIdCliente(lToller);
      propietarioDescarga.setPorcentaje(100);
      propietarioDescarga.setFecHorActExtended(dtDate);
      propietarioDescarga.setCodUsuarioAct(Long.toString(header.getUser().getId()));
      propietarioDescarga.setFecHorCreacionExtended(dtDate);
      propietarioDescarga.setProgramaAct(NAME_CLASS);
      propietarioDescarga.insert(header.getConn());

      
      // The detail id and lock are appended after the discharge id and lock, as in the load path.
      aDetailResults = manageDetail(header, bundle, ldDetailedData, lIdProcess);

      if (aDetailResults != null && aResults.size() != 0)
      {
    	  aResults.add(aDetailResults.get(0));
    	  aResults.add(aDetailResults.get(1));
      }
     
      return aResults;
    }
    catch(GcgcCorruptedRegisterException grse)
    {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+grse.toString()+"]");
	 throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA) , - 100);
    }
    catch (SQLException se)
    {
	 logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
	 throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
    }
    catch(BusinessRuleException bre) 
    { 
       throw bre; 
    }
}


/**
 * Stores the free-text comment of a detail. When no comment row exists for the detail id, one is
 * inserted; otherwise every stored row for that id gets the new text, date and ProgramaAct.
 * Nothing happens when the comment is flagged null or the detail id is not positive. Only
 * SQLException is mapped to BusinessRuleException; GcgcCorruptedRegisterException reaches the
 * caller as declared.
 */
public static void manageLDDetailedComments(CenRqHeaderData header, ResourceBundle bundle, CenShpLDSaveComments comments) throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException
{
	CenshpLdComentarios pCenshpLDComentarios = null;
	long lIdDetail			 			= 0;
    int iCommentsToModify = 0;
    String	 	sWhere 		 = ""; 
	Vector vCenshpLdComentarios = null;
	Log logInstance=null;
	logInstance=Log.getInstance();
	Date dtDate=new Date(System.currentTimeMillis());
	
	logInstance.trace("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Comienzo del método manageLDComments");
   
	try 
	{
		if (!comments.isBComentariosNull() && comments.getLIdDetail() > 0)
		{
			lIdDetail = comments.getLIdDetail();
			sWhere = "ID_LD_DETALLE = "+lIdDetail;
			vCenshpLdComentarios = CenshpLdComentarios.search(header.getConn(), sWhere, null);
			
			// An empty search result is the only case that inserts, so at most one row is created
			// per call.
			if (vCenshpLdComentarios.isEmpty() ) {
				pCenshpLDComentarios = new CenshpLdComentarios();
				pCenshpLDComentarios.newId();
				pCenshpLDComentarios.setIdLdDetalle(comments.getLIdDetail());	
				pCenshpLDComentarios.setComentarios(comments.getSzComentarios());
				pCenshpLDComentarios.setFecHorAct(dtDate);
				pCenshpLDComentarios.setFecHorCreacion(dtDate);
				pCenshpLDComentarios.setProgramaAct(NAME_CLASS);
				pCenshpLDComentarios.insert(header.getConn());
			}
			else {
				iCommentsToModify = vCenshpLdComentarios.size();
				for (int i=0; i<iCommentsToModify;i++)
				{
					pCenshpLDComentarios = (CenshpLdComentarios)vCenshpLdComentarios.elementAt(i);
					pCenshpLDComentarios.setIdLdDetalle(comments.getLIdDetail());	
					pCenshpLDComentarios.setComentarios(comments.getSzComentarios());
					pCenshpLDComentarios.setFecHorAct(dtDate);
					pCenshpLDComentarios.setProgramaAct(NAME_CLASS);
					pCenshpLDComentarios.setOptimistLock(pCenshpLDComentarios.getOptimistLock());
					pCenshpLDComentarios.update(header.getConn());
				}
			}
			
		}
		
	}
	catch (SQLException se)
	{
		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+se.toString()+"]");
		throw new BusinessRuleException( - 100 , ((CenShpResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB), se.toString());
	}
}



}
