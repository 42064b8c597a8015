package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class CenShpLoadDischargeHelper
{

  	// Handles load and discharge number sequences: reads or creates the sequence record,
  	// updates or disassociates it, and updates or deletes the previous sequence.
  	public static ArrayList managementSequence(CenRqHeaderData header,
  											   ResourceBundle bundle,
  											   CenShpLDSequenceData sequenceData)
  		throws BusinessRuleException 
  	{
		CenshpGcNumSecuencia numSecuenciaData = null;
		CenshpGcNumSecuencia numSecuenciaAntData = null;
		CenshpGcCabeceras cabecerasData = null;
		ArrayList aResults = null;
		Log logInstance = null;

		boolean bInsert = false;
		boolean bExistPrevious = false;
		boolean bDisassociate = false;
		long lIdSequence = 0;
		long lIdSequencePrev = 0;
		aResults = new ArrayList();
		String szManualSequence = "CenShpManualSequence";
		String szUpdateUser = "";

		
		logInstance = Log.getInstance();
		// One timestamp is shared by every update and creation field written in this call.
		Date dtDate = new Date(System.currentTimeMillis());
		
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" + " Comienzo del método managementSequence");

		try 
		{
			if (!sequenceData.getIdGcNumSequenceIsNull() &&
				sequenceData.getIdGcNumSequence() != 0)
			{
				lIdSequence = sequenceData.getIdGcNumSequence();
				numSecuenciaData = CenshpGcNumSecuencia.read(header.getConn(), 
															lIdSequence);

                if (numSecuenciaData == null)
				{
                    Object [] registerNotFound = {"SEQUENCE: " + sequenceData.getIdGcNumSequence()};
                    throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}

				// A different lock means another update happened after the caller read the record,
				// so the change is rejected.
				if (numSecuenciaData != null &&
					numSecuenciaData.getOptimistLock() != sequenceData.getOptimistLock())
				{
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"), 100L);
				}		
			}
			else
				if (!sequenceData.getSequenceIsNull() &&
					sequenceData.getSequence() > 0L)
					{
						numSecuenciaData = new CenshpGcNumSecuencia();
						bInsert = true;
					}
					else
					{
						bDisassociate = true;
					}
		
			if (!sequenceData.getIdGcNumSequencePrevIsNull() &&
				sequenceData.getIdGcNumSequencePrev() != 0)
			{
				lIdSequencePrev = sequenceData.getIdGcNumSequencePrev();
				numSecuenciaAntData = (CenshpGcNumSecuencia)CenshpGcNumSecuencia.read(header.getConn(), 
																					lIdSequencePrev);
				bExistPrevious = true;
				if (numSecuenciaAntData == null)
				{
					Object [] registerNotFound = {"PREVIOUS SEQUENCE: " + sequenceData.getIdGcNumSequencePrev()};
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}
			}
		
			if (!bDisassociate)
			{
				if (!sequenceData.getSequenceIsNull())
					numSecuenciaData.setNumSecuencia(sequenceData.getSequence());

				if (!sequenceData.getIdVesselIsNull())
					numSecuenciaData.setIdBuque(sequenceData.getIdVessel());

				if (!sequenceData.getDateBeforeIsNull())
					numSecuenciaData.setFecha(new Date(sequenceData.getDateBefore().getTime()));

				if (!sequenceData.getIdProcessIsNull() && 
					!sequenceData.getFlagLDIsNull())
				{
					// Only "L" sets the load code; any other flag value sets the discharge code.
					if (sequenceData.getLDFlag().equals("L"))
						numSecuenciaData.setCodCarga(sequenceData.getIdProcess());
					else
						numSecuenciaData.setCodDescarga(sequenceData.getIdProcess());
				}

				numSecuenciaData.setFecHorActExtended(dtDate);
				numSecuenciaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			}

			if (bInsert)
			{
				// Each manual sequence gets its own header, inserted first so its id can be linked
				// below.
				cabecerasData = new CenshpGcCabeceras();
                cabecerasData.newId(header.getConn());
				cabecerasData.setIdEnvio(0);
				cabecerasData.setCodUsuarioAct(szManualSequence);
				cabecerasData.setFecHorActExtended(dtDate);
				cabecerasData.setFecHorCreacionExtended(dtDate);
				cabecerasData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
				cabecerasData.insert(header.getConn());

				numSecuenciaData.newId(header.getConn());
				numSecuenciaData.setIdGcCabeceras(cabecerasData.getIdGcCabeceras());
				numSecuenciaData.setPlantaDesc("-1");
				numSecuenciaData.setCodUsuarioAct(szManualSequence);
				numSecuenciaData.setFecHorCreacionExtended(dtDate);
				
				numSecuenciaData.insert(header.getConn());
				
				aResults.add(new Long(numSecuenciaData.getIdGcNumSecuencia()));
				// New records report lock 1 as a literal, not a value read back from the record.
				aResults.add(new Long(1));
			}
			else
				if (bDisassociate)
				{
					// Disassociation changes no current record and returns the previous one's id
					// and lock, if there is one.
					if (bExistPrevious)
					{
						aResults.add(new Long(numSecuenciaAntData.getIdGcNumSecuencia()));
						aResults.add(new Long(numSecuenciaAntData.getOptimistLock()));
					}
					else
					{
						aResults.add(new Long(0));
						aResults.add(new Long(0));
					}
				}
				else
				{
					// Records created manually keep the marker user so they can still be deleted
					// later. Any other record takes the current user id.
					if (!numSecuenciaData.getCodUsuarioAct().equals(szManualSequence))
						numSecuenciaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					
					numSecuenciaData.update(header.getConn());
				
					aResults.add(new Long(numSecuenciaData.getIdGcNumSecuencia()));
					aResults.add(new Long(numSecuenciaData.getOptimistLock()));
				}

			//ACTUALIZAR O DESVINCULAR LA SECUENCIA ANTERIOR
			if (bExistPrevious)
				if (lIdSequence != lIdSequencePrev)
				{
					szUpdateUser = numSecuenciaAntData.getCodUsuarioAct();
					// Previous records created by this helper (manual user marker) or any record
					// in automatic mode are deleted. Others are kept but unlinked from their load
					// and discharge processes.
					if (CenShpShared.getActDelSequencesModeAuto(header.getConn(), 
																(CenShpResourceBundle)bundle) ||
						szUpdateUser.equals(szManualSequence))
					{
						// The header id must be read from the sequence before the sequence row is
						// deleted.
						cabecerasData = CenshpGcCabeceras.read(header.getConn(), numSecuenciaAntData.getIdGcCabeceras());
						numSecuenciaAntData.delete(header.getConn());
						if (cabecerasData != null)
							cabecerasData.delete(header.getConn());
					}
					else
					{
					    numSecuenciaAntData.setNullCodCarga();
						numSecuenciaAntData.setNullCodDescarga();
						numSecuenciaAntData.setFecHorActExtended(dtDate);
						numSecuenciaAntData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						numSecuenciaAntData.update(header.getConn());
					}
				}

			return (aResults);
		}
		catch(GcgcCorruptedRegisterException exInstance) 
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" + " Error " + "[" + exInstance.toString() + "]");
			// Both corrupted data and SQL failures are reported as code -100.
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L);
		}
		catch(SQLException sqlExInstance) 
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" + " Error " + "[" + sqlExInstance.toString() + "]");
			throw new BusinessRuleException(-100L,
											((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
											sqlExInstance.toString());
		}
		catch(BusinessRuleException brExInstance) 
		{
			throw brExInstance;
		}
  	}


  	/**
  	 * Convenience entry point. When lOptimistSeq is -1, lIdGcNumSeq carries a sequence number, not
  	 * a record id, so a new record is created if it is above zero and the current one is
  	 * disassociated otherwise.
  	 */
  	public static ArrayList managementSequence(CenRqHeaderData header,
  											   ResourceBundle bundle,
  											   long lIdGcNumSeq,
                                               long lOptimistSeq,
                                               long lIdGcNumSeqPrev,
                                               long lIdVessel,
                                               Timestamp tsDateBefore,
                                               long lIdProcess,
                                               String szFlagLD)
		throws BusinessRuleException 
  	{
		CenShpLDSequenceData sequenceData = null;
		ArrayList aResults = null;

		aResults = new ArrayList();
		try 
		{
			sequenceData = new CenShpLDSequenceData();
			sequenceData.initAll();
			if (lOptimistSeq == -1)
			{
				// An id of 0 is treated as "no record" by the main method, which then looks at the
				// sequence number instead.
				sequenceData.setIdGcNumSequence(0L);
				sequenceData.setOptimistLock(0L);
				sequenceData.setSequence(lIdGcNumSeq);
			}
			else
			{
				sequenceData.setIdGcNumSequence(lIdGcNumSeq);
				sequenceData.setOptimistLock(lOptimistSeq);
			}
			sequenceData.setIdGcNumSequencePrev(lIdGcNumSeqPrev);
			sequenceData.setIdVessel(lIdVessel);
			sequenceData.setDateBefore(tsDateBefore);
			sequenceData.setIdProcess(lIdProcess);
			sequenceData.setLDFlag(szFlagLD);
			
			aResults = managementSequence(header, bundle, sequenceData);
			
			return (aResults);
		}
		catch(BusinessRuleException brExInstance) 
		{
			throw brExInstance;
		}
  	}


}
